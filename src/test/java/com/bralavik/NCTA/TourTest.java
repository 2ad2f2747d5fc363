/*
 * Shared base of the app tests. Before each test it starts Splash, idles through the splash delay
 * and builds OuterFrameActivity from the intent the splash started, so the tour opens as it does
 * on a device. The main looper only runs posted work when idled, so the helpers idle after each
 * action before the tests assert.
 */
package com.bralavik.NCTA;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Base of the app tests: each starts the app at its launcher, as the README's start command does,
 * and follows the splash into the tour.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TourTest {

	protected ActivityController<OuterFrameActivity> controller;
	protected OuterFrameActivity activity;

	@Before
	public void startTour() {
		// The host device's media: every data source plays for 300 ms.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		// setup runs create, start and resume; idling SPLASH_DELAY then runs the posted navigator.
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		idleFor(Splash.SPLASH_DELAY);
		Intent next = shadowOf(splash).getNextStartedActivity();
		// The captured intent is replayed so the activity starts exactly as the splash launched
		// it.
		controller = Robolectric.buildActivity(OuterFrameActivity.class, next).setup();
		activity = controller.get();
		// Runs the work posted during setup, so the first fragment is showing before a test
		// begins.
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Destroys the fragment's view and builds it again, the fragment staying attached. */
	protected void rebuildView(Fragment fragment) {
		// Detach destroys the fragment's view and attach builds it again; executing each
		// transaction at once keeps the two from merging into nothing.
		FragmentManager manager = activity.getSupportFragmentManager();
		manager.beginTransaction().detach(fragment).commit();
		manager.executePendingTransactions();
		manager.beginTransaction().attach(fragment).commit();
		manager.executePendingTransactions();
		idle();
	}

	protected void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	protected String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The activity's last started intent views the page that the given link string names. */
	protected void assertOpened(int linkId) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(activity.getString(linkId), intent.getDataString());
	}

	/** The id of the raw resource with the given name. */
	protected int raw(String name) {
		// getIdentifier returns 0 when no raw resource has that name.
		return activity.getResources().getIdentifier(name, "raw", activity.getPackageName());
	}

	/** The first view under root whose text is the given one. */
	protected static View withText(View root, String text) {
		// Depth-first: root first, then children in order. It returns the first match or null; on
		// null, clickText throws a NullPointerException.
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
			return root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = withText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Clicks the view with the given text in the activity. */
	protected void clickText(String text) {
		withText(activity.getWindow().getDecorView(), text).performClick();
		idle();
	}
}
