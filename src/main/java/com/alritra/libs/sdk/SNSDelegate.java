/*
 * Singleton that runs account login through the AloneSdk API and reports the outcome to
 * JavaScript. LoginByToken logs in with a token in one call. LoginByType first fetches an identity
 * for the mapped SDK type and, if that succeeds, logs in with it. Both paths end either in
 * onLoginSuccess, which flattens the server's raw login JSON into a login_success_ret message, or
 * in onLoginFailure, which sends a login_failed_ret message with the SDK code and text.
 */
package com.alritra.libs.sdk;

import android.os.Build;

import com.appsflyer.AppsFlyerLib;
import com.alritra.alonesdk.AloneSdk;
import com.alritra.alonesdk.Callback;
import com.alritra.alonesdk.Response;
import com.alritra.alonesdk.internal.data.info.LoginInfo;
import com.alritra.alonesdk.internal.data.info.TokenInfo;
import com.alritra.alonesdk.login.IdentityInfo;
import com.alritra.framework.util.Log;

import org.json.JSONObject;

public class SNSDelegate {
    static final String TAG = "SNSDelegate";
    /**
     * Created eagerly when the class loads, so the login callbacks can use it without setup.
     */
    private static SNSDelegate instance_ = new SNSDelegate();

    private SNSDelegate() {}

    public static SNSDelegate getInstance() {
        return instance_;
    }

