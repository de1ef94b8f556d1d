package com.alritra.alonesdk.share;

/**
 * Stand-in for AloneSdk's message share content.
 */
public class TyShareMessageContent extends TyShareBaseContent {
	private final String message_;

	public TyShareMessageContent(String message) {
		message_ = message;
	}

	public String getMessage() {
		return message_;
	}
}
