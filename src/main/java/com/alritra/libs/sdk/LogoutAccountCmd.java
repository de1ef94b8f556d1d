/*
 * Runs the logoutAccount command through SNSDelegate; the map is read only for logging, and
 * exceptions are printed.
 */
package com.alritra.libs.sdk;

import com.alritra.framework.util.Log;

import java.util.Map;

class LogoutAccountCmd implements SDKCmd {
    @Override
    public void run(Map<String, Object> map) {
        try {
            Log.i(TAG, "run-map:" + map.get("cmd"));
            SNSDelegate.getInstance().logoutAccount();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
