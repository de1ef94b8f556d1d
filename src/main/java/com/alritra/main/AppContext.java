/*
 * Application subclass that connects third-party SDKs to the process lifecycle. Each framework
 * callback runs the superclass first and then forwards to AloneSdk's app injector, so the injector
 * sees attachBaseContext before onCreate and receives later configuration changes. onCreate
 * publishes the instance, starts push handling, the injector, AppsFlyer attribution with a
 * listener that only logs, and crash reporting. The memory callbacks set a static low-memory flag.
 */
package com.alritra.main;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.tencent.bugly.crashreport.CrashReport;
import com.alritra.alonesdk.AloneSdk;
import com.alritra.pushbase.PushSDKManager;

import java.util.Map;

public class AppContext extends Application{

    /**
     * Set in onCreate, so getInstance returns null for anything that runs before the application
     * is created.
     */
    private static AppContext instance;
    /**
     * Set to true by onLowMemory or by a severe enough onTrimMemory; nothing in this class sets it
     * back to false.
     */
    private static boolean isLowMemory_ = false;
    private static String TAG = "AppContext";
    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AloneSdk.getAppInjector().onConfigurationChanged(newConfig);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, so this application already has its base context
        // when it is handed to the injector.
        AloneSdk.getAppInjector().attachBaseContext(base, this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any SDK is started, so code those SDKs run during onCreate can already
        // reach getInstance.
        instance = this;
        
        PushSDKManager.getInstance().applicationCreate(this);
        
        AloneSdk.getAppInjector().onCreate(this);

        AppsFlyerConversionListener  conversionDataListener = new AppsFlyerConversionListener () {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                for (String attrName : conversionData.keySet())
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + conversionData.get(attrName));
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d("LOG_TAG", "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                for (String attrName : attributionData.keySet())
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + attributionData.get(attrName));
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d("LOG_TAG", "error onAttributionFailure : " + errorMessage);
            }
        };
        // The dev key is read from a string resource, and init with the key and listener runs
        // before startTracking.
        String afDevKey = getString(IR.string.af_dev_key);
        Log.d(TAG, "jdoe af_dev_key loaded");
        AppsFlyerLib.getInstance().init(afDevKey, conversionDataListener, getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(this);

        // 初始化Bugly
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     *  getCurProcessName获取当前进程的名字
     */
    String getCurProcessName() {
        // Compares this process's pid with each running app process and returns the first matching
        // name, or null when no entry has that pid.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) getSystemService(
                Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        isLowMemory_ = true;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_RUNNING_LOW is 10, so level 10, 15 or a background level such as 20 or 40
        // sets the flag, while 5 (RUNNING_MODERATE) does not.
        if (level >= TRIM_MEMORY_RUNNING_LOW)
            isLowMemory_ = true;
    }

}
