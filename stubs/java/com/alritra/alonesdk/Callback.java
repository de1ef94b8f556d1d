package com.alritra.alonesdk;

/**
 * Stand-in for AloneSdk's result callback.
 */
public interface Callback<T> {
	void call(int status, Response<T> response);
}
