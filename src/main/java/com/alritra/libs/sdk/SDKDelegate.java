/*
 * Holds an application context and sends instant BI log records. reportInstantLog packs its fields
 * into a Bundle, copies them into a map, serialises that map as one JSON string and hands it, with
 * the target URL, to AloneSdk's BI logger.
 */
package com.alritra.libs.sdk;

import android.content.Context;
import android.os.Bundle;

import com.alritra.alonesdk.AloneSdk;
import com.alritra.framework.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SDKDelegate {
    static final String TAG = "SDKDelegate";
    private static Context context_;
    
    public static void init(Context context) {
        context_ = context;
    }

    /**
     * All fields go into a Bundle, whose values reach reportJsonString as one JSON object.
     */
    public static void reportInstantLog(String logReportUrl, String clientId, int userId, int gameId, String uuid, String time, String eventId, String detail, int param1, int param2, int param3, int param4, int param5, int param6)
    {
        // Keys are all lowercase, so userId is sent as "userid" and eventId as "eventid".
        Bundle params = new Bundle();
        params.putString("clientid", clientId);
        params.putInt("userid", userId);
        params.putInt("gameid", gameId);
        params.putString("uuid", uuid);
        params.putString("time", time);
        params.putString("eventid", eventId);
        params.putString("detail", detail);
        params.putInt("param1", param1);
        params.putInt("param2", param2);
        params.putInt("param3", param3);
        params.putInt("param4", param4);
        params.putInt("param5", param5);
        params.putInt("param6", param6);

        // Copying into a HashMap lets JSONObject build the object. Ints stay JSON numbers, so
        // userId 42 becomes "userid":42, and the key order in the output is not fixed.
        Map<String, Object> json = new HashMap<String, Object>();
        for (String key : params.keySet()) {
            json.put(key, params.get(key));
        }

        Log.d(TAG, "logreporturl in SDKActionWrapper sever = " + logReportUrl + " and params = " + params.toString());
        // The URL travels beside the JSON body and is not included in it.
        AloneSdk.getBiLogger().reportJsonString(logReportUrl, new JSONObject(json).toString());
    }
    
    public static void reportUserAction(String actionJsonDetail, String userType)
    {
    }

}
