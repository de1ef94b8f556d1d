package com.alritra.alonesdk.share;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AloneSdk's share content: data keyed per channel, such as the link.
 */
public class TyShareBaseContent {
	private final Map<String, Object> channelData_ = new HashMap<String, Object>();

	public void setChannelData(String key, Object value) {
		channelData_.put(key, value);
	}

	public Object getChannelData(String key) {
		return channelData_.get(key);
	}
}
