// Stand-in for the game platform.
package com.toastgamenew.hsp.auth.login;

import com.hangame.hsp.HSPResult;

public abstract class LoginUtilCB {
	protected abstract void onIdpLogout();

	protected abstract void onOAuthLoginListener(HSPResult result);
}
