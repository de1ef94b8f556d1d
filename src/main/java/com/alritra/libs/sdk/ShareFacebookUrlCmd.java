/*
 * Reads "message" and "shareUrl" from the request and passes both to
 * FrameworkHelper.shareFacebookUrl; a missing key throws, and the catch prints the error.
 */
package com.alritra.libs.sdk;

import com.alritra.framework.util.Log;
import com.alritra.main.FrameworkHelper;

import java.util.Map;

class ShareFacebookUrlCmd implements SDKCmd {
    @Override
    public void run(Map<String, Object> map) {
        try {
            Log.i(TAG, "run-map:" + map.get("cmd"));
            FrameworkHelper.shareFacebookUrl(map.get("message").toString(), map.get("shareUrl").toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
