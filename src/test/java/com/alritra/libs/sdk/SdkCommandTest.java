/*
 * Sends JSON commands through FrameworkHelper.callSDKFunction, as the game's script would. It
 * checks the JSON replies printed for the game, the intents started, the log lines and the SDK
 * state that follow. Login, logout, payment, sharing, analytics reports, user ids, push settings
 * and error handling each get a test. The last two tests call SDKDelegate and SDKResponseCallback
 * directly.
 */
package com.alritra.libs.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.alritra.alonesdk.AloneSdk;
import com.alritra.main.AppTestBase;
import com.appsflyer.AppsFlyerProperties;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

public class SdkCommandTest extends AppTestBase {

	@Test
	public void loginByTokenSucceedsAndEmptyTokenFails() throws Exception {
		// A non-empty token logs in, and the reply echoes the token with isCreate 1.
		call("{\"cmd\":\"loginByToken\",\"token\":\"abc\",\"loginType\":\"tyGuest\"}");
		JSONObject reply = lastReply();
		assertEquals("login_success_ret", reply.getString("cmd"));
		assertEquals("abc", reply.getString("token"));
		assertEquals(1, reply.getInt("isCreate"));

		// An empty token fails with errorCode 1, and the reply's tips repeat errorInfo.
		call("{\"cmd\":\"loginByToken\",\"token\":\"\",\"loginType\":\"tyGuest\"}");
		reply = lastReply();
		assertEquals("login_failed_ret", reply.getString("cmd"));
		assertEquals(1, reply.getInt("errorCode"));
		assertEquals(reply.getString("errorInfo"), reply.getString("tips"));
	}

	@Test
	public void loginByTypeGuestSucceedsFacebookFailsAndLogoutForgets() throws Exception {
		call("{\"cmd\":\"loginByType\",\"loginType\":\"tyGuest\"}");
		JSONObject guest = lastReply();
		assertEquals("login_success_ret", guest.getString("cmd"));
		// The guest userId in the reply is also set as the AppsFlyer customer user id, and login
		// data is kept in the SDK.
		assertEquals(AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID), "" + guest.getInt("userId"));
		assertNotNull(AloneSdk.getAloneApi().getLoginDataSync(true));

		call("{\"cmd\":\"loginByType\",\"loginType\":\"facebook\"}");
		assertEquals("login_failed_ret", lastReply().getString("cmd"));

