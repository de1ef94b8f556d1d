/*
 * Reads the order, price, diamond, user, game and extra fields from the request map as strings and
 * starts a diamond payment through PayDelegate.
 */
package com.alritra.libs.sdk;

import com.alritra.framework.util.Log;

import java.util.Map;

class PayDiamondCmd implements SDKCmd {
    @Override
    public void run(Map<String, Object> map) {
        try {
            Log.i(TAG, "run-map:" + map.get("cmd"));
            // Keys are case-sensitive, and the order id is read from "cpOrderid". Every key here
            // is required: a missing one throws before payDiamond runs, and the catch only prints
            // the error.
            String cpOrder = map.get("cpOrderid").toString();
            // toString on a Gson number gives decimal text, so a price sent as 99 becomes "99.0".
            String price = map.get("price").toString();
            String diamondId = map.get("diamondId").toString();
            String diamondName = map.get("diamondName").toString();
            String diamondCount = map.get("diamondCount").toString();
            String userId = map.get("userId").toString();
            String gameId = map.get("gameId").toString();
            String extraParam = map.get("extraParam").toString();
            PayDelegate.getInstance().payDiamond(cpOrder, price, diamondId, diamondName, diamondCount, userId, gameId, extraParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
