package com.alritra.alonesdk.internal.config;

/**
 * Stand-in for AloneSdk's device facts.
 */
public class DeviceConfig {
	private final String deviceId_;
	private final String phoneMaker_;
	private final String phoneType_;

	public DeviceConfig(String deviceId, String phoneMaker, String phoneType) {
		deviceId_ = deviceId;
		phoneMaker_ = phoneMaker;
		phoneType_ = phoneType;
	}

	public String getDeviceId() {
		return deviceId_;
	}

	public String getPhoneMaker() {
		return phoneMaker_;
	}

	public String getPhoneType() {
		return phoneType_;
	}
}
