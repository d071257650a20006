// Stand-in for the game platform.
package com.hangame.hsp.auth.login;

import com.hangame.hsp.HSPResult;

public class HSPSilosService {
	private static HSPResult loginResult;

	public static void setLoginResult(HSPResult result) {
		loginResult = result;
	}

	public static HSPResult getLoginResult() {
		return loginResult;
	}
}
