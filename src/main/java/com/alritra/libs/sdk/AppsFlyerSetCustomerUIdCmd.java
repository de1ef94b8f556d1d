/*
 * Reads "userId" from the request map and sets it as the AppsFlyer customer user id through
 * FrameworkHelper.
 */
package com.alritra.libs.sdk;

import com.alritra.framework.util.Log;
import com.alritra.main.FrameworkHelper;

import java.util.Map;

class AppsFlyerSetCustomerUIdCmd implements SDKCmd {
    @Override
    public void run(Map<String, Object> map) {
        try {
            Log.i(TAG, "run-map:" + map.get("cmd"));
            // A missing userId makes toString throw, so the catch below prints the error and the
            // id is never set.
            String userId = map.get("userId").toString();
            FrameworkHelper.afSetCustomrUId(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
