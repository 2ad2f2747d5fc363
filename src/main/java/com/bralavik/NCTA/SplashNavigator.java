package com.bralavik.NCTA;

import android.content.Intent;

/**
 * Finishing the splash after starting the main activity keeps Back from returning to it.
 */
final class SplashNavigator implements Runnable {

	private Splash splash;

	SplashNavigator(Splash splash) {
		this.splash = splash;
	}

	@Override
	public void run() {
		// creating a new intent
		Intent nextScreen = new Intent(splash, OuterFrameActivity.class);
		// Start the new activity
		splash.startActivity(nextScreen);
		splash.finish();
	}

}
