// Stand-in for the game platform.
package com.hangame.hsp.auth.lnc;

import com.hangame.hsp.HSPConfiguration;

import java.util.Map;

public class LncInfoManager {
	public static LncIdpInfo getIdpInfo(String name) {
		return new LncIdpInfo(HSPConfiguration.getSettings().getProperty(name + ".id"),
				HSPConfiguration.getSettings().getProperty(name + ".secret"));
	}

	public static String getIdpClientId() {
		return HSPConfiguration.getSettings().getProperty("idpClientId");
	}

	public static Map<Object, Object> getLoginUrlMap() {
		return HSPConfiguration.getSettings();
	}
}
