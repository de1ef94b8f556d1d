package com.alritra.alonesdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alritra.alonesdk.internal.config.DeviceConfig;
import com.alritra.alonesdk.internal.data.info.LoginInfo;
import com.alritra.alonesdk.internal.data.info.TokenInfo;
import com.alritra.alonesdk.internal.notify.model.PushMessage;
import com.alritra.alonesdk.login.IdentityInfo;
import com.alritra.alonesdk.pay.PayReq;
import com.alritra.alonesdk.share.ShareResultCallback;
import com.alritra.alonesdk.share.TyShareBaseContent;
import com.alritra.alonesdk.share.TyShareMessageContent;
import com.alritra.gamecenter.android.third.FBShareConstants;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.UUID;

/**
 * Stand-in for the maker's AloneSdk (sign-in, billing, share, push and BI services), which are not
 * rebuilt. It answers from its input and keeps accounts and the last login in the app's
 * SharedPreferences; billing answers unpaid unless a test sets another answer; BI only logs.
 */
public class AloneSdk {
	private static final String TAG = "AloneSdk";
	private static Application app_;
	private static AloneApi aloneApi_;
	private static final AppInjector appInjector_ = new AppInjector();
	private static final ActInjector actInjector_ = new ActInjector();
	private static final AloneConfig configs_ = new AloneConfig();
	private static final BiLogger biLogger_ = new BiLogger();
	private static final PushService pushService_ = new PushService();
	private static final ShareService shareService_ = new ShareService();

	public static AppInjector getAppInjector() {
		return appInjector_;
	}

	public static ActInjector getActInjector() {
		return actInjector_;
	}

	public static AloneConfig getConfigs() {
		return configs_;
	}

	public static AloneApi getAloneApi() {
		return aloneApi_;
	}

	public static BiLogger getBiLogger() {
		return biLogger_;
	}

	public static PushService getPushService() {
		return pushService_;
	}

	public static ShareService getShareService() {
		return shareService_;
	}

	private static SharedPreferences prefs() {
		return app_.getSharedPreferences("alonesdk", Context.MODE_PRIVATE);
	}

	/** An id for this device, made once and kept in the app's data. */
	private static String deviceId() {
		String id = prefs().getString("deviceId", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs().edit().putString("deviceId", id).apply();
		}
		return id;
	}

	public static class AppInjector {
		public void attachBaseContext(Context base, Application app) {
			app_ = app;
		}

		public void onCreate(Application app) {
			app_ = app;
			aloneApi_ = new AloneApi();
		}

		public void onConfigurationChanged(Configuration newConfig) {
		}
	}

	public static class ActInjector {
		public void onCreate(Activity activity, Bundle savedInstanceState) {
		}

		public void onNewIntent(Activity activity, Intent intent) {
		}

		public void onBackPressed(Activity activity) {
		}

		public void onStart(Activity activity) {
		}

		public void onRestart(Activity activity) {
		}

		public void onResume(Activity activity) {
		}

		public void onPause(Activity activity) {
		}

		public void onStop(Activity activity) {
		}

		public void onDestroy(Activity activity) {
		}

		public void onResult(Activity activity, int requestCode, int resultCode, Intent data) {
		}
	}

	public static class AloneApi {
		private int payAnswer_ = 24;

		/** For tests only: the code that pay answers with (23 paid, 24 failed, 25 cancelled). */
		public void setPayAnswer(int code) {
			payAnswer_ = code;
		}

		public String getLoginDataSync(boolean cached) {
			return prefs().getString("login", null);
		}

		public void loginByToken(TokenInfo tokenInfo, Callback<LoginInfo> callback) {
			if (TextUtils.isEmpty(tokenInfo.token)) {
				callback.call(0, new Response<LoginInfo>(1, "empty token", null));
				return;
			}
			login(tokenInfo.loginType + ":" + tokenInfo.token, tokenInfo.token, callback);
		}

		public void getIdentity(String type, Activity activity, Callback<IdentityInfo> callback) {
			if (!"tyGuest".equals(type)) {
				callback.call(0, new Response<IdentityInfo>(2, "no " + type + " sign-in here", null));
				return;
			}
			callback.call(0, new Response<IdentityInfo>(3, "identity", new IdentityInfo(type, deviceId())));
		}

		public void loginByIdentity(IdentityInfo info, Callback<LoginInfo> callback) {
			login(info.type + ":" + info.id, UUID.randomUUID().toString(), callback);
		}

		public void logoutAccount(String type) {
			prefs().edit().remove("login").apply();
		}

		/** One user id per account, the next free id for a new one. */
		private void login(String account, String token, Callback<LoginInfo> callback) {
			SharedPreferences prefs = prefs();
			int userId = prefs.getInt("account." + account, 0);
			boolean create = userId == 0;
			if (create) {
				userId = prefs.getInt("nextUserId", 10001);
				prefs.edit().putInt("account." + account, userId).putInt("nextUserId", userId + 1).apply();
			}
			String json = "{\"result\":{\"userId\":" + userId + ",\"token\":" + JSONObject.quote(token)
					+ ",\"isCreate\":" + (create ? 1 : 0) + "}}";
			prefs.edit().putString("login", json).apply();
			callback.call(0, new Response<LoginInfo>(0, "login ok", new LoginInfo(json)));
		}

		public void pay(PayReq payReq, Callback<String> callback) {
			Log.i(TAG, "pay " + payReq.cpOrderId + " answered " + payAnswer_);
			callback.call(0, new Response<String>(payAnswer_, payAnswer_ == 23 ? "paid" : "not paid", payReq.cpOrderId));
		}
	}

	public static class BiLogger {
		public void report(String eventId, String... params) {
			Log.i(TAG, "BI report " + eventId + " " + Arrays.toString(params));
		}

		public void reportJsonString(String url, String json) {
			Log.i(TAG, "BI reportJsonString " + url + " " + json);
		}

		public DeviceConfig getDeviceConfig() {
			return new DeviceConfig(deviceId(), Build.MANUFACTURER, Build.MODEL);
		}
	}

	public static class PushService {
		private Callback<PushMessage> listener_;

		public void setListener(Callback<PushMessage> listener) {
			listener_ = listener;
		}
	}

	public static class ShareService {
		/** Hands the message and link to the system share sheet. */
		public <T extends TyShareBaseContent> void share(Activity activity, String channel, T content, ShareResultCallback<T> callback) {
			Object link = content.getChannelData(FBShareConstants.LINK_URI);
			if (!(link instanceof Uri) || TextUtils.isEmpty(((Uri) link).getHost())) {
				callback.onShareFail(content, "1001", "no valid link to share");
				return;
			}
			String message = content instanceof TyShareMessageContent ? ((TyShareMessageContent) content).getMessage() + " " : "";
			Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message + link);
			activity.startActivity(Intent.createChooser(send, channel));
			callback.onShareSuccess(content);
		}
	}
}
