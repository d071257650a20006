// Stand-in for the PAYCO login SDK.
package com.pridalio.android.paycologin.env;

import com.pridalio.android.paycologin.EnvType;

public class ServerUrl {
	private static EnvType envType = EnvType.REAL;

	public static void setEnvType(EnvType type) {
		envType = type;
	}

	private static String getBaseUrl() {
		return envType == EnvType.DEMO ? "https://alpha-id.pridalio.com" : "https://id.pridalio.com";
	}

	public static String getMemberApiUrl() {
		return getBaseUrl() + "/member";
	}

	public static String getAuthApiUrl() {
		return getBaseUrl() + "/auth";
	}
}
