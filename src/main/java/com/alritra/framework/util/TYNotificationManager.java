/*
 * Keeps a shared context and registers one notification channel for later notifications to post
 * into; the channel is named after the app label from HWUtils.
 */
package com.alritra.framework.util;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.alritra.libs.sdk.HWUtils;

/**
 * 通知管理类. setContext keeps the context and, on API 26 and later, creates the app's
 * notification channel.
 */
public class TYNotificationManager {

	static final String TAG = TYNotificationManager.class.getSimpleName();

	private static final String CHANNEL_ID = "alritra_notification";

	static TYNotificationManager instance_ = new TYNotificationManager();

	private Context context_ = null;

	private TYNotificationManager() {
	}

	public static TYNotificationManager getInstance() {
		return instance_;
	}

	@SuppressLint("NewApi")
	public void setContext(Context context) {
		context_ = context;
		// Notification channels exist only from API 26, so earlier versions skip registration and
		// keep just the context.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			NotificationChannel channel = new NotificationChannel(CHANNEL_ID, HWUtils.getAppName(context), NotificationManager.IMPORTANCE_DEFAULT);
			// Creating a channel whose id already exists updates its name rather than adding a
			// second one, so a repeated setContext still leaves a single channel.
			manager.createNotificationChannel(channel);
			Log.d(TAG, "notification channel created: " + CHANNEL_ID);
		}
	}
}
