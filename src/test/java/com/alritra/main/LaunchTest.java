/*
 * Robolectric tests that drive GameActivity through launch, new intents, pause and resume, stop
 * and destroy, and a configuration change, then check what FrameworkHelper, SDKManager, the power
 * manager and the log show. They use the activity, controller and helpers (call, lastReply,
 * logged) that AppTestBase provides, so each test starts from an activity the base class has
 * already set up.
 */
package com.alritra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;

import com.alritra.libs.sdk.SDKManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

import java.time.Duration;

public class LaunchTest extends AppTestBase {

	@Test
	public void launchJoinsAppActivityAndCommandTable() throws Exception {
		assertSame(RuntimeEnvironment.getApplication(), AppContext.getInstance());
		assertEquals("com.alritra.fishframework", AppContext.getInstance().getCurProcessName());
		assertSame(activity, FrameworkHelper.getContext());
		NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNotNull(notifications.getNotificationChannel("alritra_notification"));
		// The launch done by the base class must already have logged event 10001 with the flag 1;
		// the relaunch below must log the same event with 0.
		assertTrue(logged("AloneSdk", "BI report 10001 [1]"));
		// The command goes in as JSON text, and its answer is read back through lastReply, whose
		// cmd field names the reply.
		call("{\"cmd\":\"loginByToken\",\"token\":\"abc\",\"loginType\":\"tyGuest\"}");
		assertEquals("login_success_ret", lastReply().getString("cmd"));

		// Once logged in, a later start is no longer a new user.
		ShadowLog.clear();
		// setup() takes a second GameActivity through create, start and resume, so its launch work
		// runs again against the login stored just above.
		Robolectric.buildActivity(GameActivity.class).setup();
		assertTrue(logged("AloneSdk", "BI report 10001 [0]"));
	}

	@Test
	public void schemeUrlAndBootParamsComeFromLaunchAndNewIntent() {
		Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("fish://room?id=1")).putExtra("tuyoofishcmd", "{\"room\":1}");
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, launch).setup();
		assertEquals("fish://room?id=1", SDKManager.schemeStr);
		// A null here shows the URL was taken out of the intent once SDKManager had copied it, not
		// just read.
		assertNull(game.get().getIntent().getData());
		assertEquals("{\"room\":1}", FrameworkHelper.getAppBootParams());

		// The activity is paused around newIntent to follow Android's order of onPause,
		// onNewIntent, onResume. After resume, both the scheme URL and the boot params must hold
		// the room 2 values.
		game.pause();
		game.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("fish://room?id=2")).putExtra("tuyoofishcmd", "{\"room\":2}"));
		game.resume();
		assertEquals("fish://room?id=2", SDKManager.schemeStr);
		assertEquals("{\"room\":2}", FrameworkHelper.getAppBootParams());
	}

	@Test
	public void pauseAndResumeFlipForegroundFlagsAndScreenLock() throws Exception {
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(FrameworkHelper.getIsGameForeGround());
		// getIsGameForeGround is true at once, but isForeGround turns true only after a delay that
		// ends within the 2100 ms of real time the sleep waits.
		assertFalse(FrameworkHelper.isForeGround());
		Thread.sleep(2100);
		assertTrue(FrameworkHelper.isForeGround());

		controller.pause();
		// Pausing must release the wake lock and clear both foreground flags. Resume must take the
		// lock again and set the game flag; isForeGround is not checked after resume.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertFalse(FrameworkHelper.isForeGround());
		assertFalse(FrameworkHelper.getIsGameForeGround());

		controller.resume();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(FrameworkHelper.getIsGameForeGround());
	}

	@Test
	public void stopRestartResultBackAndDestroyRun() {
		// Runs each lifecycle step from pause back to resume, so every hook is called once with
		// nothing thrown.
		controller.pause().stop().restart().start().resume();
		// A null result intent is passed, and the activity must still log the request code.
		activity.onActivityResult(1001, Activity.RESULT_OK, null);
		assertTrue(logged("GameActivity", "requestCode = 1001"));
		// onBackPressed must finish the activity; destroy is then reached through the usual pause
		// and stop.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy();
		assertTrue(activity.isDestroyed());
	}

	@Test
	public void configurationChangeRunsOnFinishViewChanged100msLater() {
		activity.changeViewMode(1);
		assertTrue(activity.gameChangeViewModeFlag_);
		// A copy of the current configuration is changed only in its orientation, so the change
		// the controller delivers is a switch to portrait.
		Configuration portrait = new Configuration(activity.getResources().getConfiguration());
		portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
		controller.configurationChange(portrait);
		// After 99 ms of main-looper time the flag must still be set, and one more millisecond
		// must clear it. This pins the work on finishing the view change to a post delayed by
		// exactly 100 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
		assertTrue(activity.gameChangeViewModeFlag_);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertFalse(activity.gameChangeViewModeFlag_);
	}
}
