// Stand-in for the PAYCO login SDK.
package com.pridalio.android.paycologin;

public interface OnLogoutListener {
	void onLogout();

	void onFail(PaycoLoginError paycoLoginError);
}
