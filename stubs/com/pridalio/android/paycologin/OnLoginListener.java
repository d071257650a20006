// Stand-in for the PAYCO login SDK.
package com.pridalio.android.paycologin;

public interface OnLoginListener {
	void onLogin(PaycoLoginExtraResult paycoLoginExtraResult);

	void onFail(PaycoLoginError paycoLoginError);

	void onCancel();
}
