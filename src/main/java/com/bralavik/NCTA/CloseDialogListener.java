/*
 * View click handler that dismisses the dialog passed to its constructor each time the view is
 * clicked.
 */
package com.bralavik.NCTA;

import android.app.Dialog;
import android.view.View;

final class CloseDialogListener implements View.OnClickListener {
	private Dialog dialog;

	CloseDialogListener(OuterFrameActivity activity, Dialog dialog) {

		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}

}
