/*
 * Runs the loginByType command by handing the map's loginType, as text, to SNSDelegate; a missing
 * key throws inside the try and is only printed.
 */
package com.alritra.libs.sdk;

import com.alritra.framework.util.Log;

import java.util.Map;

class LoginByTypeCmd implements SDKCmd {
    @Override
    public void run(Map<String, Object> map) {
        try {
            Log.i(TAG, "run-map:" + map.get("cmd"));
            String loginType = map.get("loginType").toString();
            SNSDelegate.getInstance().LoginByType(loginType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
