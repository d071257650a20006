/*
 * Runs a PAYCO sign-in inside a short-lived Activity and turns the resulting PAYCO access token
 * into a platform login. onCreate reads the "neid" identity-provider info, picks the REAL or DEMO
 * environment from the configured login URL and sets up PaycoLoginManager. It then either asks
 * PAYCO to log in or, if the SDK already holds a token, goes straight to tokenLogin. tokenLogin
 * saves the token and builds a tokenLogin.nhn URL that LoginUtil calls with a PaycoCB callback.
 * Failure, cancel and a finished OAuth login each end in requestDestroy, which finishes the static
 * instance at most once.
 */
package com.obdano.hsp.auth.paycologin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hangame.hsp.HSPConfiguration;
import com.hangame.hsp.HSPCore;
import com.hangame.hsp.HSPResult;
import com.hangame.hsp.auth.lnc.LncIdpInfo;
import com.hangame.hsp.auth.lnc.LncInfoManager;
import com.hangame.hsp.auth.login.HSPSilosService;
import com.hangame.hsp.ui.ResourceUtil;
import com.hangame.hsp.util.Log;
import com.hangame.hsp.util.PreferenceUtil;
import com.hangame.hsp.util.StringUtil;
import com.pridalio.android.paycologin.EnvType;
import com.pridalio.android.paycologin.Errors;
import com.pridalio.android.paycologin.OnLoginListener;
import com.pridalio.android.paycologin.OnLogoutListener;
import com.pridalio.android.paycologin.PaycoLoginError;
import com.pridalio.android.paycologin.PaycoLoginExtraResult;
import com.pridalio.android.paycologin.PaycoLoginManager;
import com.pridalio.android.paycologin.PaycoLoginManagerConfiguration;
import com.toastgamenew.hsp.auth.login.LoginUtil;
import com.toastgamenew.hsp.auth.login.LoginUtilCB;

import java.util.Hashtable;

public class PaycoLoginActivity extends Activity {

	private static final String TAG = PaycoLoginActivity.class.getSimpleName();

	/**
	 * The live Activity, kept so the static requestDestroy can finish it; onCreate sets it and
	 * requestDestroy clears it under lock.
	 */
	private static Activity instance;
	private static final Object lock = new Object();
	
	/**
	 * Marker substring: if toastLoginUrl contains it, onCreate picks the DEMO environment instead
	 * of REAL.
	 */
	public static final String ALPHA_TOKEN_LOGIN = "alpha-tid.pridalio.com/oauth/";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate is start.");
		// Set before any login call, so a callback that reaches requestDestroy can find this
		// Activity.
		instance = this;

		//설정
		mLncIdpInfo = LncInfoManager.getIdpInfo("neid");
		Log.d(TAG, "onCreate is mLncIdpInfo." + mLncIdpInfo );
		// Defaults to REAL; only a login URL containing ALPHA_TOKEN_LOGIN switches it to DEMO. The
		// cast expects the map value for "toastLoginUrl" to be a String.
		EnvType envType = EnvType.REAL;
		if (((String)LncInfoManager.getLoginUrlMap().get("toastLoginUrl")).contains(ALPHA_TOKEN_LOGIN)) {
			// alpha 환경에서는 DEMO 로 설정한다.
			envType = EnvType.DEMO;
		}

		boolean debugLvl = false;
		// The literal is the receiver, so a null debug level gives false; any value other than
		// HIGH, in any letter case, leaves SDK debug off.
		if ("HIGH".equalsIgnoreCase(HSPConfiguration.getInstance(ResourceUtil.getContext()).getDebugLevel())) {
			debugLvl = true;
		}
		Log.d(TAG, "envType : "+envType);

		// The client id and secret come from the neid provider info, and the app name is the game
		// Activity's package name, not this Activity's.
		PaycoLoginManagerConfiguration configuration = new PaycoLoginManagerConfiguration.Builder()
		.setServiceProviderCode("HANGAME")
		.setClientId(mLncIdpInfo.getId())
		.setClientSecret(mLncIdpInfo.getSecret())
		.setAppName(HSPCore.getInstance().getGameActivity().getPackageName())
		.setEnvType(envType)
		.setDebug(debugLvl)
		.build();
		