    /**
     * Only the "result" object of the raw JSON is read. If result is missing or a key has the
     * wrong type, the exception is printed and JavaScript gets no message at all, neither success
     * nor failure.
     */
    private void onLoginSuccess(String originalJson) {
        JSONObject result;
        try {
            result = HWUtils.parseJson(originalJson).getJSONObject("result");

            String authCode = "";
            String userEmail = "";
            String userPwd = "";
            String authInfo = "";
            String model = Build.MODEL;

            // These defaults are sent for any key the server leaves out: 0 for numbers and empty
            // text for strings, except connectTimeOut, which defaults to 35, and heartBeat, which
            // defaults to 6.
            int uuid = 0;
            String server = "";
            int port = 0;
            String userName = "";
            String mobile = "";
            int isCreate = 0;
            int userType = 0;
            int changePwdCount = 0;
            int connectTimeOut = 35;
            int heartBeat = 6;
            String token = "";
            String jwttoken = "";

            String loguploadurl = "";
            String logreporturl = "";

            if (result.has("userId")) {
                uuid = result.getInt("userId");
                // The user id is also set as the AppsFlyer customer id in text form, so 1024
                // becomes "1024".
                AppsFlyerLib.getInstance().setCustomerUserId("" + uuid);
            }
            if (result.has("authorCode")) {
                authCode = result.getString("authorCode");
            }
            if (result.has("authInfo")) {
                authInfo = result.getString("authInfo");
            }
            // The server address and port come from the nested tcpsrv object, and each is
            // optional, so a tcpsrv holding only ip leaves port at 0.
            if (result.has("tcpsrv")) {
                JSONObject tcpsrv = result.getJSONObject("tcpsrv");
                if (tcpsrv.has("ip")) {
                    server = tcpsrv.getString("ip");
                }
                if (tcpsrv.has("port")) {
                    port = tcpsrv.getInt("port");

                }
            }
            if (result.has("userName")) {
                userName = result.getString("userName");

            }
            if (result.has("userEmail")) {
                userEmail = result.getString("userEmail");
            }
            if (result.has("userPwd")) {
                userPwd = result.getString("userPwd");

            }
            if (result.has("mobile")) {
                mobile = result.getString("mobile");
            }
            if (result.has("isCreate")) {
                isCreate = result.getInt("isCreate");
            }
            if (result.has("userType")) {
                userType = result.getInt("userType");
            }
            if (result.has("changePwdCount")) {
                changePwdCount = result.getInt("changePwdCount");
            }
            if (result.has("connectTimeOut")) {
                connectTimeOut = result.getInt("connectTimeOut");
            }
            if (result.has("heartBeat")) {
                heartBeat = result.getInt("heartBeat");
            }
            // The log URLs are read the same way, from the nested logclient object.
            if (result.has("logclient")) {
                JSONObject logclient = result.getJSONObject("logclient");
                if (logclient.has("loguploadurl")) {
                    loguploadurl = logclient.getString("loguploadurl");
                }
                if (logclient.has("logreporturl")) {
                    logreporturl = logclient.getString("logreporturl");

                }
            }

            if (result.has("token")) {
                token = result.getString("token");

            }

            if (result.has("jwttoken")) {
                jwttoken = result.getString("jwttoken");

            }

            Log.d(TAG, "uid - " + uuid + " and userEmail is " + userEmail + " and model is " + model);

            // The message carries every field above, whether set or defaulted, so JavaScript can
            // read them without checking that they exist.
            JsonWrapper wrapper = new JsonWrapper();
            wrapper.setCmd(SDKResponseCallback.SDKResponseType.login_success_ret);
            wrapper.set("userId", uuid);
            wrapper.set("userName", userName);
            wrapper.set("mobile", mobile);
            wrapper.set("userEmail", userEmail);
            wrapper.set("userType", userType);
            wrapper.set("isCreate", isCreate);
            wrapper.set("changePwdCount", changePwdCount);
            wrapper.set("authorCode", authCode);
            wrapper.set("userPwd", userPwd);
            wrapper.set("deviceModel", model);
            wrapper.set("server", server);
            wrapper.set("port", port);
            wrapper.set("authInfo", authInfo);
            wrapper.set("heartBeat", heartBeat);
            wrapper.set("connectTimeOut", connectTimeOut);
            wrapper.set("loguploadurl", loguploadurl);
            wrapper.set("logreporturl", logreporturl);
            wrapper.set("token", token);
            wrapper.set("jwttoken", jwttoken);
            // userList is the only field added just when present, and its JSON value is passed
            // through as it is.
            if (result.has("userList")) {
                wrapper.set("userList", result.get("userList"));
            }
            SDKResponseCallback.onCallJSFunction(wrapper.getJsonStr());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The code and text are forwarded unchanged; sendFailedInfo copies the text into several keys.
     */
    private void onLoginFailure(int code, String result) {
        Log.d(TAG, "login onFailure ,code is" + code + ",result = " + result);

        SDKResponseCallback.sendFailedInfo(code, result, SDKResponseCallback.SDKResponseType.login_failed_ret);

    }

    public void LoginByToken(String loginType, String token) {
        Log.d(TAG, "HW登录,LoginByToken,loginType is:"+loginType);

        TokenInfo tokenInfo = new TokenInfo(token, loginType, false);
        AloneSdk.getAloneApi().loginByToken(tokenInfo, new Callback<LoginInfo>() {
            @Override
            public void call(int status, Response<LoginInfo> response) {
                // Success needs a zero status and response code 0. Anything else, including a
                // nonzero status, goes to onLoginFailure with the response's code and message.
                if (status == 0 && response.code == 0) {
                    LoginInfo loginInfo = response.data;
                    Log.d(TAG, "HW登录,LoginByToken success!");
                    onLoginSuccess(loginInfo.originalJson);
                } else {
                    Log.d(TAG, "HW登录,LoginByToken failed!,msg is" + response.msg);
                    onLoginFailure(response.code, response.msg);
                }
            }
        });
    }

    /**
     * Two asynchronous calls are chained: getIdentity for the mapped SDK type, then
     * loginByIdentity with the identity it returns. A failure at either step sends a
     * login_failed_ret message.
     */
    public void LoginByType(String loginType) {
        Log.d(TAG, "HW登录,LoginByType is:" + loginType);

        Log.d(TAG, "HW登录,getIdentity......");
        AloneSdk.getAloneApi().getIdentity(getSDKTypeByLoginType(loginType), null, new Callback<IdentityInfo>() {
            @Override
            public void call(int status, Response<IdentityInfo> response) {
                // 3: identity obtained
                if (status == 0 && response.code == 3) {
                    Log.d(TAG, "HW登录,get_Identity_ok,start loginByIdentity...");
                    IdentityInfo info = response.data;

                    // This call starts only inside the identity callback, after code 3, so it
                    // never runs without an identity.
                    AloneSdk.getAloneApi().loginByIdentity(info, new Callback<LoginInfo>() {
                        @Override
                        public void call(int status, Response<LoginInfo> response) {
                            if (status == 0 && response.code == 0) {
                                LoginInfo loginInfo = response.data;
                                Log.d(TAG, "HW登录,loginByIdentity success!");
                                onLoginSuccess(loginInfo.originalJson);
                            } else {
                                Log.d(TAG, "HW登录,loginByIdentity failed!,msg is" + response.msg);
                                // Code 0 is the success code here, not code 3 as in the identity
                                // step.
                                onLoginFailure(response.code, response.msg);
                            }
                        }
                    });
                } else {
                    Log.d(TAG, "HW登录,get_Identity_failed,msg is" + response.msg);
                    onLoginFailure(response.code, response.msg);
                }
            }
        });
    }

    /**
     * Only the exact, case-sensitive text "facebook" maps to "facebook"; anything else, such as
     * "Facebook" or "google", becomes "tyGuest". A null loginType throws.
     */
    public  String getSDKTypeByLoginType(String loginType){
        String sdkType = "tyGuest";

        if (loginType.equals("facebook")) {
            sdkType = "facebook";
        }
        
        return sdkType;
    }
    
    public void logoutAccount() 
    {
        // Logout always targets the facebook SDK type, whatever type was used to log in.
        String sdkType = "facebook";
        Log.d(TAG, "logoutAccount");
        AloneSdk.getAloneApi().logoutAccount(sdkType);
    }
    
    public void jumpAppMarket() 
    {
        Log.d(TAG, "jumpAppMarket");
    }
}
