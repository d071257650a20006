// Stand-in for the PAYCO login SDK.
package com.pridalio.android.paycologin;

public class PaycoLoginManagerConfiguration {
	EnvType envType = EnvType.REAL;
	boolean debug;

	public static class Builder {
		private final PaycoLoginManagerConfiguration configuration = new PaycoLoginManagerConfiguration();

		public Builder setServiceProviderCode(String serviceProviderCode) {
			return this;
		}

		public Builder setClientId(String clientId) {
			return this;
		}

		public Builder setClientSecret(String clientSecret) {
			return this;
		}

		public Builder setAppName(String appName) {
			return this;
		}

		public Builder setEnvType(EnvType envType) {
			configuration.envType = envType;
			return this;
		}

		public Builder setDebug(boolean debug) {
			configuration.debug = debug;
			return this;
		}

		public PaycoLoginManagerConfiguration build() {
			return configuration;
		}
	}
}
