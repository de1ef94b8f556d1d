/*
 * Sends result messages back to the JavaScript side through FrameworkHelper, either at once or
 * after a delay, and defines the cmd values those messages carry. sendFailedInfo builds a failure
 * message from a code and text, and the delegates in this package send their login and pay results
 * through onCallJSFunction.
 */
package com.alritra.libs.sdk;

import android.content.Context;
import android.os.Handler;

import com.alritra.main.FrameworkHelper;

public class SDKResponseCallback
{
  private static Context context_;
  
  public static enum SDKResponseType
  {
    login_success_ret,  login_failed_ret,  buy_cancel_ret,  pay_diamond_success_ret,  pay_diamond_failed_ret,  third_extend_success_ret,  third_extend_failed_ret,  third_app_install_ret,  fisin_fenxiang_s,  fisin_fenxiang_f;
  }
  
  public static void init(Context context)
  {
    context_ = context;
  }
  
  public static void sendFailedInfo(int errorCode, String errorInfo, SDKResponseType cmd)
  {
    try
    {
      JsonWrapper wrapper = new JsonWrapper();
      wrapper.setCmd(cmd);
      wrapper.set("errorCode", errorCode);
      wrapper.set("errorInfo", errorInfo);
      // The same text goes into errorInfo, content and tips, so a reader of any of those keys sees
      // it.
      wrapper.set("content", errorInfo);
      wrapper.set("tips", errorInfo);
      onCallJSFunction(wrapper.getJsonStr());
    }
    catch (Exception e)
    {
      // If building or sending fails, the error is printed and no message is delivered.
      e.printStackTrace();
    }
  }
  
  public static void onCallJSFunction(String dataStr)
  {
    FrameworkHelper.onSDKCallJSFunctionAsync(dataStr);
  }
  
  public static void onCallJSDelay(final String dataStr, int delayMillis)
  {
    // new Handler() binds to the calling thread's Looper, so onCallJSDelay must be called from a
    // thread that has one, such as the main thread; otherwise the constructor throws. delayMillis
    // is in milliseconds.
    Handler handler = new Handler();
    handler.postDelayed(new Runnable()
    {
      public void run()
      {
        SDKResponseCallback.onCallJSFunction(dataStr);
      }
    }, delayMillis);
  }
}
