/*
 * Entry point for commands from the JavaScript side. callSDKFunction parses a JSON string with
 * Gson into a map, uses its "cmd" value to pick a handler from a static registry, and passes the
 * whole map to that handler. init loads a native library and fills the registry, so it must run
 * before callSDKFunction; otherwise every command ends at the unknown-command alert.
 */
package com.alritra.libs.sdk;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class SDKManager {
    final static String TAG = "SDKManager";

    /**
     * Maps a command name to its handler. Names are case-sensitive, and each handler instance is
     * shared by every call.
     */
    private static Map<String, SDKCmd> sdkCmds_ = new HashMap<String, SDKCmd>();

    private static Gson gson = new Gson();
    public static String schemeStr = "";

    public static void init() {
        System.loadLibrary("nicai");
        
        sdkCmds_.put("loginByToken", new LoginByTokenCmd());
        sdkCmds_.put("loginByType", new LoginByTypeCmd());
        sdkCmds_.put("logoutAccount", new LogoutAccountCmd());
        sdkCmds_.put("bindBySnsId", new BindBySnsIdCmd());
        sdkCmds_.put("payDiamond", new PayDiamondCmd());
        sdkCmds_.put("buyCoinDirect", new BuyCoinDirectCmd());
        sdkCmds_.put("jumpAppMarket", new jumpAppMarketCmd());
        sdkCmds_.put("firebaseReport", new FirebaseReportCmd());
        sdkCmds_.put("appsflyerReport", new AppsFlyerReportCmd());
        sdkCmds_.put("appsflyerSetCustomerUId", new AppsFlyerSetCustomerUIdCmd());
        sdkCmds_.put("firebaseSetUserId", new FirebaseSetUserIdCmd());
        sdkCmds_.put("openPush", new OpenPush());
        sdkCmds_.put("shareFacebookUrl", new ShareFacebookUrlCmd());
    }

    private static Map<String, Object> jsonToHashMap(String jsonStr) {
        Map<String, Object> dataMap = new HashMap<String, Object>();
        try {
            // A parse error is swallowed and leaves the empty map. Gson can also return null, for
            // example for empty input, so the caller checks both cases.
            dataMap = gson.fromJson(jsonStr, new TypeToken<Map<String, Object>>() {}.getType());
        } catch (Exception e) {}
        return dataMap;
    }


    public static void callSDKFunction(String dataStr) {
        Log.i(TAG, "callJavaFunction-dataStr:" + dataStr);
        Map<String, Object> dataMap = jsonToHashMap(dataStr);
        // A null result or an empty object such as {} stops here, before any lookup.
        if (dataMap == null || dataMap.isEmpty()) {
            com.alritra.framework.util.Log.e(TAG, "callJavaFunction-dataStr:NULL");
            return;
        }
        if (!dataMap.containsKey("cmd")) {
            com.alritra.framework.util.Log.e(TAG, "callJavaFunction-dataStr:have not cmd key");
            return;
        }
        // The lookup uses the raw value. A numeric cmd arrives as a Double and never matches a
        // String key, so it ends at the alert below.
        SDKCmd sdkAction = sdkCmds_.get(dataMap.get("cmd"));
        if (sdkAction == null) {
            com.alritra.framework.util.Log.Alert(TAG, "sdkCmds_:have not the cmd key:" + dataMap.get("cmd"));
            return;
        }
        sdkAction.run(dataMap);
    }
}
