/*
 * Reads "userId" from the request map and passes it to FrameworkHelper as the Firebase user id.
 */
package com.alritra.libs.sdk;

import com.alritra.framework.util.Log;
import com.alritra.main.FrameworkHelper;

import java.util.Map;

class FirebaseSetUserIdCmd implements SDKCmd {
    @Override
    public void run(Map<String, Object> map) {
        try {
            Log.i(TAG, "run-map:" + map.get("cmd"));
            // A missing userId throws here, so the id is never set and the catch only prints the
            // error.
            String firebase_userid = map.get("userId").toString();
            FrameworkHelper.firebaseSetUserId(firebase_userid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
