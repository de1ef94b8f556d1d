/*
 * Stand-in for the maker's native "nicai" library, which SDKManager.init loads with
 * System.loadLibrary("nicai"). The encoding itself is done by the AlriTraUtil stand-in in Java;
 * this library only has to load.
 */
int JNI_OnLoad(void *vm, void *reserved)
{
	return 0x00010006; /* JNI_VERSION_1_6 */
}
