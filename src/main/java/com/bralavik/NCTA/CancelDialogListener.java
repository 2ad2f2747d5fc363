/*
 * Dialog button handler that only cancels the dialog it was clicked in, whichever button fired.
 */
package com.bralavik.NCTA;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

	CancelDialogListener(OuterFrameActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// didn't turn on gps location
		dialog.cancel();
	}
}
