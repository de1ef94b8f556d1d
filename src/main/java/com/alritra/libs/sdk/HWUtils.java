/*
 * Static helpers that read the app's package name, version and label from the Context and its
 * PackageManager, and turn text into a JSONObject.
 */
package com.alritra.libs.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App facts from the PackageManager, and JSON parsing.
 */
public class HWUtils {
    static final String TAG = "HWUtils";

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 0 when the package info cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    /**
     * "" when the package info cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionName : "";
    }

    public static String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.getApplicationLabel(context.getApplicationInfo()).toString();
    }

    /**
     * Throws JSONException for text that is not a JSON object, such as an array or plain words.
     */
    public static JSONObject parseJson(String jsonStr) throws JSONException {
        return new JSONObject(jsonStr);
    }

    /**
     * Looks up the app's own package with flags 0. A NameNotFoundException is printed and becomes
     * null, which the version getters turn into 0 or an empty string.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
