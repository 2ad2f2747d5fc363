/*
 * Handles both bottom-bar buttons. The hyperlink button opens websiteUrl through an ACTION_VIEW
 * intent, and any other view asks the attached activity to switch fragments.
 */
package com.bralavik.NCTA;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Hashtable;

final class BottomButtonListener implements View.OnClickListener {

	private AcademicsBottomFragment owner;

	BottomButtonListener(AcademicsBottomFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.hyperlinkButton) {
			Uri webAddress = Uri.parse(owner.websiteUrl);
			Intent goToWebsite = new Intent(Intent.ACTION_VIEW, webAddress);
			owner.startActivity(goToWebsite);
		}
		else {
			// The request is a map with requestedChange and newFragment keys. It needs the
			// fragment to be attached, since callbackListener is null otherwise.
			Hashtable<String, String> changeEvent = new Hashtable<String, String>();
			changeEvent.put("requestedChange", "change main fragment");
			changeEvent.put("newFragment", "Content Page");
			owner.callbackListener.onRequestChange(changeEvent);
		}
	}

}
