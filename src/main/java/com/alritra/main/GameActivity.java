/*
 * Hosts the Unity game and wires its SDKs into the activity lifecycle. onCreate sets up push,
 * Firebase Analytics and the AloneSdk config, then uses the stored login data to decide whether
 * the enter-game BI event reports a new user. The lifecycle overrides call super first and then
 * forward to AloneSdk's activity injector, while pause and resume also toggle the screen lock and
 * FrameworkHelper's foreground flags. changeViewMode tracks orientation in isLandscape_ and
 * viewModeID_, and each configuration change schedules onFinishViewChanged, which resets the
 * game-triggered flag. Launch intents feed scheme and boot data to FrameworkHelper, and
 * getMetaData and fireBaseReport serve callers with manifest values and Firebase events.
 */
package com.alritra.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alritra.alonesdk.AloneConfig;
import com.alritra.alonesdk.AloneSdk;
import com.alritra.alonesdk.Callback;
import com.alritra.alonesdk.Response;
import com.alritra.alonesdk.internal.notify.model.PushMessage;
import com.alritra.framework.util.FileManager;
import com.alritra.framework.util.Log;
import com.alritra.framework.util.ScreenLock;
import com.alritra.framework.util.Validator;
import com.alritra.libs.sdk.HWUtils;
import com.alritra.libs.sdk.SDKManager;
import com.alritra.pushbase.PushLifeCycle;
import com.alritra.pushbase.PushSDKManager;
import com.alritra.pushbase.params.PushEnum;
import com.alritra.pushbase.params.PushParams;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.util.Map;
import java.util.UUID;

public class GameActivity extends UnityPlayerActivity {
	static private String TAG = "GameActivity";
	private final int OPEN_CAMERA_CODE = 1001;
	private static final int IMAGE_REQUEST_CODE = 10010;
	private static final int CUTIMAGE_REQUEST_CODE = 10011;
	private static final int USER_POST_LIFE_PIC = 10012;
	private FirebaseAnalytics mFirebaseAnalytics;
	//保持当前游戏界面模式，默认横屏
	private boolean isLandscape_ = true;
	/**
	 * 0 for landscape and 1 for portrait, kept in step with isLandscape_ by changeViewMode;
	 * setViewModeID can also set it on its own.
	 */
	private int viewModeID_ = 0;
	//标识是否由游戏触发方向切换
	boolean gameChangeViewModeFlag_ = false;
	//打开游戏第一个BI事件id
	private final String BI_EVENT_ID_ENTER_GAME = "10001";

	private int pickImagePurpose_;
	//图片Uri
	private String imgFilePath_ = null;
	//裁剪时图片的保存路径
	private String pickSavePath_ = null;
	//游戏暂停标识
	boolean isPause_ = false;
	//裁剪后的图片
	private String cropPicPath_ = UUID.randomUUID().toString() + ".jpg";
	private final int PICK_IMG_SDK_CUSTOM_AVATAR = 0;
	/**
	 * Created in onCreate, which always runs before onResume and onPause, so the acquire and
	 * release calls there find it set.
	 */
	ScreenLock screenLock_;
	/**
	 * Stays null until getApplicationXml runs at the end of onCreate, and stays null if the lookup
	 * throws; getMetaData treats null as no data.
	 */
	private ApplicationInfo info_ = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		FrameworkHelper.setContext(this);
		String pkgName = HWUtils.getPackageName(this);
		int versionCode = HWUtils.getVersionCode(this);
		String versionName = HWUtils.getVersionName(this);
		String appName = HWUtils.getAppName(this);
		Log.d(TAG, "系统，GameActivity onCreate,appName is:"+appName+",packageName is:"+pkgName+",versionName is:"+versionName+",versionCode is:"+versionCode);

