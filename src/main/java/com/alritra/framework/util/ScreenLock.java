/*
 * Wraps one screen-bright wake lock made from the activity's PowerManager; acquireLock and
 * releaseLock hold and drop it around work that must keep the display on.
 */
package com.alritra.framework.util;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the screen on while the lock is held.
 */
public class ScreenLock {

	static final String TAG = ScreenLock.class.getSimpleName();

	private PowerManager.WakeLock wakeLock_;

	@SuppressWarnings("deprecation")
	public ScreenLock(Activity activity) {
		PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
		wakeLock_ = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "alritra:" + TAG);
		// The lock is not reference counted, so one release drops it however many times it was
		// acquired.
		wakeLock_.setReferenceCounted(false);
	}

	public void acquireLock() {
		wakeLock_.acquire();
		Log.d(TAG, "screen lock acquired");
	}

	public void releaseLock() {
		wakeLock_.release();
		Log.d(TAG, "screen lock released");
	}
}
