/*
 * Static front for android.util.Log in which every call is gated by isPrintLog_. Alert shows a
 * dialog through the context passed to init, and logs instead when no context was given.
 */
package com.alritra.framework.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 日志输出工具类
 */
public class Log {

    /**
     * No method in this class changes it, so output stays enabled as the class stands.
     */
    private static boolean isPrintLog_ = true;

    /**
     * Kept across calls for Alert; init ignores null, so a later null call does not clear an
     * earlier context.
     */
    private static Context context_ = null;

    public static void init(Context context) {
        if (context != null) {
            Log.context_ = context;
        }
    }

    public static void e(String tag, String msg) {

        if (isPrintLog_)
            android.util.Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (isPrintLog_)
            android.util.Log.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (isPrintLog_)
            android.util.Log.w(tag, msg);
    }

    /**
     * Logs only the throwable, with its stack trace.
     */
    public static void w(String tag, Throwable tr) {
        if (isPrintLog_)
            android.util.Log.w(tag, tr);
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (isPrintLog_)
            android.util.Log.w(tag, tr);
    }

    public static void i(String tag, String msg) {
        if (isPrintLog_)
            android.util.Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (isPrintLog_)
            android.util.Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (isPrintLog_)
            android.util.Log.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (isPrintLog_)
            android.util.Log.v(tag, msg);
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (isPrintLog_)
            android.util.Log.v(tag, msg);
    }

    public static void Alert(String title, String msg) {
        // Without a context the message goes to an info log under the title as tag. That fallback
        // runs before the isPrintLog_ check, which i applies itself.
        if (Log.context_ == null) {
            i(title, msg);
            return;
        }

        if (!isPrintLog_)
            return;

        // Both buttons have null listeners, so either one just dismisses the dialog.
        new AlertDialog.Builder(Log.context_).setTitle(title).setMessage(msg).setPositiveButton("OK", null)
                .setNegativeButton("Cancel", null).show();
    }
}
