package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics tracker the app calls. No analytics service is reached: each call is
 * only written to the log.
 */
public final class EasyTracker {

	private static EasyTracker instance;

	/** The shared tracker. */
	public static EasyTracker getInstance(Context context) {
		// The context is ignored here, unlike the library, which reads tracking settings from the
		// app's resources.
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	/** An activity started. */
	public void activityStart(Activity activity) {
		Log.d("Tracker", "activity start " + activity.getClass().getSimpleName());
	}

	/** Sends one hit. */
	public void send(Map<String, String> hit) {
		Log.d("Tracker", "hit " + hit);
	}

	/** The tracked activity stopped. */
	public void activityStop(Activity activity) {
		Log.d("Tracker", "activity stop");
	}
}
