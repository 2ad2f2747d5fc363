package com.bralavik.NCTA;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.widget.Toast;

import java.util.List;

/**
 * Detects when the location of the user has changed.
 */
public final class LocationUpdateListener implements LocationListener {

	private OuterFrameActivity activity;

	public LocationUpdateListener(OuterFrameActivity activity) {

		super();
		this.activity = activity;

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	/**
	 * Enabling or disabling a provider updates the flag, the location update registration and the
	 * GPS button together.
	 */
	@Override
	public void onProviderEnabled(String provider) {

		activity.gpsEnabled = true;
		activity.updateLocationUpdates();
		activity.updateGpsButton(true);

	}

	@Override
	public void onProviderDisabled(String provider) {

		activity.gpsEnabled = false;
		activity.updateLocationUpdates();
		activity.updateGpsButton(false);

	}

	/**
	 * Picks the nearest geofence that contains the fix. nearestDistance holds the smallest distance
	 * seen so far. It resets to the maximum once the fix leaves the current default fence, so a
	 * fence found now can replace it even if it is farther away.
	 */
	@Override
	public void onLocationChanged(Location location) {

		// Location object for the previous geofence
		Location oldLocation = new Location("lastKnownPoint");
		oldLocation.setLatitude(activity.defaultLocation.latitude);
		oldLocation.setLongitude(activity.defaultLocation.longitude);
		BuildingGeofence newLocation = null;

		// Find the closest geofence
		for (BuildingGeofence fence : (List<BuildingGeofence>) activity.loadedItems) {
			if (fence.isWithinRadius(location)) {
				if (!activity.defaultLocation.isWithinRadius(location)) {
					activity.nearestDistance = Float.MAX_VALUE;
				}
				float distance = fence.distanceFrom(location);
				if (activity.nearestDistance > distance) {
					activity.nearestDistance = distance;
					activity.defaultLocation = fence;
					newLocation = fence;
				}
			}
		}

		if (activity.defaultLocation == null) {

			Toast.makeText(
					activity.getApplication(),
					"sorry, you are not close enough to a university building to receive gps updates",
					Toast.LENGTH_LONG).show();
		}

		// The page changes only when the nearest fence's name differs from the displayed text.
		// Otherwise only defaultLocation is updated.
		if (newLocation != null && !newLocation.name.equals(activity.currentText)) {

			activity.defaultLocation = newLocation;
			activity.currentText = newLocation.name;

			OuterFrameActivity.nextUniqueId(activity);

			Toast.makeText(activity.getApplication(),
					"new location found", Toast.LENGTH_LONG).show();

			// checking for existence of an associated keyedMapLocation object
			KeyedMapLocation detectedSubLocation = activity.dataHelper
					.findDisconnectedSubLocation(newLocation.name);
			// A matching disconnected sub-location opens that sub-location; otherwise the
			// building's page opens.
			if (detectedSubLocation != null) {

				activity.onSubLocationSelected(detectedSubLocation.getKey(),
						newLocation.name);

			} else {

				activity.onPageSelected(newLocation.name);
			}

			// The current fragment is refreshed after selection. A HomeFragment resets its slide
			// before the overview is shown.
			OuterFrameActivity.currentFragment.setTitle(activity.selectedName);

			if (OuterFrameActivity.currentFragment instanceof HomeFragment) {
				HomeFragment currentSlide = (HomeFragment) OuterFrameActivity.currentFragment;
				currentSlide.resetSlide();
			}

			OuterFrameActivity.currentFragment.showOverview();

		} else {
			if (newLocation != null) {

				activity.defaultLocation = newLocation;
			}
		}

	}
}
