package com.alritra.libs.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a JSON reply for the game: the cmd, then its values.
 */
public class JsonWrapper {
    private final JSONObject json_ = new JSONObject();

    public void setCmd(SDKResponseCallback.SDKResponseType cmd) throws JSONException {
        json_.put("cmd", cmd.name());
    }

    public void set(String key, Object value) throws JSONException {
        json_.put(key, value);
    }

    public String getJsonStr() {
        return json_.toString();
    }
}
