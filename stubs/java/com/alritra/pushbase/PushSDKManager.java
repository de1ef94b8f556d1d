package com.alritra.pushbase;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alritra.pushbase.params.PushParams;

/**
 * Stand-in for the maker's push SDK: keeps the params and the user id it is given. No push
 * service is reached.
 */
public class PushSDKManager {
	private static final String TAG = "PushSDKManager";
	private static final PushSDKManager instance_ = new PushSDKManager();
	private PushParams params_;
	private String userId_;

	public static PushSDKManager getInstance() {
		return instance_;
	}

	public void applicationCreate(Application app) {
	}

	public void init(Context context, PushParams params) {
		params_ = params;
	}

	public void setUserId(String userId) {
		userId_ = userId;
		Log.i(TAG, "setUserId " + userId);
	}
}
