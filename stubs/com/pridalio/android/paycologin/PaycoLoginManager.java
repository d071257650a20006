// Stand-in for the PAYCO login SDK.
package com.pridalio.android.paycologin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.pridalio.android.paycologin.env.ServerUrl;

import java.util.Hashtable;

public class PaycoLoginManager {
	private static final String TAG = "PaycoLoginManager";
	private static final String ACCESS_TOKEN = "accessToken";
	private static final int REQUEST_LOGIN = 7401;
	private static final PaycoLoginManager instance = new PaycoLoginManager();

	private SharedPreferences preferences;
	private OnLoginListener loginListener;

	public static PaycoLoginManager getInstance() {
		return instance;
	}

	public void init(Activity activity, PaycoLoginManagerConfiguration configuration) {
		preferences = activity.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		ServerUrl.setEnvType(configuration.envType);
		Log.d(TAG, "init envType=" + configuration.envType + " debug=" + configuration.debug);
	}

	public String getAccessToken() {
		return preferences.getString(ACCESS_TOKEN, null);
	}

	public void login(Activity activity, OnLoginListener listener) {
		loginListener = listener;
		activity.startActivityForResult(new Intent("com.pridalio.android.paycologin.LOGIN"), REQUEST_LOGIN);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_LOGIN) {
			return;
		}
		Intent result = data == null ? new Intent() : data;
		if (result.hasExtra("errorCode")) {
			loginListener.onFail(new PaycoLoginError(result.getIntExtra("errorCode", 0),
					result.getStringExtra("errorMessage"), result.getStringExtra("displayMessage")));
		} else if (resultCode == Activity.RESULT_OK && result.getStringExtra(ACCESS_TOKEN) != null) {
			preferences.edit().putString(ACCESS_TOKEN, result.getStringExtra(ACCESS_TOKEN)).apply();
			Bundle extras = result.getExtras();
			Hashtable<String, String> extraInfo = new Hashtable<>();
			for (String key : extras.keySet()) {
				if (!key.equals(ACCESS_TOKEN) && extras.get(key) instanceof String) {
					extraInfo.put(key, extras.getString(key));
				}
			}
			loginListener.onLogin(new PaycoLoginExtraResult(extraInfo));
		} else {
			loginListener.onCancel();
		}
	}

	public void logout(OnLogoutListener listener) {
		if (getAccessToken() == null) {
			listener.onFail(new PaycoLoginError(-1, "not logged in", "Nobody is logged in."));
			return;
		}
		preferences.edit().remove(ACCESS_TOKEN).apply();
		listener.onLogout();
	}
}
