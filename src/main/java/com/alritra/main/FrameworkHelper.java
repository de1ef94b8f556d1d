/*
 * Static bridge between the Unity game and the platform and SDK layers: the game calls these
 * methods directly, and results reach it as JSON strings through UnitySendMessage. All state lives
 * in static fields. context_ must be set through setContext before init or any other call, since
 * nearly every method reads it. Several methods cast it to UnityPlayerActivity or GameActivity, so
 * it has to be the game activity, and those that touch dialogs or the SDK manager post their work
 * to its UI thread. Foreground state is kept as a timestamp, and file reads prefer the expansion
 * obb over bundled assets.
 */
package com.alritra.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;

import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.alritra.alonesdk.AloneSdk;
import com.alritra.alonesdk.share.ShareResultCallback;
import com.alritra.alonesdk.share.TyShareBaseContent;
import com.alritra.alonesdk.share.TyShareMessageContent;
import com.alritra.framework.util.Alert;
import com.alritra.framework.util.FileManager;
import com.alritra.framework.util.Log;
import com.alritra.framework.util.SystemInfo;
import com.alritra.framework.util.TYNotificationManager;
import com.alritra.framework.util.Validator;
import com.alritra.gamecenter.android.third.FBShareConstants;
import com.alritra.gamesdk.util.AlriTraUtil;
import com.alritra.libs.sdk.HWUtils;
import com.alritra.libs.sdk.JsonWrapper;
import com.alritra.libs.sdk.SDKDelegate;
import com.alritra.libs.sdk.SDKManager;
import com.alritra.libs.sdk.SDKResponseCallback;
import com.alritra.pushbase.PushSDKManager;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

@SuppressLint("NewApi")
public class FrameworkHelper {
	private static String TAG = "FrameworkHelper";
	/**
	 * Shared by almost every method; calls that cast it fail with ClassCastException if it is not
	 * the expected activity type, and those without a null check fail if it was never set.
	 */
	private static Context context_;
	/**
	 * Stored by setSchemeData; nothing in this class reads it back.
	 */
	private static Uri uri_;
	/**
	 * 用来标志Framework是否被成功初始化过。
	 */
	private static boolean isFrameworkLoaded_;
	/**
	 * Starts true and is set to true again by init; it changes only through setIsGameForeGround.
	 */
	private static boolean isGameForeGround_ = true;
	private static boolean _hasLocalAccount;
	private static String _lastLoginType;
	private static String _typeName;
	private static String appBootParams_;

    /**
     * Wall-clock milliseconds of the last setIsForeGround(true), or 0 while in the background;
     * isForeGround derives its answer from this value.
     */
    private static long activeTime_ = 0;

	public static void setContext(Context context) {
		context_ = context;
	}

	public static Context getContext() {
		return context_;
	}
	
