/*
 * Calls FrameworkHelper's static bridge methods directly, the way the game's scripts do, and
 * checks their effects on a launched GameActivity. It covers dialogs, resource and file access,
 * vibration, intents, orientation, installed-app lookups, device and config queries, manifest
 * metadata and reading from an OBB archive. Robolectric shadows supply the package manager,
 * vibrator, file system statistics and notification manager.
 */
package com.alritra.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;

import com.alritra.framework.util.FileManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowVibrator;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BridgeTest extends AppTestBase {

	@Test
	public void showAlertClickReportsButtonAndFillsDefaults() {
		// An empty button2 leaves out the neutral button, and a click on the negative one reports
		// index 1.
		FrameworkHelper.showAlert("Title", "Body", "A", "B", "");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Body", shadowOf(dialog).getMessage().toString());
		assertFalse(dialog.getButton(DialogInterface.BUTTON_NEUTRAL).isShown());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(logged("Alert", "alert button clicked: 1"));

		// With an empty title and no buttons, the title and the single positive button come from
		// the app's string resources.
		FrameworkHelper.showAlert("", "Body", "", "", "");
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Notice", shadowOf(dialog).getTitle().toString());
		assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void readFromResourcePrefersHotUpdateFolder() throws Exception {
		// The bundled frame.json is read first. Once the same relative path exists under the game
		// resources folder, that copy is returned instead.
		assertTrue(FrameworkHelper.readFromResource("src/frame.json").contains("\"gameId\": 28"));
		File hot = new File(FileManager.getInstance().getGameResourcesPath(activity) + "src/frame.json");
		hot.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(hot);
		out.write("{\"hot\":1}".getBytes("UTF-8"));
		out.close();
		assertEquals("{\"hot\":1}", FrameworkHelper.readFromResource("src/frame.json"));
	}

	@Test
	public void fileCallsManageAFolderTree() {
		String root = FrameworkHelper.getWritablePath(false) + "/tree";
		assertEquals(activity.getCacheDir().getAbsolutePath(), FrameworkHelper.getWritablePath(false));
		assertTrue(FrameworkHelper.createDir(root + "/a/b"));
		// createDir and createFile return false when the target already exists.
		assertFalse(FrameworkHelper.createDir(root + "/a/b"));
		assertTrue(FrameworkHelper.createFile(root + "/a/f.txt"));
		assertFalse(FrameworkHelper.createFile(root + "/a/f.txt"));
		String[] files = FrameworkHelper.listSubFiles(root + "/a");
		Arrays.sort(files);
		assertArrayEquals(new String[] {"b", "f.txt"}, files);
		// deleteFile removes the whole tree and returns false once nothing is left to delete.
		assertTrue(FrameworkHelper.deleteFile(root));
		assertFalse(new File(root).exists());
		assertFalse(FrameworkHelper.deleteFile(root));

		// The stats give 2000 total blocks with 1000 available. At Robolectric's 4096-byte block,
		// 1000 × 4096 = 4,096,000 bytes, and 4,096,000 / 1,048,576 = 3.90625, so the capacity is
		// in mebibytes.
		ShadowStatFs.registerStats(activity.getCacheDir(), 2000, 1000, 1000);
		assertEquals(3.90625, FrameworkHelper.getAvailableCapacity(false), 1e-9);
	}

	@Test
	public void vibrateFollowsPatternAndCancels() {
		// The pattern string is split on spaces into the delays, and a repeat of -1 plays it once.
		FrameworkHelper.vibrate("0 100 200 100", -1);
		ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
		assertArrayEquals(new long[] {0, 100, 200, 100}, vibrator.getPattern());
		assertEquals(-1, vibrator.getRepeat());
		FrameworkHelper.cancelVibrate();
		assertTrue(vibrator.isCancelled());
	}

	@Test
	public void downLoadAppByBrowserOpensOnlyAUrl() {
		FrameworkHelper.downLoadAppByBrowser("");
		assertNull(shadowOf(activity).getNextStartedActivity());
		FrameworkHelper.downLoadAppByBrowser("https://fish.example/app.apk");
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://fish.example/app.apk", view.getDataString());
	}

	@Test
	public void changeViewModeSetsOrientation() {
		FrameworkHelper.changeViewMode(1);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertEquals(1, activity.getViewModeID());
		FrameworkHelper.changeViewMode(0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertEquals(0, activity.getViewModeID());
		// Mode 2 is handled like 1, giving portrait and view mode id 1.
		FrameworkHelper.changeViewMode(2);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertEquals(1, activity.getViewModeID());
	}

	@Test
	public void thirdAppIsFoundAndOpenedOnlyWhenInstalled() throws Exception {
		ComponentName main = new ComponentName("com.other.app", "com.other.app.Main");
		// Registers a launchable activity so the package counts as installed and has a launch
		// intent.
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, launcher);

		// The upper-case package name is still found, and the reply returns appCode unchanged.
		FrameworkHelper.thirdAppInstallOrNot("COM.OTHER.APP", "other://", 3);
		idle();
		JSONObject reply = lastReply();
		assertEquals("third_app_install_ret", reply.getString("cmd"));
		assertTrue(reply.getBoolean("installed"));
		assertEquals(3, reply.getInt("appCode"));
		FrameworkHelper.thirdAppInstallOrNot("com.missing.app", "", 0);
		idle();
		assertFalse(lastReply().getBoolean("installed"));

		// A missing package starts nothing, while an installed one starts its launcher activity.
		FrameworkHelper.openThirdApp("com.missing.app", "", 0);
		assertNull(shadowOf(activity).getNextStartedActivity());
		FrameworkHelper.openThirdApp("com.other.app", "", 0);
		assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
	}

	@Test
	public void queriesAnswerFromAppAndDevice() throws Exception {
		assertEquals("aGVsbG8=", FrameworkHelper.callNicaiEncode("hello"));
		JSONObject config = new JSONObject(FrameworkHelper.getGameConfig());
		// getGameConfig returns the ids from frame.json together with device_id, phone_maker and
		// phone_model.
		assertEquals(28, config.getInt("gameId"));
		assertEquals(94, config.getInt("cloudId"));
		assertTrue(config.has("device_id") && config.has("phone_maker") && config.has("phone_model"));
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, FrameworkHelper.getDisplayWidth());
		assertEquals(activity.getResources().getDisplayMetrics().heightPixels, FrameworkHelper.getDisplayHeight());
		assertFalse(FrameworkHelper.getAppsFlyerDevID().isEmpty());

		// Push counts as enabled until the notification manager reports notifications turned off.
		assertTrue(FrameworkHelper.checkPushEnabled());
		shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
		assertFalse(FrameworkHelper.checkPushEnabled());
	}

	@Test
	public void getMetaDataValueReadsManifestMetaData() {
		// A missing channel key in the manifest metadata gives an empty string.
		assertEquals("", FrameworkHelper.getMetaDataValue("channel"));
		Bundle metaData = new Bundle();
		metaData.putString("channel", "google");
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;
		// A second GameActivity is set up so the framework reads the metadata again after it was
		// changed.
		Robolectric.buildActivity(GameActivity.class).setup();
		assertEquals("google", FrameworkHelper.getMetaDataValue("channel"));
	}

	@Test
	public void getFileDataReadsObbEntryElseAssets() throws Exception {
		// Registers an external storage folder before any OBB exists, so the first read has to
		// come from the bundled assets.
		ShadowEnvironment.addExternalDir(activity.getFilesDir() + "/sdcard");
		assertTrue(new String(FrameworkHelper.getFileData("src/frame.json"), "UTF-8").contains("\"cloudId\": 94"));
		// An OBB that lacks the assets/src/frame.json entry still leaves the assets copy in use;
		// only a matching entry is read from the archive.
		writeObb("assets/src/other.json");
		assertTrue(new String(FrameworkHelper.getFileData("src/frame.json"), "UTF-8").contains("\"cloudId\": 94"));
		writeObb("assets/src/frame.json");
		assertEquals("{\"obb\":1}", new String(FrameworkHelper.getFileData("src/frame.json"), "UTF-8"));
	}

	private void writeObb(String entry) throws Exception {
		// The archive is named main.1.<package>.obb in the app's OBB folder. Deleting it first
		// makes each call leave an archive with just the one entry.
		File obb = new File(activity.getObbDir(), "main.1.com.alritra.fishframework.obb");
		obb.getParentFile().mkdirs();
		obb.delete();
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(obb));
		zip.putNextEntry(new ZipEntry(entry));
		zip.write("{\"obb\":1}".getBytes("UTF-8"));
		zip.close();
	}
}
