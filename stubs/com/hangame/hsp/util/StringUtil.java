// Stand-in for the game platform.
package com.hangame.hsp.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class StringUtil {
	public static boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}

	public static String getUrlEncodedString(String value) {
		return URLEncoder.encode(value, StandardCharsets.UTF_8);
	}
}
