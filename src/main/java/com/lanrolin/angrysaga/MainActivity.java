/*
 * Launches the game: on create it builds the game platform instance and starts Flurry with the app
 * key, then opens the PAYCO login activity. A Flurry session is opened on every start and ended on
 * every stop, before the superclass stop runs.
 */
package com.lanrolin.angrysaga;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hangame.hsp.HSPCore;
import com.lanrolin.flurry.Flurry;
import com.obdano.hsp.auth.paycologin.PaycoLoginActivity;

/**
 * The launcher: creates the game platform, runs the Flurry session and opens PAYCO login.
 */
public class MainActivity extends Activity {

	public static final String FLURRY_API_KEY = "ANGRYSAGAFLURRYKEY01";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HSPCore.createInstance(this);
		// Android runs onCreate before onStart, so Flurry is always initialised before onStart
		// opens its session.
		Flurry.init(this, FLURRY_API_KEY);
		startActivity(new Intent(this, PaycoLoginActivity.class));
	}

	@Override
	protected void onStart() {
		super.onStart();
		Flurry.onStartSession(this);
	}

	@Override
	protected void onStop() {
		Flurry.onEndSession(this);
		super.onStop();
	}
}
