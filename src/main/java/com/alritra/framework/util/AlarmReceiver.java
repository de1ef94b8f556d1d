/*
 * Handles an alarm broadcast that carries "content" and "key" extras. Unless FrameworkHelper
 * reports the app in the foreground, it posts a notification whose tap sends a broadcast to
 * NotificationReceiver with the same extras. Each posted notification takes the next id from a
 * static counter.
 */
package com.alritra.framework.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alritra.main.FrameworkHelper;

public class AlarmReceiver extends BroadcastReceiver {
    private static final String TAG = AlarmReceiver.class.getSimpleName();

    /**
     * Static counter that is incremented before each notify. Because it starts at 1, the first id
     * posted is 2. It restarts whenever the process is recreated.
     */
    public static int NOTIFICATION_FLAG = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // 创建Notification响应点击后Intent
        Intent baseIntent = new Intent(context, NotificationReceiver.class);
        // This action string must match the one NotificationReceiver tests, or the tap is ignored.
        baseIntent.setAction("notification_notification_action");

        String content = intent.getStringExtra("content");
        String key = intent.getStringExtra("key");

        baseIntent.putExtra("key", key);
        baseIntent.putExtra("content", content);

        // Request code 0, with an intent that differs only in its extras, always resolves to the
        // same PendingIntent. FLAG_UPDATE_CURRENT rewrites its extras, so every posted
        // notification delivers the key and content of the latest alarm.
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, baseIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (FrameworkHelper.isForeGround()) {
            return;
        }
        android.util.Log.e(TAG, "添加注册Notification");
        //添加注册一个Notification
        addNotification(manager, context, sender, content, key);
    }

    @SuppressLint("NewApi")
    private void addNotification(NotificationManager m, Context c, PendingIntent sender, String content, String key) {
        Notification.Builder builder = new Notification.Builder(c);
        builder.setSmallIcon(android.R.drawable.ic_dialog_map);
        builder.setTicker("ALRITRA:" + "您有新短消息，请注意查收！");
        // The key becomes the title and the content the body text.
        builder.setContentTitle(key);
        builder.setContentText(content);
        builder.setAutoCancel(true);
        builder.setContentIntent(sender);
        builder.setWhen(System.currentTimeMillis());
        builder.setDefaults(Notification.DEFAULT_VIBRATE);

        Notification n = builder.build();
        // Assigning the field replaces the flags the builder set, leaving only FLAG_AUTO_CANCEL.
        n.flags = Notification.FLAG_AUTO_CANCEL;
        m.notify(++NOTIFICATION_FLAG, n);

    }

}
