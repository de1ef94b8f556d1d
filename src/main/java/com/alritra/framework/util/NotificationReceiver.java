/*
 * Handles the broadcast sent when an AlarmReceiver notification is tapped, and starts GameActivity
 * in a new task. Intents with any other action are ignored.
 */
package com.alritra.framework.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alritra.main.FrameworkHelper;
import com.alritra.main.GameActivity;

public class NotificationReceiver extends BroadcastReceiver {

    private static final String TAG = NotificationReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // This is logged for every broadcast, before the action is checked.
        android.util.Log.i(TAG, "the app process is dead");

        if (!"notification_notification_action".equals(intent.getAction()))
            return;

        Intent launchIntent = new Intent(context, GameActivity.class);
        // NEW_TASK is needed because a receiver context has no activity task to start into.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launchIntent);

        android.util.Log.i(TAG, "重新进入游戏");

        // The key is read only to be logged.
        String key = intent.getStringExtra("key");
        android.util.Log.e(TAG, "receive notification with key :" + key);
        FrameworkHelper.getIsGameForeGround();
    }

}
