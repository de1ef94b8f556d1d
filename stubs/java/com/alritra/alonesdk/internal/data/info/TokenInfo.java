package com.alritra.alonesdk.internal.data.info;

/**
 * Stand-in for AloneSdk's token login request.
 */
public class TokenInfo {
	public final String token;
	public final String loginType;

	public TokenInfo(String token, String loginType, boolean refresh) {
		this.token = token;
		this.loginType = loginType;
	}
}
