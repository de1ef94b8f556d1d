/*
 * Boots the app under Robolectric with mounted external storage and disk figures taken from the
 * host machine, then replays a call script against FrameworkHelper. For each line it finds a
 * public static method by name and argument count and converts the text arguments to its parameter
 * types. It then invokes the method, runs the main looper, and prints the result and any newly
 * shown dialog to standard output.
 */
package com.alritra.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * The start: does the host's part (Android launches AppContext, then GameActivity), then stands in
 * for the game's scripts and plays the FrameworkHelper calls of the file named by -Dcalls, one a
 * line, the method name and its arguments separated by tabs. Run only when named:
 * mvn -B -q test -Dtest=GameStart -Dcalls=calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	@Test
	public void start() throws Exception {
		// Log output goes to standard output so it lands among the printed call results.
		ShadowLog.stream = System.out;
		// A phone's mounted external storage with its OBB folder, and the real disk figures.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File sdcard = ShadowEnvironment.addExternalDir("sdcard");
		ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
		for (File dir : new File[] {RuntimeEnvironment.getApplication().getCacheDir(), sdcard}) {
			// Real usable and total bytes are turned into blocks of ShadowStatFs.BLOCK_SIZE, so
			// capacity queries report the host's disk.
			int available = (int) (dir.getUsableSpace() / ShadowStatFs.BLOCK_SIZE);
			ShadowStatFs.registerStats(dir, (int) (dir.getTotalSpace() / ShadowStatFs.BLOCK_SIZE), available, available);
		}
		Robolectric.buildActivity(GameActivity.class).setup();
		String calls = System.getProperty("calls");
		// Without -Dcalls the test ends after the launch.
		if (calls == null) {
			return;
		}
		AlertDialog shownDialog = null;
		BufferedReader reader = new BufferedReader(new FileReader(calls));
		for (String line; (line = reader.readLine()) != null; ) {
			if (line.trim().isEmpty()) {
				continue;
			}
			// The -1 limit keeps trailing empty fields, so "showAlert\tT\tBody\tOK\t\t" still
			// gives five arguments, two of them empty strings.
			String[] parts = line.split("\t", -1);
			Method method = find(parts[0], parts.length - 1);
			Class<?>[] types = method.getParameterTypes();
			Object[] args = new Object[types.length];
			for (int i = 0; i < types.length; i++) {
				args[i] = convert(types[i], parts[i + 1]);
			}
			Object result = method.invoke(null, args);
			shadowOf(Looper.getMainLooper()).idle();
			// Wrapping the result lets arrays print their contents. Stripping the outer brackets
			// turns [[b, f.txt]] into [b, f.txt], and a void call prints null.
			String shown = Arrays.deepToString(new Object[] {result});
			System.out.println("call " + line.replace('\t', ' ') + " -> " + shown.substring(1, shown.length() - 1));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// A dialog is printed once, when it first appears showing.
			if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
				System.out.println("dialog " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
				shownDialog = dialog;
			}
		}
		reader.close();
	}

	private static Method find(String name, int argCount) {
		// Returns the first match in getMethods order, so overloads with the same argument count
		// cannot be told apart.
		for (Method method : FrameworkHelper.class.getMethods()) {
			if (method.getName().equals(name) && method.getParameterTypes().length == argCount
					&& Modifier.isStatic(method.getModifiers())) {
				return method;
			}
		}
		throw new IllegalArgumentException("no FrameworkHelper." + name + " with " + argCount + " arguments");
	}

	private static Object convert(Class<?> type, String value) {
		if (type == int.class) {
			return Integer.parseInt(value);
		}
		if (type == boolean.class) {
			// Any text other than true, in any case, becomes false.
			return Boolean.parseBoolean(value);
		}
		if (type == double.class) {
			return Double.parseDouble(value);
		}
		// Every other parameter type receives the raw string.
		return value;
	}
}