		PaycoLoginManager.getInstance().init(this, configuration);

		//PaycoLoginManager 설정이 완료된 후에 접근해야 한다.
		if (StringUtil.isEmpty(PaycoLoginManager.getInstance().getAccessToken())) {
			Log.d(TAG, "payco SDK don't have token");
			callLogin();
		} else {
			Log.d(TAG, "payco SDK already have token.");
			tokenLogin();
		}
	}

	/**
     * Activity가 종료 된후에, 그 결과를 받기 위해서 Activity의 onActivityResult 함수에 아래와 같이 추가해야 한다.
     */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PaycoLoginManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}

	// PAYCO 로그인 API 호출
	private void callLogin() {

		// Success carries on to tokenLogin, while failure and cancel close the Activity through
		// stopInLoginProcess.
		OnLoginListener onLoginListener = new OnLoginListener() {
			@Override
			public void onLogin(PaycoLoginExtraResult paycoLoginExtraResult) {
				Log.d(TAG, "[PaycoLoginManager]login onLogin() call");
				// 부가정보 항목 받기
				String servicePromotionReceiveYn = "";
				Hashtable<String, String> extraInfo = paycoLoginExtraResult.getExtraInfo();
				// servicePromotionReceiveYn keeps its initial value when the key is absent; it is
				// only logged and not passed to tokenLogin.
				if (extraInfo.size() > 0) {
					if(extraInfo.containsKey("servicePromotionReceiveYn")) {
						servicePromotionReceiveYn = extraInfo.get("servicePromotionReceiveYn");
					}
				}
				Log.d(TAG, "servicePromotionReceiveYn:" + servicePromotionReceiveYn);
				
				tokenLogin();
			}

			@Override
			public void onFail(PaycoLoginError paycoLoginError) {
				Log.d(TAG,"[PaycoLoginManager]login onFail() : " + paycoLoginError.getDisplayMessage());
				Log.d(TAG,"[PaycoLoginManager]login onFail() : " + paycoLoginError.getErrorCode());

				HSPResult res = null;
				// Network errors are reported with the fixed code 4108 and the raw error message;
				// any other error keeps PAYCO's own code with its display message. Both use the
				// same second argument.
				if(paycoLoginError.getErrorCode() == Errors.ERROR_NETWORK.getErrorCode()){
					res = HSPResult.getResult("LOGINSERVICE", -2130653182,
							4108, paycoLoginError.getErrorMessage());	
				}else{
					res = HSPResult.getResult("LOGINSERVICE", -2130653182, 
							paycoLoginError.getErrorCode(), paycoLoginError.getDisplayMessage());
				}
				stopInLoginProcess(res);
			}

			@Override
			public void onCancel() {
				// Cancel reports a fixed LOGINSERVICE result with no message, then closes the
				// Activity the same way as a failure.
				HSPResult res = HSPResult.getResult("LOGINSERVICE", 16389);
				stopInLoginProcess(res);
			}

		};

		PaycoLoginManager.getInstance().login(this, onLoginListener);
	}

	/** Login 과정에서 처리할 수 없는 경우 Activity를 종료한다.
	 * 
	 */
	public void stopInLoginProcess(HSPResult result) {
		// The result is given to both HSPSilosService and LoginUtil before requestDestroy clears
		// the static instance.
		HSPSilosService.setLoginResult(result);
		LoginUtil.handleResult(result);
		
		requestDestroy();
	}

	/**
	 * Set in onCreate; tokenLogin reads its id and secret, so tokenLogin relies on onCreate having
	 * run first.
	 */
	private LncIdpInfo mLncIdpInfo = null;

	
	// payco 토큰을 이용한 hangame 토큰(auth 토큰) 요청
	public void tokenLogin() {
		Log.d(TAG, "tokenLogin : ");

		// Read from the SDK rather than from the listener, so one path serves both a fresh login
		// and a token the SDK already held.
		String accessToken = PaycoLoginManager.getInstance().getAccessToken();
		
		// 프리퍼런스에 payco 토큰 저장
		PreferenceUtil.savePreference(PreferenceUtil.getPreferencesWithPackageNm(ResourceUtil.getContext()),
				"silos.login.payco.accesstoken", accessToken);

		// hspClientId identifies the platform client, while snsClientId and snsClientSecret are
		// the PAYCO credentials from mLncIdpInfo.
		String hspClientId = LncInfoManager.getIdpClientId();

		String snsClientId = mLncIdpInfo.getId();
		String snsClientSecret = mLncIdpInfo.getSecret();

		String requestUrl = ((String) LncInfoManager.getLoginUrlMap().get("toastLoginUrl"));
		String funcName = "tokenLogin.nhn";

		// funcName is appended directly, so the base must end in a slash. For example,
		// "alpha-tid.pridalio.com/oauth/" gives "alpha-tid.pridalio.com/oauth/tokenLogin.nhn".
		StringBuilder sb = new StringBuilder(requestUrl);
		sb.append(funcName);
		sb.append("?agreeYn=N");
		sb.append("&returnType=JSON");
		sb.append("&snsCd=neid");
		sb.append("&clientId=" + hspClientId);
		sb.append("&snsClientId=" + snsClientId);
		sb.append("&snsClientSecret=" + snsClientSecret);
		// Only the PAYCO token is URL-encoded; the client ids and secret are appended as they are.
		sb.append("&snsToken=" + StringUtil.getUrlEncodedString(accessToken));

		String url = sb.toString();

		// token을 그대로 사용할 경우는 url을 직접 넣어서 실행
		LoginUtil.loginByOAuthWithTokenUrl(url, new PaycoCB());
	}

	/** callback 생성 및 callback Interface 위임
	 * 
	 */
	public class PaycoCB extends LoginUtilCB {

		private final String TAG = PaycoCB.class.getSimpleName();

		@Override
		protected void onIdpLogout() {
			// idp 로그아웃 할 것이 있다면 이곳에서 한다
			Log.d(TAG, "onIdpLogout");

			// Logs out of PAYCO through the static paycoLogout, which does not touch this
			// Activity.
			paycoLogout();
		}
		
		@Override
		protected void onOAuthLoginListener(HSPResult result) {
			Log.d(TAG, "onOAuthLoginListener");

			// 기본동작 : 종료한다.
			// 제거시 Activity가 종료 되지 않는다.

			if (result.isSuccess()) {
				// Only a successful result records payco as the last OAuth provider; on failure
				// the stored value is left as it was.
				Log.d(TAG, "lastLoginOAuthProvider : payco");
				PreferenceUtil.savePreferenceWithPackg("last.login.oauthprovider", "payco");
			}
			
			requestDestroy();
		}
	}

	/**
	 * requestDestroy 실행 (액티비티 종료. static으로 선언해서 아무리 호출해도 정말 한 번만 종료되도록.)
	 */
	public static void requestDestroy() {
		Log.d(TAG, "requestDestroy");

		// Check-then-clear under lock: a second or concurrent caller sees null and only logs, as
		// does a call made before any onCreate.
		synchronized (lock) {
			if (instance != null) {
				instance.finish();
				instance = null;
			}
		}
	}

	/**
	 * PAYCO 로그아웃
	 */
	public static void paycoLogout() {
		Log.d(TAG, "paycoLogout");

		// Both logout outcomes are only logged; neither changes stored preferences or finishes the
		// Activity.
		OnLogoutListener logoutListener = new OnLogoutListener() {
			@Override
			public void onFail(PaycoLoginError paycoLoginError) {
				Log.e(TAG, "paycoLogout failed : [ErrorCode : " + paycoLoginError.getErrorCode() + ", ErrorMessage : " + paycoLoginError.getErrorMessage() + " ]");
			}
			@Override
			public void onLogout() {
				Log.d(TAG, "paycoLogout complete.");
			}
		};

		PaycoLoginManager.getInstance().logout(logoutListener);
	}

}
