/*
 * Wraps FlurryAgent setup and session calls in static methods that log each step under one tag.
 * init builds the agent with a listener that only logs session start, info-level logging and a
 * five-second session continuation window, with uncaught-exception capture and pulse turned off.
 * onStartSession and onEndSession pass the context straight to the matching FlurryAgent calls.
 */
package com.lanrolin.flurry;

import android.content.Context;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;

public class Flurry {
    public static void init(Context context, String apiKey) {
        Log.d("[FlurryAnalytics]", "init");
        new FlurryAgent.Builder().withListener(new FlurryAgentListener() {
            @Override
            public void onSessionStarted() {
                Log.d("[FlurryAnalytics]", "onSessionStarted");

            }
        }).withLogEnabled(true).withLogLevel(Log.INFO).withContinueSessionMillis(5000L)
                .withCaptureUncaughtExceptions(false).withPulseEnabled(false).build(context, apiKey);
        Log.d("[FlurryAnalytics]", "init end");
    }

    public static void onStartSession(Context context) {
        Log.d("[FlurryAnalytics]", "onStartSession");
        FlurryAgent.onStartSession(context);
    }

    public static void onEndSession(Context context) {
        Log.d("[FlurryAnalytics]", "onEndSession");
        FlurryAgent.onEndSession(context);
    }
}
