/*
 * Reads "token" and "loginType" from the request and starts a token login through SNSDelegate,
 * whose callback later reports the outcome to JavaScript.
 */
package com.alritra.libs.sdk;

import com.alritra.framework.util.Log;

import java.util.Map;

class LoginByTokenCmd implements SDKCmd {
    @Override
    public void run(Map<String, Object> map) {
        try {
            Log.i(TAG, "run-map:" + map.get("cmd"));
            // If either key is missing, the call throws here and the login never starts.
            String token = map.get("token").toString();
            String loginType = map.get("loginType").toString();
            SNSDelegate.getInstance().LoginByToken(loginType, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
