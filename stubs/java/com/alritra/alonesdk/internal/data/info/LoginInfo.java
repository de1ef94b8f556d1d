package com.alritra.alonesdk.internal.data.info;

/**
 * Stand-in for AloneSdk's login answer: the reply's JSON text.
 */
public class LoginInfo {
	public final String originalJson;

	public LoginInfo(String originalJson) {
		this.originalJson = originalJson;
	}
}
