/*
 * Logs the command name and passes the whole parsed request map, unchanged, to
 * FrameworkHelper.appsFlyerReport; any exception is printed and swallowed.
 */
package com.alritra.libs.sdk;

import com.alritra.framework.util.Log;
import com.alritra.main.FrameworkHelper;

import java.util.Map;

class AppsFlyerReportCmd implements SDKCmd {
    @Override
    public void run(Map<String, Object> map) {
        try {
            Log.i(TAG, "run-map:" + map.get("cmd"));
            FrameworkHelper.appsFlyerReport(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