		// Push is initialised and PushLifeCycle is told of creation before super.onCreate starts
		// the Unity player.
		PushParams pushParams = new PushParams.builder()
				.withLogEnable(true)
				.withClientId("YOUR_CLIENT_ID")
				.withGameId("28")
				.withCloudId("94")
				.withAppId("YOUR_APP_ID")
				.withProject("YOUR_APP_ID")
				.withFirebaseProjectId("YOUR_FIREBASE_PROJECT_ID")
				.withPush(PushEnum.FIREBASE)
				.build();

		PushSDKManager.getInstance().init(this,pushParams);

		PushLifeCycle.getIns().onCreate(this);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		super.onCreate(savedInstanceState);
		// Both log switches are written to the shared AloneSdk config before the injector's
		// onCreate is called.
		AloneConfig configs=AloneSdk.getConfigs();
		//如果是正式包，关闭所有AloneSdk的日志输出请修改该处
		configs.setLogEnable(false);
		//BiLog是必须开启的
		configs.setBiLogEnable(true);
		
		AloneSdk.getActInjector().onCreate(this, savedInstanceState);
		hideNavigationBar();
		screenLock_ = new ScreenLock(this);
		FrameworkHelper.init();
		// A null or zero-length result counts as a new user, so an empty string makes the BI event
		// below send "1"; any stored login data sends "0".
		String loginDataStr = AloneSdk.getAloneApi().getLoginDataSync(true);
		Log.d(TAG, "系统，GameActivity loginDataStr is:"+loginDataStr);
		boolean newUser = false;
		if (loginDataStr == null || loginDataStr.length() <= 0) {
			newUser = true;
		}
		if(newUser){
			Log.d(TAG, "系统，GameActivity newUser......");
		}else{
			Log.d(TAG, "系统，GameActivity not newUser......");
		}

		//默认置为前台
		FrameworkHelper.setIsForeGround(true);
		FrameworkHelper.setIsGameForeGround(true);

