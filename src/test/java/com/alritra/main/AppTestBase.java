/*
 * Gives each test a freshly set-up GameActivity and helpers to run calls and read results.
 * Standard output is captured per test, and each line starting with SENT is parsed as a reply to
 * the game. logged searches Robolectric's log by tag.
 */
package com.alritra.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Launches the app as Android does (AppContext, then GameActivity) before each test, and reads
 * the replies that the Unity stand-in prints for the game.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	private static final String SENT = "UnitySendMessage Framework4Unity OnJavaMessage ";
	private final ByteArrayOutputStream out_ = new ByteArrayOutputStream();
	private PrintStream stdout_;
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;

	@Before
	public void launch() {
		stdout_ = System.out;
		// Replaced before setup so replies sent during launch are kept too; restoreOut puts the
		// real stream back.
		System.setOut(new PrintStream(out_, true));
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void restoreOut() {
		System.setOut(stdout_);
	}

	/** The game's script calling callSDKFunction, and the main looper running what it posted. */
	protected static void call(String json) {
		FrameworkHelper.callSDKFunction(json);
		// Runs everything posted to the main looper, so replies sent through a handler exist
		// before the test reads them.
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected List<JSONObject> replies() throws Exception {
		List<JSONObject> replies = new ArrayList<JSONObject>();
		for (String line : out_.toString("UTF-8").split("\n")) {
			if (line.startsWith(SENT)) {
				replies.add(new JSONObject(line.substring(SENT.length())));
			}
		}
		return replies;
	}

	protected JSONObject lastReply() throws Exception {
		List<JSONObject> replies = replies();
		// Throws IndexOutOfBoundsException when nothing has been sent yet.
		return replies.get(replies.size() - 1);
	}

	protected static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Matches a substring of the message, so a test can check one field of a longer line.
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}
}
