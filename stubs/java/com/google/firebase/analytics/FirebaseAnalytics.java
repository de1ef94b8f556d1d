package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics, an analytics service that is not rebuilt: each event is logged
 * with its bundle.
 */
public class FirebaseAnalytics {
	private static FirebaseAnalytics instance_;

	public static synchronized FirebaseAnalytics getInstance(Context context) {
		if (instance_ == null) {
			instance_ = new FirebaseAnalytics();
		}
		return instance_;
	}

	public void logEvent(String name, Bundle params) {
		Log.i("FirebaseAnalytics", "logEvent " + name + " " + params);
	}
}
