// Stand-in for the PAYCO login SDK.
package com.pridalio.android.paycologin;

import java.util.Hashtable;

public class PaycoLoginExtraResult {
	private final Hashtable<String, String> extraInfo;

	public PaycoLoginExtraResult(Hashtable<String, String> extraInfo) {
		this.extraInfo = extraInfo;
	}

	public Hashtable<String, String> getExtraInfo() {
		return extraInfo;
	}
}