		// Both values come from the launching intent; onNewIntent repeats the same two calls for
		// intents delivered later.
		ParseSchemeUrl(getIntent());
		ParseBootParams(getIntent());
		AloneSdk.getBiLogger().report(BI_EVENT_ID_ENTER_GAME, newUser?"1":"0");
		android.util.Log.d("BI_EVENT_ID_ENTER_GAME", newUser?"true":"false");
		// Runs last, so getMetaData returns "" for any key if it is called before onCreate has
		// finished.
		getApplicationXml();
	}

	@SuppressLint("NewApi")
	private void hideNavigationBar(){
		Log.d(TAG, "系统，GameActivity hideNavigationBar......");
		// From KitKat on, immersive sticky lets the bars reappear on a swipe and hide again; Ice
		// Cream Sandwich only hides navigation, and older versions change nothing. onResume calls
		// this again because these visibility flags can be cleared while the activity is away.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			WindowManager.LayoutParams params = window.getAttributes();
			params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			window.setAttributes(params);
		}else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			WindowManager.LayoutParams params = window.getAttributes();
			params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			window.setAttributes(params);
		}
	}

	private void ParseSchemeUrl(Intent intent)
	{
		// getData is null when the intent carries no URI, and that null is handed on unchanged.
		Uri uri = intent.getData();
		FrameworkHelper.setSchemeData(uri);
	}
	
	private void ParseBootParams(Intent intent)
	{
		// Yields null when the extra is absent; FrameworkHelper receives that null as is.
		String fishcmd = intent.getStringExtra("tuyoofishcmd");
		FrameworkHelper.setBootParams(fishcmd);
	}

	@Override
	public void onNewIntent(Intent intent){
		super.onNewIntent(intent);
		// Replacing the stored intent makes the parse calls below, and the URI check in the
		// following onResume, see the new intent rather than the launch intent.
		this.setIntent(intent);
		AloneSdk.getActInjector().onNewIntent(this, intent);

		PushLifeCycle.getIns().onNewIntent(intent);

		ParseSchemeUrl(getIntent());
		ParseBootParams(getIntent());
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AloneSdk.getActInjector().onBackPressed(this);
	}

	@Override
	protected void onPause() {
		Log.d(TAG, ">>onPause");
		super.onPause();
		AloneSdk.getActInjector().onPause(this);
		screenLock_.releaseLock();
		isPause_ = true;
		//进入后台
		FrameworkHelper.setIsForeGround(false);
		// onPause clears both foreground flags, and onResume sets both again.
		FrameworkHelper.setIsGameForeGround(false);
	}

	@Override
	protected void onResume() {
		Log.d(TAG, ">>>onResume");
		super.onResume();
		AloneSdk.getActInjector().onResume(this);
		screenLock_.acquireLock();
		hideNavigationBar();
		isPause_ = false;
		//回到前台
		FrameworkHelper.setIsForeGround(true);
		FrameworkHelper.setIsGameForeGround(true);

		// The URI is copied to SDKManager.schemeStr and then cleared from the intent, so a later
		// resume without a new intent does not deliver the same URI again.
		Uri uri = getIntent().getData();
		if (uri != null) {
			String url = uri.toString();
			// don't forget to remove data after get it.
			SDKManager.schemeStr = url;
			getIntent().setData(null);
		}
	}

	@Override
	protected void onDestroy() {
		Log.d(TAG, ">>>onDestroy");
		super.onDestroy();
		AloneSdk.getActInjector().onDestroy(this);
	}

	@Override
	public void onStart() {
		Log.d(TAG, ">>>onStart");
		super.onStart();
		AloneSdk.getActInjector().onStart(this);
	}

	@Override
	public void onStop() {
		Log.d(TAG, ">>>onStop");
		super.onStop();
		AloneSdk.getActInjector().onStop(this);
	}

	@Override
	public void onRestart() {
		Log.d(TAG, ">>>onRestart");
		super.onRestart();
		AloneSdk.getActInjector().onRestart(this);
		//接收通知栏
		AloneSdk.getPushService().setListener(new Callback<PushMessage>() {
			@Override
			public void call(int status, Response<PushMessage> data) {

				String pushContent = data.data.content;
				String payloadStr=data.data.payload;
				String typushid=data.data.typushid;
				int type=data.data.state;
				Validator.isValidString(pushContent);
				Validator.isValidString(payloadStr);
				// Builds the push id followed by "|TYPUSH", e.g. "abc|TYPUSH" for id "abc" and
				// "|TYPUSH" when the id is not a valid string.
				String dataResult = (Validator.isValidString(typushid) ? typushid : "") + "|TYPUSH";
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
			}
		});
	}

	public int getViewModeID(){
		return viewModeID_;
	}

	public void setViewModeID(int viewModeID)
	{
		viewModeID_ = viewModeID;
	}
	//切换横竖屏：0 横屏，1 竖屏，2 在两者之间切换
	@SuppressLint("SourceLockedOrientationActivity")
	public void changeViewMode(int viewMode)
	{
		// Set on every call, even one that changes nothing, and cleared only by
		// onFinishViewChanged after the next configuration change.
		gameChangeViewModeFlag_ = true;
		// Mode 2 flips the current orientation: from landscape it requests portrait and sets the
		// id to 1, and from portrait the reverse. Modes 0 and 1 act only when the screen is in the
		// other orientation, and any other value requests nothing.
		if(viewMode == 2)
		{
			if(!isLandscape_)
			{
				//切换到横屏
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				isLandscape_ = true;
				this.setViewModeID(0);
			}else{
				//切换到竖屏
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				isLandscape_ = false;
				this.setViewModeID(1);
			}
		}else{
			if(viewMode == 0){
				if(!isLandscape_){
					//切换到横屏
					this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					isLandscape_ = true;
					this.setViewModeID(0);
				}
			}
			if(viewMode == 1){
				if(isLandscape_){
					//切换到竖屏
					this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					isLandscape_ = false;
					this.setViewModeID(1);
				}
			}
		}
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
		Log.d(TAG, "onConfigurationChanged====================");
 
		//延后100毫秒通知屏幕方向改变
		// The Handler binds to the looper of the thread it is created on, and
		// onConfigurationChanged runs on the main thread. The notification therefore comes 100 ms
		// later on that thread.
		Handler handler=new Handler();
		Runnable runnable=new Runnable() {
			@Override
			public void run() {
				onFinishViewChanged();
			}
		};
		// 100 ms delay before the orientation-change notification.
		handler.postDelayed(runnable, 100);
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		Log.d(TAG, "onActivityResult requestCode = " + requestCode + ", resultCode is " + resultCode);
		// Every result, whatever its request code, is handed to the AloneSdk injector.
		AloneSdk.getActInjector().onResult(this, requestCode, resultCode, data);
	}
	/*
	* Listener for landscape&portrait notification
	*/	
	public void onFinishViewChanged(){
		Log.d(TAG, "onFinishViewChanged====================");
		// Runs on the UI thread, where changeViewMode also writes these fields; clearing the flag
		// means a later rotation the game did not request is read as not triggered by the game.
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				//landscape 
				boolean _isLandscape = isLandscape_;
				//changed by game
				boolean _isTriggerByGame = gameChangeViewModeFlag_;
				gameChangeViewModeFlag_ = false;
		}});
	}
	// 压缩后的图片的路径，不管是本地选择的照片还是照相的照片都是压缩后的
	private String getTempDir(){
		// On success this returns a file path inside the directory, named with the random
		// cropPicPath_; if the directory cannot be created the bare directory path is returned,
		// and getTempUri appends its file name to either result.
		String dir = FileManager.getInstance().getWritablePath(true) + "/fish/";
		boolean success = FileManager.getInstance().createDir(dir);
		if (success) {
			return dir + File.separator + this.cropPicPath_;
		}
		return dir;
	}
	private Uri getTempUri(){
		String path = getTempDir() + "user_new_head.jpg";
		return Uri.fromFile(new File(path));
	}

	private void getApplicationXml() {
		try {
			// GET_META_DATA is required for metaData to be filled in; any exception leaves info_
			// null.
			info_ = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
		} catch (Exception e) {
			info_ = null;
			e.printStackTrace();
		}
	}
	public String getMetaData(String key) {
		// A missing key, a missing bundle or a failed lookup all give ""; non-string values are
		// converted with toString, so an integer 5 becomes "5".
		Object value = (info_ != null && info_.metaData != null) ? info_.metaData.get(key) : null;
		return value != null ? value.toString() : "";
	}

	/**
	 * The map must hold "userId" and "event", since both are read with toString. When "fb_revenue"
	 * is present, "fb_currency" must be too, and the revenue must parse as a double. For example,
	 * {userId "u1", event "pay", fb_revenue "4.99", fb_currency "USD"} logs the event "purchase"
	 * with value 4.99 and currency USD.
	 */
	public void fireBaseReport(Map<String,Object> report_content){
		//配置事件上传
		Bundle bundle = new Bundle();
		//输入个人唯一Uid
		bundle.putString("userId",report_content.get("userId").toString());
		String action = report_content.get("event").toString();
		if(report_content.containsKey("fb_revenue")){
			double revenue = Double.parseDouble(report_content.get("fb_revenue").toString());
			String currencyUnit = report_content.get("fb_currency").toString();
			Log.d(TAG,"jsmith fireBaseReport支付,revenue is:"+revenue+",currency is:"+currencyUnit);
			//添加商品价格
			bundle.putDouble("value",revenue);
			//添加货币单位，需要是3位字母。 USD
			bundle.putString("currency",currencyUnit);
			//需要添加评估值的 action ，将 action 配置为 PURCHASE
			action = "purchase";
		}
		//输入事件
		mFirebaseAnalytics.logEvent(action, bundle);
	}
}
