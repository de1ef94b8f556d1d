package com.alritra.alonesdk;

/**
 * Stand-in for AloneSdk's settings: keeps the log switches the game sets.
 */
public class AloneConfig {
	private boolean logEnable_ = true;
	private boolean biLogEnable_ = true;

	public void setLogEnable(boolean enable) {
		logEnable_ = enable;
	}

	public void setBiLogEnable(boolean enable) {
		biLogEnable_ = enable;
	}
}
