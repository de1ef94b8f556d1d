package com.alritra.libs.sdk;

import java.util.Map;

/**
 * One SDK command: SDKManager runs it with the parsed JSON map of callSDKFunction.
 */
interface SDKCmd {
    String TAG = "SDKCmd";

    void run(Map<String, Object> map);
}
