package com.unity3d.player;

/**
 * Stand-in for the Unity engine's player. Messages sent to the game are printed on one line each,
 * so that a run shows what reached the game.
 */
public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String method, String message) {
		System.out.println("UnitySendMessage " + gameObject + " " + method + " " + message);
	}
}
