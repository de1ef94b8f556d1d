/*
 * Singleton holding device facts and the game config. gatherInfo loads src/frame.json through
 * FileManager, adds AloneSdk device fields, and caches build strings, CPU text, total memory and
 * ROM flags. Network checks query ConnectivityManager on each call through the context from
 * setContext, which must be set before gatherInfo or any check. batteryActionReceiver_ updates
 * batteryLevel_ from battery broadcasts it receives.
 */
package com.alritra.framework.util;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.alritra.alonesdk.AloneSdk;
import com.alritra.alonesdk.internal.config.DeviceConfig;
import com.alritra.libs.tools.FlymeUtils;
import com.alritra.libs.tools.MIUIUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

import org.json.JSONObject;

/**
 * 系统信息获取类
 */
public class SystemInfo {
    static String TAG = SystemInfo.class.getSimpleName();
    static SystemInfo instance_ = new SystemInfo();
    private Context context_ = null;
    private String model_;
    private String brand_;
    private String manufacture_;
    private String cpuInfo_;
    private double totalMemSize_;
    private boolean isMIUI_;
    private boolean isFlyme_;
    /**
     * Stays 0 unless setCarrierType is called.
     */
    private int carrierType_ = 0;
    private String deviceId_;
    private String macAddress_;
    private String phoneNumber_ = "0";
    private String schemeFrom_ = "";
    private String schemeParams_ = "";
    private String schemeID_ = "";
    private String schemeContent_ = "";
    /**
     * Reports 100 until the first battery broadcast arrives.
     */
    private float batteryLevel_ = 100;

    private JSONObject gameConfigJson_ = null;

    /**
     * Converts level/scale to a percentage, e.g. level 45 of scale 50 gives 90.0. The float cast
     * comes first so the division is not integer division, which would give 0.
     */
    public BroadcastReceiver batteryActionReceiver_ = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            getInstance().setBatteryLevel((float) level / scale * 100);
        }
    };

    private SystemInfo() {
    }

    public static SystemInfo getInstance() {
        return instance_;
    }

    public void setContext(Context context) {
        context_ = context;
    }

    public int getCarrierType() {
        return carrierType_;
    }

    public void setCarrierType(int carrierType) {
        carrierType_ = carrierType;
    }

    public float getBatteryLevel() {
        return batteryLevel_;
    }

    public void setBatteryLevel(float level) {
        batteryLevel_ = level;
    }

    public JSONObject getGameConfigJson() {
        return gameConfigJson_;
    }

    public void setGameConfigJson(JSONObject jsonObject) {
        gameConfigJson_ = jsonObject;
    }

    /**
     * Runs once. Later calls return early even if the config is empty. A missing or unparsable
     * src/frame.json stores an empty JSONObject that is never retried.
     */
    private void getGameConfig() {
        Log.d(TAG, "系统，FrameworkHelper getGameConfig......");

        if (gameConfigJson_ != null) {
            return;
        }
        // The reader returns "" when the file is in neither place. The JSONObject constructor then
        // throws, and the catch stores an empty object.
        String gameConfig = FileManager.getInstance().readFileFromAssetsWithContext(this.context_, "src/frame.json");
        try {
            JSONObject object = new JSONObject(gameConfig);
            // Stored before the device fields are added, so the puts below modify this same stored
            // object.
            gameConfigJson_ = object;

            // Needs the AloneSdk BI logger to be ready. If it throws, the config is kept without
            // the device fields.
            DeviceConfig deviceConfig = AloneSdk.getBiLogger().getDeviceConfig();
            object.put("device_id", deviceConfig.getDeviceId());
            object.put("phone_maker", deviceConfig.getPhoneMaker());
            object.put("phone_model", deviceConfig.getPhoneType());

            Log.d(TAG, "系统，FrameworkHelper gameConfigJson is:" + gameConfigJson_.toString());

        } catch (Exception e) {
            // The null check keeps the parsed object when the failure comes after it was stored.
            if (gameConfigJson_ == null) {
                gameConfigJson_ = new JSONObject();
            }
            e.printStackTrace();
        }
    }

    /**
     * 收集系统基本信息
     */
    public void gatherInfo() {
        // Needs context_ to be set, because the config lookup reads files through it.
        getGameConfig();
        model_ = Build.MODEL; // 手机设备型号
        brand_ = Build.BRAND; // 手机设备品牌
        manufacture_ = Build.MANUFACTURER; //手机设备产商
        cpuInfo_ = getCpuInfo();
        totalMemSize_ = getTotalMemory();
        isMIUI_ = MIUIUtils.isMIUI(); // 是否是小米MIUI系统
        isFlyme_ = FlymeUtils.isFlyme(); // 是否是魅族Flyme
    }

    /**
     * Runs "cat /proc/cpuinfo" and appends each trimmed line followed by "|"; lines "a" and ""
     * give "a||". On IOException it returns whatever was read so far, possibly "".
     */
    String getCpuInfo() {
        String str = "", newStr = "";
        InputStreamReader ir = null;
        LineNumberReader input = null;
        try {
            Process process = Runtime.getRuntime().exec("cat /proc/cpuinfo");
            ir = new InputStreamReader(process.getInputStream());
            input = new LineNumberReader(ir);

            while (str != null) {
                str = input.readLine();
                if (str != null) {
                    newStr += str.trim();
                    newStr += "|";
                }
            }
            input.close();
            process.destroy();
        } catch (IOException ex) {
            // 赋予默认值
            ex.printStackTrace();
        }
        return newStr;
    }

    /**
     * 获取总内存大小
     */
    public long getTotalMemory() {
        try {
            FileReader fr = new FileReader("/proc/meminfo");
            BufferedReader br = new BufferedReader(fr, 8192);
            String text = br.readLine();
            long memSize = 0;
            if (text != null) {
                String[] array = text.split("\\s+");
                memSize = Integer.parseInt(array[1]);
                memSize = memSize / 1024;
            }

            br.close();
            return memSize;
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * 网络是否连接
     */
    public boolean isNetworkConnected() {
        // context_ must be set, or this dereference fails.
        ConnectivityManager manager =
                (ConnectivityManager) context_.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager == null) {
            return false;
        }

        NetworkInfo info = manager.getActiveNetworkInfo();
        // Counts a network as present when it is available, without the isConnected test used by
        // the mobile and Wi-Fi checks.
        if ((info == null) || !info.isAvailable()) {
            return false;
        }
        return true;
    }

    public boolean isMobileConnected() {
        ConnectivityManager manager =
                (ConnectivityManager) context_.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager == null) {
            return false;
        }

        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Requires the network to be both available and connected.
        if (info == null || !info.isAvailable() || !info.isConnected()) {
            return false;
        }
        return true;
    }

    public boolean isWIFIConnected() {
        ConnectivityManager manager =
                (ConnectivityManager) context_.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager == null) {
            return false;
        }

        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (info == null || !info.isAvailable() || !info.isConnected()) {
            return false;
        }
        return true;
    }

    @SuppressLint("NewApi")
    public boolean is2GNetwork() {
        ConnectivityManager manager =
                (ConnectivityManager) context_.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager == null) {
            return false;
        }

        NetworkInfo info = manager.getActiveNetworkInfo();

        // True only when the active network's subtype is GPRS, EDGE or CDMA. No active network, or
        // any other subtype, gives false.
        if (info != null && (info.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS || info.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE
                || info.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA)) {
            return true;
        }
        return false;
    }
}
