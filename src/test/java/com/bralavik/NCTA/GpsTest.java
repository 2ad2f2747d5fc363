/*
 * Tests GPS tracking. The button switches location updates on and off and recolours itself; a
 * disabled provider offers the settings page, and destroying the activity removes its listener. A
 * fix inside a building's fence selects it once with a toast, and a disconnected sub-location's
 * fence selects its parent.
 */
package com.bralavik.NCTA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

public class GpsTest extends TourTest {

	private ShadowLocationManager locations;

	@Before
	public void hostLocation() {
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		locations = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
	}

	/**
	 * The button's state is read from the top-left pixel of its background bitmap: green when on,
	 * grey when off.
	 */
	private int gpsButtonColor() {
		return ((BitmapDrawable) activity.findViewById(R.id.gpsButton).getBackground()).getBitmap().getPixel(0, 0);
	}

	private void fix(double latitude, double longitude) {
		// Advances the looper clock 6000 ms before each fix, running whatever is due in that span;
		// the fix is then stamped with the current times so it reads as new.
		idleFor(6000);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		locations.simulateLocation(location);
		idle();
	}

	@Test
	public void gpsButtonSwitchesUpdatesOnAndOff() {
		click(R.id.gpsButton);
		assertTrue(activity.gpsEnabled);
		// Exactly one listener is registered, so a second press cannot stack listeners.
		assertEquals(1, locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
		assertEquals(Color.parseColor("#30C030"), gpsButtonColor());
		click(R.id.gpsButton);
		assertFalse(activity.gpsEnabled);
		assertTrue(locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
		assertEquals(Color.parseColor("#808080"), gpsButtonColor());
	}

	@Test
	public void destroyingTheActivityRemovesItsUpdates() {
		click(R.id.gpsButton);
		controller.pause().stop().destroy();
		assertTrue(locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
	}

	@Test
	public void providerOffOffersTheSettingsPage() {
		// With the provider off, pressing the button shows a dialog whose positive button opens
		// the location settings and whose negative button dismisses it, leaving GPS off.
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		click(R.id.gpsButton);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		click(R.id.gpsButton);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.gpsEnabled);
	}

	@Test
	public void arrivingInAFenceOpensThatBuildingOnce() {
		click(R.id.gpsButton);
		fix(40.632, -100.507);
		assertEquals("The Barn", text(R.id.buildingNameLabel));
		assertEquals("new location found", ShadowToast.getTextOfLatestToast());
		assertEquals("the_barn_overview", OuterFrameActivity.currentFragment.getScreenName());
		int toasts = ShadowToast.shownToastCount();

		// A second fix in the same fence and a fix outside every fence add no toast and leave the
		// shown building as it is.
		fix(40.6321, -100.507);
		assertEquals(toasts, ShadowToast.shownToastCount());
		fix(40.0, -100.0);
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertEquals("The Barn", text(R.id.buildingNameLabel));
	}

	@Test
	public void arrivingAtADisconnectedSubLocationSelectsIt() {
		click(R.id.gpsButton);
		click(R.id.MapButton);
		// This point lies in the disconnected Greenhouse's fence, so its parent becomes selected
		// while its own name is shown.
		fix(40.634, -100.504);
		assertEquals("Ag Hall", activity.selectedName);
		assertEquals("Greenhouse", text(R.id.buildingNameLabel));
	}

	@Test
	public void providerSwitchedOffWhileUpdatesRunTurnsThemOff() {
		click(R.id.gpsButton);
		// Turning the provider off while updates run switches tracking off and removes the
		// listener without the button being pressed.
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		idle();
		assertFalse(activity.gpsEnabled);
		assertTrue(locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
		assertEquals(Color.parseColor("#808080"), gpsButtonColor());
	}
}