	/**
	 * Requires setContext first, because each helper below receives context_ and the receiver
	 * registration dereferences it. SystemInfo gets the context before gatherInfo runs, and
	 * SDKManager.init comes last, after the delegate and response callback have the context.
	 */
	public static void init() {
		Log.d(TAG, "系统，FrameworkHelper init......");
		Log.init(context_);
		FileManager.getInstance().setContext(context_); 
		Alert.getInstance().setContext(context_); 
		SystemInfo.getInstance().setContext(context_);
		SystemInfo.getInstance().gatherInfo();
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
		// state at once and then every later change.
		context_.registerReceiver(SystemInfo.getInstance().batteryActionReceiver_, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		//初始化通知通道
		TYNotificationManager.getInstance().setContext(context_);
		SDKDelegate.init(context_);
		SDKResponseCallback.init(context_);
		setIsGameForeGround(true);
		//初始化sdk
		SDKManager.init();
	}

	public static boolean isFrameworkLoaded() {
		return isFrameworkLoaded_;
	}

	/**
	 * Sets the flag permanently; nothing in this class resets it to false.
	 */
	public static void enableFrameworkLoaded() {
		isFrameworkLoaded_ = true;
	}
	
	public static boolean getIsGameForeGround() {
		return isGameForeGround_;
	}

	public static boolean setIsGameForeGround(boolean status) {
		isGameForeGround_ = status;
		// Returns the value it was given, so a caller can set the flag and use it in one
		// expression.
		return status;
	}

	/**
	 * 显示原生对话框，用于那些类似“您的账号在别处登录”等需要退出游戏场景的弹框
	 * @param titles 对话框标题
	 * @param content 内容
	 * @param button0 按钮0
	 * @param button1 按钮1
	 * @param button2 按钮2
	 */
	public static void showAlert(final String titles, final String content, final String button0, final String button1, final String button2) {
		UnityPlayerActivity activity = (UnityPlayerActivity) context_;
		// The dialog work is posted so that Alert runs on the UI thread whatever thread the caller
		// is on.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Alert.getInstance().showAlert(titles, content, button0, button1, button2);
			}
		});
	}

	public static void onClickedAlertButton(int index) {
		return;
	}

	/**
	 * 从assets文件夹中读取某个文件并返回文件内容
	 * @param filePath 文件路径
	 * @return 文件内容
	 */
	public static String readFromResource(String filePath) {
		return FileManager.getInstance().readFileFromAssets(filePath);
	}

	/**
	 * bInside is passed to FileManager unchanged; these file wrappers add no checks or path
	 * handling of their own.
	 */
	public static String getWritablePath(boolean bInside) {
		return FileManager.getInstance().getWritablePath(bInside);
	}

	public static double getAvailableCapacity(boolean bInside) {
		return FileManager.getInstance().getAvailableCapacity(bInside);
	}

	public static boolean createDir(String path) {
		return FileManager.getInstance().createDir(path);
	}

	public static boolean createFile(String filePath) {
		return FileManager.getInstance().createFile(filePath);
	}

	public static boolean deleteFile(String fileOrDir) {
		return FileManager.getInstance().deleteFile(fileOrDir);
	}

	public static String[] listSubFiles(String directory) {
		return FileManager.getInstance().listSubFiles(directory);
	}

	public static void vibrate(final String pattern, final int repeat) {
		// Pattern is a space-separated list of milliseconds, alternating wait and vibrate: "0 200
		// 100 300" starts at once, vibrates 200, pauses 100 and vibrates 300. A non-numeric or
		// empty token, as from a double space, throws NumberFormatException. repeat -1 plays once;
		// another value is the index to loop from.
		String[] pstr = pattern.split(" ");
		long[] pl = new long[pstr.length];
		for (int i = 0; i < pstr.length; i++) {
			pl[i] = Long.parseLong(pstr[i]);
		}
		Vibrator v = (Vibrator) context_.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(pl, repeat);
	}

	public static void cancelVibrate() {
		Vibrator v = (Vibrator) context_.getSystemService(Context.VIBRATOR_SERVICE);
		// Stops any pattern started by vibrate, including one that repeats.
		v.cancel();
	}

	/**
	 * 通过浏览器下载APK
	 * @param downUrl 下载的url
	 */
	public static void downLoadAppByBrowser(String downUrl) {
		// Null or invalid URLs are ignored without any feedback.
		if (!Validator.isValidString(downUrl)) {
			return;
		}
		try {
			Log.d(TAG, "DownApp " + downUrl);
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			Uri uri = Uri.parse(downUrl);
			intent.setData(uri);
			// NEW_TASK lets startActivity work even when context_ is not an Activity; failures
			// such as no app handling the URL are caught and only printed.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context_.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 切换横竖屏
	 *
	 * @param orientation 方向
	 */
	public static void changeViewMode(final int orientation) {
		final GameActivity activity = (GameActivity) context_;
		// The activity method is posted to the UI thread, since it changes screen orientation.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.changeViewMode(orientation);
			}
		});
	}

	/**
	 * 游戏端调用SDK接口的方法，根据data提供的参数，调用对应的SDK子模块相关接口
	 *
	 * @param dataStr json格式，根据子模块不同而不同
	 * 
	 */
	public static void callSDKFunction(final String dataStr) {
		final UnityPlayerActivity activity = (UnityPlayerActivity) context_;
		// dataStr is passed through unparsed; SDKManager decodes it on the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SDKManager.callSDKFunction(dataStr);
			}
		});
	}

	/**
	 * 用 nicai 方式编码数据
	 * @param originData 明文数据
	 * @return 编码以后的数据
	 */
	public static String callNicaiEncode(String originData) {
		return AlriTraUtil.encode(originData);
	}

	/**
	 * 设置外部跳转Url相关信息
	 *
	 * @param uri 外部跳转Url
	 */
	public static void setSchemeData(Uri uri) {
		uri_ = uri;
	}

	/**
	 * 设置外部传入app的启动上线文
	 *
	 * @param params app的启动上线文 JSON格式字符串
	 */
	public static void setBootParams(String params) {
		// Kept as given and returned by getAppBootParams, which yields null until this is called.
		appBootParams_ = params;
	}

	/**
	 * 按包名打开第三方应用程序
	 *
	 * @param packageName 包名
	 * @param scheme URI方案（未使用）
	 * @param version 版本号（未使用）
	 */
	public static void openThirdApp(String packageName, String scheme, int version) {
		if (context_ == null) {
			return;
		}
		if (!Validator.isValidString(packageName)) {
			return;
		}
		try {
			PackageManager pkgMgr = context_.getPackageManager();
			// Returns null for a package that is absent or has no launch activity; any exception
			// from starting it is caught and printed, so the call fails silently.
			Intent pkgIntent = pkgMgr.getLaunchIntentForPackage(packageName);
			context_.startActivity(pkgIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查看其他安卓应用是否安装，结果通过 third_app_install_ret 回调给游戏
	 *@param packageName 要检查的包名
	 *
	 * */
	public static void thirdAppInstallOrNot(String packageName, String scheme, int appCode) {

		if (context_ == null) {
			return;
		}
		if (!Validator.isValidString(packageName)) {
			return;
		}
		boolean installed = false;
		PackageManager pkgMgr = context_.getPackageManager();
		List<PackageInfo> pkgInfo = pkgMgr.getInstalledPackages(0);
		// Linear scan over every installed package with a case-insensitive comparison, so
		// "Com.Example.App" matches "com.example.app".
		for (int i = 0; i < pkgInfo.size(); i++) {
			if (packageName.equalsIgnoreCase(pkgInfo.get(i).packageName)) {
				installed = true;
				break;
			}
		}

		try {
			// The reply echoes the request's packageName, scheme and appCode next to the installed
			// flag and is sent through the response callback.
			JsonWrapper wrapper = new JsonWrapper();
			wrapper.setCmd(SDKResponseCallback.SDKResponseType.third_app_install_ret);
			wrapper.set("packageName", packageName);
			wrapper.set("scheme", scheme);
			wrapper.set("appCode", appCode);
			wrapper.set("installed", installed);
			SDKResponseCallback.onCallJSFunction(wrapper.getJsonStr());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 判断是否在前台
	 *
	 * */
	public static boolean isForeGround() {
		if (context_ == null) {
			return false;
		}
		// True only once more than 2000 ms have passed since setIsForeGround(true): set at 10000,
		// a call at 11500 gives false, one at 12100 gives true, and after setIsForeGround(false)
		// every call gives false.
		if(activeTime_ != 0 && System.currentTimeMillis() - activeTime_ > 2000) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 设置前后台状态
	 *
	 *  @param foreground :是否在前台运行
	 *
	 * */
	public static void setIsForeGround(boolean foreground) {
		// Each true call restarts the 2-second window that isForeGround waits through.
		if(foreground) {
            activeTime_ = System.currentTimeMillis();
        } else {
		    activeTime_ = 0;
        }
	}

	/**
	 * 获取游戏相关配置信息
	 *
	 * @return JSON格式的字符串
	 */
	public static String getGameConfig() {
		return SystemInfo.getInstance().getGameConfigJson().toString();
	}

	/**
	 * 获取外部传入app的启动上线文
	 *
	 * @return app的启动上线文 JSON格式字符串
	 */
	public static String getAppBootParams() {
		return appBootParams_;
	}

	public static String getMetaDataValue(String key) {
		GameActivity activity = (GameActivity) context_;
		return activity.getMetaData(key);
	}

	public static void onSDKCallJSFunction(String dataStr){
		// Delivers dataStr to the GameObject named Framework4Unity by calling its OnJavaMessage
		// method with that one string argument.
		UnityPlayer.UnitySendMessage("Framework4Unity", "OnJavaMessage", dataStr);
	}

	/**
	 * 在UI线程把SDK回调的数据发给游戏
	 *
	 * @param dataStr SDK回调给游戏的json字符串
	 */
	public static void onSDKCallJSFunctionAsync(final String dataStr) {
		final UnityPlayerActivity activity = (UnityPlayerActivity) context_;
		// Same delivery as onSDKCallJSFunction, but posted to the activity's UI thread rather than
		// run on the caller's thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				onSDKCallJSFunction(dataStr);
			}
		});
	}

	/**
	 * 得到显示的宽度(像素点为单位)
	 * @return 显示屏幕的宽度
	 */
	public static int getDisplayWidth() {
		WindowManager windowManager = (WindowManager) context_.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		// getMetrics reports size for the current rotation, so width and height swap when the
		// orientation changes.
		windowManager.getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}

	/**
	 * 得到显示的高度(像素点为单位)
	 * @return 显示屏幕的高度
	 */
	public static int getDisplayHeight() {
		WindowManager windowManager = (WindowManager) context_.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		return metrics.heightPixels;
	}

	/**
	 * Tries the main expansion file first, named main.<versionCode>.<packageName>.obb in the obb
	 * dir, reading the entry "assets/" + filePath. If that file or the entry is absent, or the entry
	 * reports size 0, it falls back to the APK assets. Returns null on IOException.
	 */
	public static byte[] getFileData (String filePath) {
		byte[] buffer = null;
		android.util.Log.w("jdoe getFileData:", filePath);
		try {
			//修改读assets内文件支持obb
			String bundleId = HWUtils.getPackageName(context_);
			int ver = HWUtils.getVersionCode(context_);
			// Version code 12 and package com.example.game give "main.12.com.example.game.obb"
			// inside getObbDir.
			String expectedObbFileName = "main." + ver + "."
					+ bundleId + ".obb";
			String obbPath = context_.getObbDir().getPath() + "/"+ expectedObbFileName;
			Log.d(TAG, "jdoe getFileData obbName is " + expectedObbFileName);
			if (new File(obbPath).exists()) {
				Log.d(TAG, "jdoe getFileData from obb,file exist");
				// An IOException while opening the obb goes straight to the outer catch and
				// returns null without trying the APK assets.
				ZipResourceFile zipResourceFile = new ZipResourceFile(obbPath);
				try (InputStream in = zipResourceFile.getInputStream("assets/" + filePath)) {
					int size = in == null ? 0 : in.available();
					// A missing entry or a zero size here falls through to the assets read rather
					// than returning an empty array.
					if (size > 0) {
						buffer = new byte[size];
						in.read(buffer);
						Log.d(TAG, "jdoe getFileData from obb ok");
						return buffer;
					}
				}
			}
			//一般启动
			try (InputStream in = context_.getAssets().open(filePath)) {
				int size = in.available();
				buffer = new byte[size];
				in.read(buffer);
				Log.d(TAG, "jdoe getFileData read assets ok");
				return buffer;
			}
		}catch (IOException e){
			android.util.Log.w("getFileData:", e.getMessage());
			android.util.Log.w("getFileData:", "return null");
			return null;
		}
	}

	/**
	 * 输出firebase事件日志
	 *
	 * @param params ：map类型，事件内容
	 *
	 *
	 * */
	public static void firebaseReport(Map<String, Object> params) {
		GameActivity activity = (GameActivity) context_;
		activity.fireBaseReport(params);
	}

	/**
	 * 输出 appsFlyer事件日志
	 *
	 * @param params ：map类型，事件参数，包括：userid,事件名称等 ：map类型，事件内容
	 *
	 *
	 * */
	public static void appsFlyerReport(Map<String, Object> params) {
		// The "event" and "af_param_1" keys are required, because toString on a missing entry
		// throws NullPointerException.
		String event = params.get("event").toString();
		Map<String, Object> eventValue = new HashMap<String, Object>();
		String userId = params.get("af_param_1").toString();
		eventValue.put(AFInAppEventParameterName.PARAM_1, userId);
		// When REVENUE is present, CURRENCY must be too, and whatever event name was passed is
		// replaced by PURCHASE: revenue "4.99" is tracked as a purchase worth 4.99 in the given
		// currency.
		if(params.containsKey(AFInAppEventParameterName.REVENUE)) {
			String currency = params.get(AFInAppEventParameterName.CURRENCY).toString();
			double revenueNumber = Double.parseDouble(params.get(AFInAppEventParameterName.REVENUE).toString());
			eventValue.put(AFInAppEventParameterName.REVENUE, revenueNumber);
			eventValue.put(AFInAppEventParameterName.CURRENCY, currency);
			Log.d(TAG, "jdoe appsFlyerReport,zhifu,currency is:" + currency + "revenue is:" +revenueNumber );
			event = AFInAppEventType.PURCHASE;
		}
		AppsFlyerLib.getInstance().trackEvent(context_, event, eventValue);
		Log.d(TAG, "jdoe appsFlyerReport,event is:" + event + ",userId is:" + userId);

	}

	/**
	 * 设置 appsFlyer 的 customerUserId
	 *
	 * @param userId
	 * */
	public static void afSetCustomrUId(String userId){
		AppsFlyerLib.getInstance().setCustomerUserId(userId);
		Log.d(TAG, "jdoe afSetCustomrUId,userId is:" + userId);
	}

	/**
	 * 获取 appsFlyerDevID
	 *
	 * @return aflyer devid String
	 * */
	public static String getAppsFlyerDevID(){
		String afId = AppsFlyerLib.getInstance().getAppsFlyerUID(context_);
		Log.d(TAG, "jdoe appsFlyer devid is:" + afId);
		return afId;
	}

	/**
	 * 分享facebook url
	 *
	 * @param message
	 * @param url
	 * */
	public static void shareFacebookUrl(String message, String url){
		// The message is wrapped as share content, with the parsed link attached as Facebook
		// channel data under FBShareConstants.LINK_URI.
		TyShareBaseContent shareParams = new TyShareMessageContent(message);
		shareParams.setChannelData(FBShareConstants.LINK_URI, Uri.parse(url));
		GameActivity activity = (GameActivity) context_;
		AloneSdk.getShareService().share(activity, "facebook", shareParams, new ShareResultCallback<TyShareBaseContent>() {
			@Override
			public void onShareSuccess(TyShareBaseContent tyShareBaseContent) {
				             //分享成功回掉
				SDKResponseCallback.sendFailedInfo(0, "share success", SDKResponseCallback.SDKResponseType.fisin_fenxiang_s);
			}

			@Override
			public void onShareFail(TyShareBaseContent tyShareBaseContent, String code, String msg) {
				// Codes 1000 to 1003 only change the log line; every failure code, including
				// others, sends the same failure callback.
				if(code.equals("1000")) {
					Log.d(TAG, "shareFacebookUrl, error!error!error! 1000, " + msg);
				} else if(code.equals("1001")) {
					Log.d(TAG, "shareFacebookUrl, error!error!error! 1001, " + msg);
				} else if(code.equals("1002")) {
					Log.d(TAG, "shareFacebookUrl, error!error!error! 1002, " + msg);
				} else if(code.equals("1003")) {
					Log.d(TAG, "shareFacebookUrl, error!error!error! 1003, " + msg);
				}

				//分享失败回掉
				SDKResponseCallback.sendFailedInfo(1, msg, SDKResponseCallback.SDKResponseType.fisin_fenxiang_f);
			}
		});
	}

	/**
	 * 检测是否安装微信客户端（未实现，始终返回false）
	 *
	 * @return false
	 */
	public static boolean isWXAppInstalled() {
		return false;
	}
	
	/**
	 * 设置用户ID
	 * @param userId
	 */
	public static void firebaseSetUserId(String userId){
		// The user id goes to PushSDKManager; this class keeps no copy of it.
		PushSDKManager.getInstance().setUserId(userId);
		Log.d(TAG, "jdoe firebaseSetUserId,userId is:" + userId);
	}
	
	/**
	 * 检测push是否开启
	 */
	public static boolean checkPushEnabled(){
		// Reflects the app-level notification switch in system settings.
		boolean isOpened = NotificationManagerCompat.from(context_).areNotificationsEnabled();
		Log.d(TAG, "jdoe checkPushEnabled,isOpened is:" + isOpened);
		return isOpened;
	}
	
	/**
	 * 跳转去push开启的设置界面
	 */
	public static void openPush(){
		Log.d(TAG, "jdoe openPush......");
		GameActivity activity = (GameActivity) context_;
		try {
			Intent intent = new Intent();
			// API 26 and up take the package via EXTRA_APP_PACKAGE; API 21 to 25 use the
			// "app_package" and "app_uid" extras instead, and older versions open the app details
			// page.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
				intent.putExtra(Settings.EXTRA_APP_PACKAGE, HWUtils.getPackageName(context_));
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
				intent.putExtra("app_package", HWUtils.getPackageName(context_));
				intent.putExtra("app_uid", activity.getApplicationInfo().uid);
			} else {
				intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				intent.setData(Uri.fromParts("package", HWUtils.getPackageName(context_), null));
			}
			// setFlags replaces any existing flags with NEW_TASK alone.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			// Fallback opens the app details page without NEW_TASK, since activity is itself an
			// Activity; an exception thrown here is not caught.
			Intent intent = new Intent();
			intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.setData(Uri.fromParts("package", HWUtils.getPackageName(context_), null));
			activity.startActivity(intent);
		}
	}

	/**
	 * 获取上次登录方式（未实现，返回空字符串）
	 *
	 * @return 空字符串
	 */
	public static String getLastLoginType() {
		return "";
	}

	/**
	 * 获取当前本地存有的账户列表（未实现，返回空字符串）
	 *
	 * @return 空字符串
	 */
	public static String getLoginTypes() {
		return "";
	}

	/**
	 * 根据登录类型获取对应的显示在UI中的名称（未实现，返回空字符串）
	 *
	 * @param type 登录类型
	 * @return 空字符串
	 */
	public static String getTypeName(String type) {
		return "";
	}

	/**
	 * 是否有本地保存的账号（未实现，始终返回false）
	 *
	 * @return false
	 */
	public static boolean hasLocalAccount() {
		return false;
	}



}
