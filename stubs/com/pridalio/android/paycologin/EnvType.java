// Stand-in for the PAYCO login SDK.
package com.pridalio.android.paycologin;

public enum EnvType {
	REAL, DEMO
}
