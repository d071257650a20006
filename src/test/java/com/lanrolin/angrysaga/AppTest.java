/*
 * Robolectric tests that launch MainActivity, drive the PaycoLoginActivity it starts, and answer
 * its sign-in request with a made-up result. Outcomes are checked through logs, shared
 * preferences, the stored platform login result and Flurry's session state. The helpers share the
 * main field: openPaycoLogin reads the next intent the latest MainActivity started, so main must
 * be built before it is called.
 */
package com.lanrolin.angrysaga;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.flurry.android.FlurryAgent;
import com.hangame.hsp.HSPConfiguration;
import com.hangame.hsp.auth.lnc.LncInfoManager;
import com.hangame.hsp.auth.login.HSPSilosService;
import com.obdano.hsp.auth.paycologin.PaycoLoginActivity;
import com.pridalio.android.paycologin.Errors;
import com.pridalio.android.paycologin.PaycoLoginManager;
import com.pridalio.android.paycologin.api.ApiUrl;
import com.toastgamenew.hsp.auth.login.LoginUtil;

import java.util.function.BooleanSupplier;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// Flurry's agent outlives a test and tracks the first test's app: the start test runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Controller of the most recently built MainActivity; signIn replaces it on every call.
	 */
	private ActivityController<MainActivity> main;

	private PaycoLoginActivity openPaycoLogin() {
		// Takes the next intent MainActivity started, which removes it from the shadow's queue,
		// and runs PaycoLoginActivity with it through setup.
		return Robolectric.buildActivity(PaycoLoginActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
	}

	// Starts the app and answers PAYCO's sign-in screen.
	private PaycoLoginActivity signIn(int resultCode, Intent data) {
		// A fresh MainActivity is built on each call, so one test can sign in several times.
		main = Robolectric.buildActivity(MainActivity.class).setup();
		PaycoLoginActivity activity = openPaycoLogin();
		// receiveResult finds the request code under which that intent was started for a result
		// and delivers resultCode and data to the activity's onActivityResult.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, resultCode, data);
		return activity;
	}

	/**
	 * The access token goes under the key that the stub PaycoLoginManager reads.
	 */
	private static Intent token(String accessToken) {
		return new Intent().putExtra("accessToken", accessToken);
	}

	/**
	 * Any errorCode extra makes the stub manager report a failure, whatever the result code is.
	 */
	private static Intent error(int errorCode) {
		return new Intent().putExtra("errorCode", errorCode).putExtra("errorMessage", "raw").putExtra("displayMessage", "shown");
	}

	/**
	 * This is the package-named preferences file (mode 0 is MODE_PRIVATE), where PreferenceUtil
	 * saves the login values.
	 */
	private static SharedPreferences preferences() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("com.lanrolin.angrysaga", 0);
	}

	private static boolean logged(String tag, String message) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
	}

	/**
	 * Runs at most 1000 rounds of idling the main looper and sleeping 10 ms, about 10 seconds in
	 * all; on timeout it returns quietly, so the assertion after it is what fails.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	@Test
	public void appStartRunsFlurrySessionAndOpensPaycoLogin() throws Exception {
		main = Robolectric.buildActivity(MainActivity.class).setup();
		// Flurry logs the session start asynchronously, so the test polls for it instead of
		// asserting at once.
		waitFor(() -> logged("[FlurryAnalytics]", "onSessionStarted"));
		assertTrue(FlurryAgent.isSessionActive());
		assertEquals(PaycoLoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
		// Stopping the controller runs onStop, which ends the Flurry session.
		main.stop();
		assertTrue(logged("[FlurryAnalytics]", "onEndSession"));
		// The session only goes inactive after the end is processed, hence the second wait.
		waitFor(() -> !FlurryAgent.isSessionActive());
		assertFalse(FlurryAgent.isSessionActive());
	}

	@Test
	public void signInTradesPaycoTokenForLoginToken() {
		// A String extra other than accessToken reaches onLogin in the extra info, which is why
		// PaycoLoginActivity can log it.
		PaycoLoginActivity activity = signIn(RESULT_OK, token("tok+1").putExtra("servicePromotionReceiveYn", "Y"));
		assertTrue(logged("PaycoLoginActivity", "servicePromotionReceiveYn:Y"));
		// The token tok+1 passes through URL encoding, so the plus sign appears as %2B in
		// snsToken.
		assertTrue(logged("LoginUtil", "loginByOAuthWithTokenUrl : https://alpha-tid.pridalio.com/oauth/tokenLogin.nhn?agreeYn=N"
				+ "&returnType=JSON&snsCd=neid&clientId=angrysaga-client&snsClientId=angrysaga-neid"
				+ "&snsClientSecret=angrysaga-neid-secret&snsToken=tok%2B1"));
		assertEquals("tok+1", preferences().getString("silos.login.payco.accesstoken", null));
		assertEquals("payco", preferences().getString("last.login.oauthprovider", null));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void heldTokenLogsInWithoutSignInScreen() {
		// The first sign-in stores the token, so the second launch finds it and goes straight to
		// the token login.
		signIn(RESULT_OK, token("held"));
		main = Robolectric.buildActivity(MainActivity.class).setup();
		PaycoLoginActivity activity = openPaycoLogin();
		assertTrue(logged("PaycoLoginActivity", "payco SDK already have token."));
		// Two token logins are expected: one from signIn and one from the relaunch.
		assertEquals(2, ShadowLog.getLogsForTag("LoginUtil").stream().filter(log -> log.msg.endsWith("&snsToken=held")).count());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void failedSignInOrRefusedTokenLoginFinishesWithoutProvider() {
		// The network error (code -100 in the stub) is reported with detailCode 4108 and the raw
		// errorMessage, while the unlisted code 77 keeps its own code and uses the displayMessage.
		assertTrue(signIn(RESULT_CANCELED, error(Errors.ERROR_NETWORK.getErrorCode())).isFinishing());
		assertEquals("HSPResult[service=LOGINSERVICE, code=-2130653182, detailCode=4108, detailMessage=raw]",
				HSPSilosService.getLoginResult().toString());
		assertTrue(signIn(RESULT_CANCELED, error(77)).isFinishing());
		assertEquals("HSPResult[service=LOGINSERVICE, code=-2130653182, detailCode=77, detailMessage=shown]",
				HSPSilosService.getLoginResult().toString());
		// An empty token is not null, so the stub manager reports success, but LoginUtil finds
		// snsToken empty and fails, so no provider is saved.
		assertTrue(signIn(RESULT_OK, token("")).isFinishing());
		assertNull(preferences().getString("last.login.oauthprovider", null));
	}

	@Test
	public void cancelledSignInFinishesOnce() {
		// With null data the stub manager uses an empty intent with no errorCode and no token,
		// which counts as a cancel.
		assertTrue(signIn(RESULT_CANCELED, null).isFinishing());
		assertEquals("HSPResult[service=LOGINSERVICE, code=16389, detailCode=0, detailMessage=null]",
				HSPSilosService.getLoginResult().toString());
		PaycoLoginActivity.requestDestroy(); // finds no activity: does nothing
	}

	@Test
	public void platformLogoutEndsPaycoSession() {
		signIn(RESULT_OK, token("tok"));
		// logout runs the callback saved by the last token login, which logs out of PAYCO and
		// clears the stored token.
		LoginUtil.logout();
		assertNull(PaycoLoginManager.getInstance().getAccessToken());
		assertTrue(logged("PaycoLoginActivity", "paycoLogout complete."));
		// The token is already gone, so the stub manager's logout reports a failure.
		PaycoLoginActivity.paycoLogout();
		assertTrue(ShadowLog.getLogsForTag("PaycoLoginActivity").stream().anyMatch(log -> log.msg.startsWith("paycoLogout failed")));
	}

	@Test
	public void settingsChooseEnvironmentDebugAndApiUrls() {
		main = Robolectric.buildActivity(MainActivity.class).setup();
		openPaycoLogin();
		// With the loaded settings the login screen picks DEMO with debug on, so ServerUrl builds
		// the API URLs on the alpha host.
		assertTrue(logged("PaycoLoginManager", "init envType=DEMO debug=true"));
		assertEquals("https://alpha-id.pridalio.com/member/getTokenByOnetimeCode.json", ApiUrl.PAYCOID_MEMBER_URL.GET_TOKEN_BY_ONETIME_CODE.getUrl());
		assertEquals("https://alpha-id.pridalio.com/auth/logout", ApiUrl.PAYCOID_AUTH_URL.USER_LOGOUT.getUrl());
		// getLoginUrlMap returns the same Properties as getSettings, so this put changes the
		// settings read by the next init.
		LncInfoManager.getLoginUrlMap().put("toastLoginUrl", "https://tid.pridalio.com/oauth/");
		HSPConfiguration.getSettings().put("debugLevel", "high");
		// Each openPaycoLogin runs init again with the current settings.
		openPaycoLogin();
		assertTrue(logged("PaycoLoginManager", "init envType=REAL debug=true"));
		// Debug level high keeps debug on; LOW turns it off.
		HSPConfiguration.getSettings().put("debugLevel", "LOW");
		openPaycoLogin();
		assertTrue(logged("PaycoLoginManager", "init envType=REAL debug=false"));
	}
}
