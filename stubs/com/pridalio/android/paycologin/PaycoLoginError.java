// Stand-in for the PAYCO login SDK.
package com.pridalio.android.paycologin;

public class PaycoLoginError {
	private final int errorCode;
	private final String errorMessage;
	private final String displayMessage;

	public PaycoLoginError(int errorCode, String errorMessage, String displayMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.displayMessage = displayMessage;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getDisplayMessage() {
		return displayMessage;
	}
}
