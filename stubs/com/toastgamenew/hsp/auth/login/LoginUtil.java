// Stand-in for the game platform.
package com.toastgamenew.hsp.auth.login;

import android.net.Uri;

import com.hangame.hsp.HSPResult;
import com.hangame.hsp.util.Log;
import com.hangame.hsp.util.StringUtil;

public class LoginUtil {
	private static final String TAG = "LoginUtil";
	private static LoginUtilCB idpCallback;

	public static void loginByOAuthWithTokenUrl(String url, LoginUtilCB cb) {
		Log.d(TAG, "loginByOAuthWithTokenUrl : " + url);
		boolean hasToken = !StringUtil.isEmpty(Uri.parse(url).getQueryParameter("snsToken"));
		idpCallback = cb;
		cb.onOAuthLoginListener(HSPResult.getResult("LOGINSERVICE", hasToken ? 0 : -2130653182));
	}

	public static void handleResult(HSPResult result) {
		Log.d(TAG, "handleResult : " + result);
	}

	public static void logout() {
		if (idpCallback != null) {
			idpCallback.onIdpLogout();
			idpCallback = null;
		}
	}
}
