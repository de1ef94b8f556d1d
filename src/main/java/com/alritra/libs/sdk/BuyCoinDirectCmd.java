/*
 * Pulls product fields and a numeric user id from the request map and hands them to
 * PayDelegate.buyCoinDirect.
 */
package com.alritra.libs.sdk;

import com.alritra.framework.util.Log;

import java.util.Map;

class BuyCoinDirectCmd implements SDKCmd {
    @Override
    public void run(Map<String, Object> map) {
        try {
            Log.i(TAG, "run-map:" + map.get("cmd"));
            // Gson parses JSON numbers into Double, so userId arrives as, for example, 1024.0 and
            // intValue turns it into "1024". A string or missing userId throws here, and the catch
            // below prints it.
            String userId = "" + ((Double) map.get("userId")).intValue();
            Log.i(TAG, "BuyCoinDirect-userId:" + userId);
            String prodId = map.get("prodId").toString();
            String prodName = map.get("prodName").toString();
            String prodCount = map.get("prodCount").toString();
            String prodOrderId = map.get("prodOrderId").toString();
            PayDelegate.getInstance().buyCoinDirect(prodId, prodName, prodCount, userId, prodOrderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
