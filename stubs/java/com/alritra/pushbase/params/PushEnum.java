package com.alritra.pushbase.params;

/**
 * Stand-in for the maker's push SDK: the push channels.
 */
public enum PushEnum {
	FIREBASE
}
