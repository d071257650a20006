// Stand-in for the game platform.
package com.hangame.hsp;

public class HSPResult {
	private final String service;
	private final int code;
	private final int detailCode;
	private final String detailMessage;

	private HSPResult(String service, int code, int detailCode, String detailMessage) {
		this.service = service;
		this.code = code;
		this.detailCode = detailCode;
		this.detailMessage = detailMessage;
	}

	public static HSPResult getResult(String service, int code) {
		return getResult(service, code, 0, null);
	}

	public static HSPResult getResult(String service, int code, int detailCode, String detailMessage) {
		return new HSPResult(service, code, detailCode, detailMessage);
	}

	public boolean isSuccess() {
		return code == 0;
	}

	@Override
	public String toString() {
		return "HSPResult[service=" + service + ", code=" + code + ", detailCode=" + detailCode
				+ ", detailMessage=" + detailMessage + "]";
	}
}
