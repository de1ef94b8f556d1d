package com.alritra.alonesdk.login;

/**
 * Stand-in for AloneSdk's sign-in identity: its type and the id it is bound to.
 */
public class IdentityInfo {
	public final String type;
	public final String id;

	public IdentityInfo(String type, String id) {
		this.type = type;
		this.id = id;
	}
}
