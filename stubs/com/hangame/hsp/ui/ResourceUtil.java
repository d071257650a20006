// Stand-in for the game platform.
package com.hangame.hsp.ui;

import android.content.Context;

public class ResourceUtil {
	private static Context context;

	public static void setContext(Context applicationContext) {
		context = applicationContext;
	}

	public static Context getContext() {
		return context;
	}
}
