package com.bralavik.NCTA;

import android.app.Dialog;
import android.view.View;

/**
 * Listens for click on the cancel icon in the full-screen image dialog. Closes dialog and signals that the full-screen
 * view has closed.
 *
 */
final class FullScreenCloseListener implements View.OnClickListener {

	/**
	 * Link to parent fragment.
	 */
	private ContentPageFragment	owner;

	/**
	 * The full-screen dialog.
	 */
	private Dialog	            dialog;

	/**
	 * Store links to parent fragment and this dialog.
	 * @param parent Parent fragment.
	 * @param inputDialog Full-screen dialog.
	 */
	FullScreenCloseListener(ContentPageFragment parent, Dialog inputDialog) {
		owner = parent;
		dialog = inputDialog;
	}

	/**
	 * Dismiss dialog and signal that the full-screen view has closed.
	 */
	@Override
    public final void onClick(View v) {
		// dismiss() does not fire the dialog's cancel listener, so the page arrows have to be
		// restored here as well.
		dialog.dismiss();
		owner.listener.onToggle(true);
	}

}
