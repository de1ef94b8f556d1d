/*
 * Logs the command name and asks FrameworkHelper to open push; it reads no other request field and
 * swallows any exception.
 */
package com.alritra.libs.sdk;

import com.alritra.framework.util.Log;
import com.alritra.main.FrameworkHelper;

import java.util.Map;

class OpenPush implements SDKCmd {
    @Override
    public void run(Map<String, Object> map) {
        try {
            Log.i(TAG, "run-map:" + map.get("cmd"));
            FrameworkHelper.openPush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
