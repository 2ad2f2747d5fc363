/*
 * Dialog button handler that starts the system location-source settings screen through the
 * activity, so the user can switch location providers on; the dialog and button index are not
 * used.
 */
package com.bralavik.NCTA;

import android.content.DialogInterface;
import android.content.Intent;

final class LocationSettingsListener implements DialogInterface.OnClickListener {
	private OuterFrameActivity activity;

	LocationSettingsListener(OuterFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent callGPSSettingIntent = new Intent(
				android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		activity.startActivity(callGPSSettingIntent);

	}
}
