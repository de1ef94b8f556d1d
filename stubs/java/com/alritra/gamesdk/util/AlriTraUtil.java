package com.alritra.gamesdk.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Stand-in for the maker's "nicai" encoding: encodes plainly, as Base64 of the UTF-8 bytes.
 */
public class AlriTraUtil {

	public static String encode(String data) {
		return Base64.encodeToString(data.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
	}
}
