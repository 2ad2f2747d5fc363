package com.google.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics tracker the app calls under this name. No analytics service is
 * reached: each call is only written to the log.
 */
public final class o {

	private static o instance;

	/** The shared tracker. */
	public static o a(Context context) {
		if (instance == null) {
			instance = new o();
		}
		return instance;
	}

	/** An activity started. */
	public void a(Activity activity) {
		Log.d("Tracker", "activity start " + activity.getClass().getSimpleName());
	}

	/** Sends one hit. */
	public void a(Map<String, String> hit) {
		Log.d("Tracker", "hit " + hit);
	}

	/** The tracked activity stopped. */
	public void a() {
		Log.d("Tracker", "activity stop");
	}
}
