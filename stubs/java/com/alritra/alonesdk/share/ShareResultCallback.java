package com.alritra.alonesdk.share;

/**
 * Stand-in for AloneSdk's share result callback.
 */
public interface ShareResultCallback<T> {
	void onShareSuccess(T content);

	void onShareFail(T content, String code, String msg);
}
