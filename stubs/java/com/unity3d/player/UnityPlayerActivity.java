package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's player activity: a plain Activity that the game's activity
 * extends. The engine itself is not rebuilt.
 */
public class UnityPlayerActivity extends Activity {
}
