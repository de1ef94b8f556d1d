/*
 * Logs the command name and passes the whole parsed request map, unchanged, to
 * FrameworkHelper.firebaseReport; any exception is printed and swallowed.
 */
package com.alritra.libs.sdk;

import com.alritra.framework.util.Log;
import com.alritra.main.FrameworkHelper;

import java.util.Map;

class FirebaseReportCmd implements SDKCmd {
    @Override
    public void run(Map<String, Object> map) {
        try {
            Log.i(TAG, "run-map:" + map.get("cmd"));
            FrameworkHelper.firebaseReport(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
