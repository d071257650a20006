// Stand-in for the game platform.
package com.hangame.hsp;

import android.app.Activity;

import com.hangame.hsp.ui.ResourceUtil;

public class HSPCore {
	private static HSPCore instance;
	private final Activity gameActivity;

	private HSPCore(Activity gameActivity) {
		this.gameActivity = gameActivity;
	}

	public static void createInstance(Activity gameActivity) {
		ResourceUtil.setContext(gameActivity.getApplicationContext());
		HSPConfiguration.load(gameActivity);
		instance = new HSPCore(gameActivity);
	}

	public static HSPCore getInstance() {
		return instance;
	}

	public Activity getGameActivity() {
		return gameActivity;
	}
}
