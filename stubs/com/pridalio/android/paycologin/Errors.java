// Stand-in for the PAYCO login SDK.
package com.pridalio.android.paycologin;

public enum Errors {
	ERROR_NETWORK(-100);

	private final int errorCode;

	Errors(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
