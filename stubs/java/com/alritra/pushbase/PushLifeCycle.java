package com.alritra.pushbase;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the maker's push SDK lifecycle hooks: takes the calls.
 */
public class PushLifeCycle {
	private static final PushLifeCycle ins_ = new PushLifeCycle();

	public static PushLifeCycle getIns() {
		return ins_;
	}

	public void onCreate(Activity activity) {
	}

	public void onNewIntent(Intent intent) {
	}
}
