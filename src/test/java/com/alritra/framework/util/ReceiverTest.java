/*
 * Drives broadcast receivers and system-facing helpers inside the launched test app. It covers
 * alarms that post a notification only while the game is in the background, battery and
 * connectivity broadcasts feeding SystemInfo, file hashing, MIUI detection, permission checks and
 * Log.Alert. Each test sends a broadcast or changes a shadow service and runs the main looper. It
 * then checks the notification, log line, dialog or value that resulted.
 */
package com.alritra.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.alritra.component.util.Utils;
import com.alritra.libs.tools.MIUIUtils;
import com.alritra.main.AppTestBase;
import com.alritra.main.FrameworkHelper;
import com.alritra.main.GameActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

public class ReceiverTest extends AppTestBase {

	/**
	 * Sends the alarm with a title key and content, runs the looper so the receiver finishes, and
	 * returns every notification posted so far.
	 */
	private List<Notification> sendAlarm() {
		activity.sendBroadcast(new Intent(activity, AlarmReceiver.class).putExtra("key", "Gift").putExtra("content", "Come back"));
		idle();
		return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void alarmInBackgroundPostsNotificationThatRelaunchesGame() throws Exception {
		// Pausing the activity puts the game in the background, which is what makes the alarm
		// post.
		controller.pause();
		List<Notification> posted = sendAlarm();
		assertEquals(1, posted.size());
		assertEquals("Gift", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Come back", posted.get(0).extras.getString(Notification.EXTRA_TEXT));

		// Firing the notification's PendingIntent must start GameActivity again.
		posted.get(0).contentIntent.send();
		idle();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(new ComponentName(activity, GameActivity.class), started.getComponent());
	}

	@Test
	public void alarmInForegroundPostsNothing() throws Exception {
		// Waits 2.1 seconds of real time before the alarm, then expects no notification while the
		// game is still resumed.
		Thread.sleep(2100);
		assertTrue(sendAlarm().isEmpty());
	}

	@Test
	public void batteryBroadcastSetsBatteryLevel() {
		// Before any battery broadcast the level reads 100; level 45 on scale 50 then gives 45 /
		// 50 × 100 = 90.
		assertEquals(100f, SystemInfo.getInstance().getBatteryLevel(), 0.001f);
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50));
		idle();
		assertEquals(90f, SystemInfo.getInstance().getBatteryLevel(), 0.001f);
	}

	@Test
	public void fileMd5KeepsLeadingZeros() throws Exception {
		File file = new File(activity.getFilesDir(), "game6.txt");
		FileOutputStream out = new FileOutputStream(file);
		out.write("game6".getBytes("UTF-8"));
		out.close();
		// The expected digest begins with "00", so the hex output has to keep two digits for every
		// byte; a directory yields an empty string.
		assertEquals("00b3a7c6ca7f1f2e65759713d6045f25", FileManager.getInstance().getFileMD5(file));
		assertEquals("", FileManager.getInstance().getFileMD5(activity.getFilesDir()));
	}

	@Test
	public void networkChangeActsOnlyOnceFrameworkLoaded() {
		// The first connectivity change arrives before the framework is marked loaded, and it is
		// only logged as such.
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		assertTrue(logged("NetworkChangeReceiver", "framework not loaded"));
		FrameworkHelper.enableFrameworkLoaded();
		assertTrue(FrameworkHelper.isFrameworkLoaded());
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		assertTrue(logged("NetworkChangeReceiver", "network change: framework loaded"));
	}

	@Test
	public void networkChecksFollowTheNetworks() {
		ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
		SystemInfo info = SystemInfo.getInstance();
		// A connected EDGE mobile network counts as connected, mobile and 2G, but not Wi-Fi.
		NetworkInfo edge = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
				TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED);
		connectivity.setActiveNetworkInfo(edge);
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, edge);
		assertTrue(info.isNetworkConnected());
		assertTrue(info.isMobileConnected());
		assertTrue(info.is2GNetwork());
		assertFalse(info.isWIFIConnected());

		connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(info.isMobileConnected());

		// With no active or mobile network info at all, each of these checks falls back to false.
		connectivity.setActiveNetworkInfo(null);
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		assertFalse(info.isNetworkConnected());
		assertFalse(info.isMobileConnected());
		assertFalse(info.is2GNetwork());
	}

	@Test
	public void deviceFactsComeFromSystem() {
		assertTrue(SystemInfo.getInstance().getCpuInfo().contains("processor"));
		assertTrue(SystemInfo.getInstance().getTotalMemory() > 0);
		assertFalse(MIUIUtils.isMIUI());
		// isMIUI turns true once the system property has any non-empty value.
		ShadowSystemProperties.override("ro.miui.ui.version.name", "V12");
		assertTrue(MIUIUtils.isMIUI());
	}

	@Test
	public void checkHasPermissionFollowsGrants() {
		assertFalse(Utils.checkHasPermission(activity, Manifest.permission.CAMERA));
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		assertTrue(Utils.checkHasPermission(activity, Manifest.permission.CAMERA));
	}

	@Test
	public void logAlertLogsWithoutContextAndShowsDialogWithOne() throws Exception {
		// Log keeps a static context_. Clearing it by reflection makes Log.Alert fall back to a
		// log line under the title tag, with no dialog.
		Field context = Log.class.getDeclaredField("context_");
		context.setAccessible(true);
		context.set(null, null);
		Log.Alert("Title", "Message");
		assertTrue(logged("Title", "Message"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		try {
			Log.init(activity);
			Log.Alert("Title", "Message");
			assertEquals("Message", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		} finally {
			// Cleared again so later tests start without Log holding this activity.
			context.set(null, null);
		}
	}
}
