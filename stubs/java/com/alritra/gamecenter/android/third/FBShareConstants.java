package com.alritra.gamecenter.android.third;

/**
 * Stand-in for the maker's share constants: the key under which share content carries its link.
 */
public class FBShareConstants {
	public static final String LINK_URI = "link_uri";
}
