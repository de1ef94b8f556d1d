package com.alritra.main;

import com.alritra.fishframework.R;

/**
 * Aliases for resource ids in com.alritra.fishframework.R, reachable from this package under one
 * name. af_dev_key points at the differently named afDevKey_sframe.
 */
public final class IR {

	public static final class string {
		public static final int alert_title = R.string.alert_title;
		public static final int alert_button = R.string.alert_button;
		public static final int af_dev_key = R.string.afDevKey_sframe;
	}

	public static final class style {

	}

	public static final class attr {

	}

	public static final class layout {
		public static final int pop_window_web_layout = R.layout.pop_window_web_layout;
	}

	public static final class anim {

	}

	public static final class drawable {
		public static final int icon = R.drawable.icon;
		public static final int splash_alritra = R.drawable.splash_alritra;
	}

	public static final class id {
		public static final int pop_window_webview = R.id.pop_window_webview;
		public static final int pop_window_close = R.id.pop_window_close;
	}

}
