/*
 * Shows a modal native dialog through one shared instance. setContext must run first, since both
 * the builder and the fallback strings read context_. Each button that is present gets its own
 * listener. That listener logs its fixed index and forwards it to
 * FrameworkHelper.onClickedAlertButton, so the game learns which button closed the dialog.
 */
package com.alritra.framework.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.alritra.main.FrameworkHelper;
import com.alritra.main.IR;

/**
 * 原生对话框。Buttons 0, 1 and 2 are the positive, negative and neutral buttons; a click reports
 * its index to FrameworkHelper.onClickedAlertButton.
 */
public class Alert {

	static final String TAG = Alert.class.getSimpleName();

	static Alert instance_ = new Alert();

	private Context context_ = null;

	private Alert() {
	}

	public static Alert getInstance() {
		return instance_;
	}

	public void setContext(Context context) {
		context_ = context;
	}

	/**
	 * A missing title, or no button at all, is filled from the alert_title and alert_button
	 * resources.
	 */
	public void showAlert(String title, String content, String button0, String button1, String button2) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context_);
		builder.setTitle(Validator.isValidString(title) ? title : context_.getString(IR.string.alert_title));
		builder.setMessage(content);
		// Back presses and outside touches cannot dismiss it, so the dialog closes only through a
		// button and the game hears a click.
		builder.setCancelable(false);
		// For example, showAlert("", "Msg", null, "", null) has no usable button, so button0 takes
		// the alert_button string and one positive button appears.
		if (!Validator.isValidString(button0) && !Validator.isValidString(button1) && !Validator.isValidString(button2)) {
			button0 = context_.getString(IR.string.alert_button);
		}
		if (Validator.isValidString(button0)) {
			builder.setPositiveButton(button0, listener(0));
		}
		if (Validator.isValidString(button1)) {
			builder.setNegativeButton(button1, listener(1));
		}
		if (Validator.isValidString(button2)) {
			builder.setNeutralButton(button2, listener(2));
		}
		builder.show();
	}

	private DialogInterface.OnClickListener listener(final int index) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Log.d(TAG, "alert button clicked: " + index);
				FrameworkHelper.onClickedAlertButton(index);
			}
		};
	}
}
