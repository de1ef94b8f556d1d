package com.alritra.alonesdk;

/**
 * Stand-in for AloneSdk's answer: a code, a message and the data.
 */
public class Response<T> {
	public final int code;
	public final String msg;
	public final T data;

	public Response(int code, String msg, T data) {
		this.code = code;
		this.msg = msg;
		this.data = data;
	}
}
