// Stand-in for the game platform.
package com.hangame.hsp;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class HSPConfiguration {
	private static final HSPConfiguration instance = new HSPConfiguration();
	private static final Properties settings = new Properties();

	static void load(Context context) {
		settings.clear();
		try (InputStream in = context.getAssets().open("hsp.properties")) {
			settings.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static HSPConfiguration getInstance(Context context) {
		return instance;
	}

	public static Properties getSettings() {
		return settings;
	}

	public String getDebugLevel() {
		return settings.getProperty("debugLevel");
	}
}
