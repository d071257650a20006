// Stand-in for the game platform.
package com.hangame.hsp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.hangame.hsp.ui.ResourceUtil;

public class PreferenceUtil {
	public static SharedPreferences getPreferencesWithPackageNm(Context context) {
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public static void savePreference(SharedPreferences preferences, String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	public static void savePreferenceWithPackg(String key, String value) {
		savePreference(getPreferencesWithPackageNm(ResourceUtil.getContext()), key, value);
	}
}
