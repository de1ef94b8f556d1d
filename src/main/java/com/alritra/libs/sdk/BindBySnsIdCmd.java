/*
 * Logs the command name for bindBySnsId and reads the "uid" entry of the request map.
 */
package com.alritra.libs.sdk;

import com.alritra.framework.util.Log;

import java.util.Map;

class BindBySnsIdCmd implements SDKCmd {
    @Override
    public void run(Map<String, Object> map) {
        Log.i(TAG, "run-map:" + map.get("cmd"));
        map.get("uid").toString();
    }
}
