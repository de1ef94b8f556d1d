/*
 * Singleton that starts a diamond purchase through the AloneSdk pay API and turns the asynchronous
 * result into a JSON message for the JavaScript side. payDiamond builds a PayReq, and its callback
 * maps the response code to one of the pay response types. processPayResult then wraps the text
 * with that type and sends it through SDKResponseCallback.onCallJSFunction.
 */
package com.alritra.libs.sdk;

import com.alritra.alonesdk.AloneSdk;
import com.alritra.alonesdk.Callback;
import com.alritra.alonesdk.Response;
import com.alritra.alonesdk.pay.PayReq;
import com.alritra.framework.util.Log;

import org.json.JSONException;

public class PayDelegate {
  private static final String TAG = SNSDelegate.class.getSimpleName();
  /**
   * Created eagerly when the class loads, so getInstance never needs setup.
   */
  private static PayDelegate instance_ = new PayDelegate();
  
  private PayDelegate() {}
  
  /**
   * Builds a message with cmd and msg and sends it. A JSONException is printed, but the message is
   * still sent with whatever fields were already set.
   */
  private void processPayResult(String msg, SDKResponseCallback.SDKResponseType cmd)
  {
    JsonWrapper wrapper = new JsonWrapper();
    try {
      wrapper.setCmd(cmd);
      wrapper.set("msg", msg);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    SDKResponseCallback.onCallJSFunction(wrapper.getJsonStr());
  }
  
  public void payDiamond(String cpOrder, String price, String diamondId, String diamondName, String diamondCount, String uid, String gameId, String gotPriceVsCoinTip) 
  {
    Log.d(TAG, "支付，payDiamond,cpOrder is:"+cpOrder+",price is:"+price+",diamondId is:"+diamondId+",diamondName is:"+diamondName+",uid is:"+uid+"gameId is:"+gameId);
    // The payment type is fixed to "googleiab" and extras are null; the other fields come straight
    // from the arguments.
    PayReq payReq = PayReq.newBuilder().withCpOrderId(cpOrder).withPrice(price).withProdCount(diamondCount).withProdId(diamondId).
        withProductName(diamondName).withUserId(uid).withGameId(gameId).withPayType("googleiab").withExtras(null).build();
    AloneSdk.getAloneApi().pay(payReq, new Callback<String>() {
       @Override
       public void call(int status, Response<String> response) {
           // 23: paid, 24: failed, 25: cancelled
           if (status == 0 && response.code == 23){
             Log.d(TAG, "支付,pay ok!");
             // Only success forwards response.data; every other branch forwards response.msg.
             processPayResult(response.data, SDKResponseCallback.SDKResponseType.pay_diamond_success_ret);
          
           }else if(status == 0 && response.code == 24){
             Log.d(TAG, "支付,pay failed111!");
             processPayResult(response.msg, SDKResponseCallback.SDKResponseType.pay_diamond_failed_ret);
           }else if(status == 0 && response.code == 25){
             Log.d(TAG, "支付,pay cancel!");
             // A cancel is reported with buy_cancel_ret, not with a pay_diamond type.
             processPayResult(response.msg, SDKResponseCallback.SDKResponseType.buy_cancel_ret);
          
           }else{ 
             // This branch catches everything else, including any nonzero status. For example,
             // status 1 with code 23 is still reported as pay_diamond_failed_ret.
             Log.d(TAG, "支付,pay failed222!");
             processPayResult(response.msg, SDKResponseCallback.SDKResponseType.pay_diamond_failed_ret);
          
           }   
       }});
  }
  
  public void buyCoinDirect(String exchangeId, String count, String price, String pid, String pOrder) 
  {
    Log.d(TAG, "buyCoinDirect......");
  }
  
  
  public static PayDelegate getInstance() {                       
    return instance_;                                                        
  }
}
