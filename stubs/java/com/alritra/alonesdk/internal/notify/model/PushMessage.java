package com.alritra.alonesdk.internal.notify.model;

/**
 * Stand-in for AloneSdk's push message.
 */
public class PushMessage {
	public String content;
	public String payload;
	public String typushid;
	public int state;
}
