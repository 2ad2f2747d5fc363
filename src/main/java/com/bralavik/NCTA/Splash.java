/*
 * Launcher activity that shows the splash layout and posts SplashNavigator to run after
 * SPLASH_DELAY.
 */
package com.bralavik.NCTA;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * Launcher activity: shows the splash screen, then SplashNavigator opens the tour.
 */
public class Splash extends Activity {

	/**
	 * How long the splash screen shows, in milliseconds.
	 */
	static final long SPLASH_DELAY = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// A Handler built with no looper binds to the main thread's looper. The navigator gets
		// this activity so it can start the tour from it.
		new Handler().postDelayed(new SplashNavigator(this), SPLASH_DELAY);
	}
}