		// Logging out clears that stored login data.
		call("{\"cmd\":\"logoutAccount\"}");
		assertNull(AloneSdk.getAloneApi().getLoginDataSync(true));
	}

	@Test
	public void payDiamondRepliesByPayResult() throws Exception {
		String pay = "{\"cmd\":\"payDiamond\",\"cpOrderid\":\"order-7\",\"price\":\"0.99\",\"diamondId\":\"d1\","
				+ "\"diamondName\":\"Gems\",\"diamondCount\":\"10\",\"userId\":\"42\",\"gameId\":\"28\",\"extraParam\":\"\"}";
		// With the default pay answer the request fails. Each setPayAnswer value then changes
		// which reply the same request gets, and a success carries cpOrderid back as msg.
		call(pay);
		assertEquals("pay_diamond_failed_ret", lastReply().getString("cmd"));

		AloneSdk.getAloneApi().setPayAnswer(23);
		call(pay);
		JSONObject paid = lastReply();
		assertEquals("pay_diamond_success_ret", paid.getString("cmd"));
		assertEquals("order-7", paid.getString("msg"));

		AloneSdk.getAloneApi().setPayAnswer(25);
		call(pay);
		assertEquals("buy_cancel_ret", lastReply().getString("cmd"));

		// Without extraParam the payment is never started.
		call(pay.replace(",\"extraParam\":\"\"", ""));
		// Three requests replied, so the fourth, which lacks extraParam, sent nothing.
		assertEquals(3, replies().size());
	}

	@Test
	public void shareFacebookUrlOpensShareSheetOrFails() throws Exception {
		call("{\"cmd\":\"shareFacebookUrl\",\"message\":\"Join me\",\"shareUrl\":\"https://fish.example/invite\"}");
		assertEquals("fisin_fenxiang_s", lastReply().getString("cmd"));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The share text is the message, a space, then the URL, wrapped in a chooser intent; an
		// empty URL gives the failure reply instead.
		assertEquals("Join me https://fish.example/invite", send.getStringExtra(Intent.EXTRA_TEXT));

		call("{\"cmd\":\"shareFacebookUrl\",\"message\":\"Join me\",\"shareUrl\":\"\"}");
		assertEquals("fisin_fenxiang_f", lastReply().getString("cmd"));
	}

	@Test
	public void reportsReachFirebaseAndAppsFlyer() {
		call("{\"cmd\":\"firebaseReport\",\"userId\":\"42\",\"event\":\"level_up\"}");
		assertTrue(logged("FirebaseAnalytics", "logEvent level_up"));
		// A pay event is logged to Firebase as purchase with its revenue as value, and to
		// AppsFlyer as af_purchase with af_param_1 as the user id.
		call("{\"cmd\":\"firebaseReport\",\"userId\":\"42\",\"event\":\"pay\",\"fb_revenue\":\"0.99\",\"fb_currency\":\"USD\"}");
		assertTrue(logged("FirebaseAnalytics", "logEvent purchase"));
		assertTrue(logged("FirebaseAnalytics", "value=0.99"));

		call("{\"cmd\":\"appsflyerReport\",\"event\":\"login\",\"af_param_1\":\"42\"}");
		assertTrue(logged("FrameworkHelper", "event is:login,userId is:42"));
		call("{\"cmd\":\"appsflyerReport\",\"event\":\"pay\",\"af_param_1\":\"42\",\"af_revenue\":\"0.99\",\"af_currency\":\"USD\"}");
		assertTrue(logged("FrameworkHelper", "currency is:USDrevenue is:0.99"));
		assertTrue(logged("FrameworkHelper", "event is:af_purchase,userId is:42"));
	}

	@Test
	public void userIdsReachAppsFlyerAndPush() {
		// appsflyerSetCustomerUId sets the AppsFlyer user id directly, while firebaseSetUserId
		// reaches the push manager.
		call("{\"cmd\":\"appsflyerSetCustomerUId\",\"userId\":\"42\"}");
		assertEquals("42", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID));
		call("{\"cmd\":\"firebaseSetUserId\",\"userId\":\"43\"}");
		assertTrue(logged("PushSDKManager", "setUserId 43"));
	}

	@Test
	public void openPushStartsNotificationSettings() {
		call("{\"cmd\":\"openPush\"}");
		Intent settings = shadowOf(activity).getNextStartedActivity();
		// The settings intent names this app's package, so the user lands on its own notification
		// page.
		assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
		assertEquals("com.alritra.fishframework", settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
	}

	@Test
	public void logOnlyCommandsReachTheirDelegates() {
		call("{\"cmd\":\"jumpAppMarket\"}");
		assertTrue(logged("SNSDelegate", "jumpAppMarket"));
		// buyCoinDirect logs a userId given as a JSON number and then reaches the delegate, while
		// bindBySnsId only logs its cmd.
		call("{\"cmd\":\"buyCoinDirect\",\"userId\":12,\"prodId\":\"p\",\"prodName\":\"n\",\"prodCount\":\"1\",\"prodOrderId\":\"o\"}");
		assertTrue(logged("SDKCmd", "BuyCoinDirect-userId:12"));
		assertTrue(logged("SNSDelegate", "buyCoinDirect......"));
		call("{\"cmd\":\"bindBySnsId\",\"uid\":\"7\"}");
		assertTrue(logged("SDKCmd", "run-map:bindBySnsId"));
	}

	@Test
	public void badJsonAndMissingCmdAreLoggedAndUnknownCmdShowsDialog() throws Exception {
		// Text that is not JSON and an object without cmd are each logged, and neither shows a
		// dialog.
		call("not json");
		call("{\"token\":\"abc\"}");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(logged("SDKManager", "callJavaFunction-dataStr:NULL"));
		assertTrue(logged("SDKManager", "have not cmd key"));

		// An unknown cmd sends no reply and instead shows a dialog titled SDKManager that names
		// the cmd.
		call("{\"cmd\":\"nope\"}");
		assertTrue(replies().isEmpty());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("SDKManager", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("have not the cmd key:nope"));
	}

	@Test
	public void reportInstantLogReachesBiLogger() {
		// The first argument becomes clientid and the last becomes param6 in the JSON body, as the
		// logged report line shows.
		SDKDelegate.reportInstantLog("https://log.example/report", "c1", 42, 28, "u", "t", "7", "d", 1, 2, 3, 4, 5, 6);
		assertTrue(logged("AloneSdk", "BI reportJsonString https://log.example/report {"));
		assertTrue(logged("AloneSdk", "\"clientid\":\"c1\""));
		assertTrue(logged("AloneSdk", "\"param6\":6"));
	}

	@Test
	public void onCallJSDelaySendsAfterItsDelay() throws Exception {
		// The message stays queued on the main looper for its full 500 ms: nothing is sent at 499
		// ms, and it is delivered at 500.
		SDKResponseCallback.onCallJSDelay("{\"cmd\":\"later\"}", 500);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
		assertTrue(replies().isEmpty());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals("later", lastReply().getString("cmd"));
	}
}
