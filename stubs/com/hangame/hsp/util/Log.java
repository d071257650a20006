// Stand-in for the game platform.
package com.hangame.hsp.util;

public class Log {
	public static void d(String tag, String message) {
		android.util.Log.d(tag, message);
	}

	public static void e(String tag, String message) {
		android.util.Log.e(tag, message);
	}
}
