package com.bralavik.NCTA;

import android.content.DialogInterface;

/**
 * Listens for cancellation of the full screen image dialog.
 *
 */
final class FullScreenCancelListener implements DialogInterface.OnCancelListener {

	/**
	 * Parent fragment.
	 */
	private ContentPageFragment	owner;

	/**
	 * Constructor stores parent fragment.
	 * 
	 * @param parent
	 *            Parent fragment.
	 */
	FullScreenCancelListener(ContentPageFragment parent) {
		owner = parent;
	}

	/**
	 * Signals that the full-screen view has closed.
	 */
	@Override
    public final void onCancel(DialogInterface dialog) {
		// Fires when the dialog is cancelled by the back key or a touch outside. The close button
		// restores the page arrows itself instead.
		owner.listener.onToggle(true);
	}

}
