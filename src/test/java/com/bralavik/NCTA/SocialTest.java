/*
 * Tests the social dialog opened from the More button: each network button starts a view intent
 * for its link, and both close buttons dismiss the dialog.
 */
package com.bralavik.NCTA;

import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SocialTest extends TourTest {

	private Dialog open() {
		clickText("More");
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void socialButtonsOpenTheirPagesAndCloseButtonsDismiss() {
		Dialog dialog = open();
		int[][] links = { { R.id.facebookButton, R.string.facebookLink },
				{ R.id.twitterButton, R.string.twitterLink },
				{ R.id.instagramButton, R.string.instagramLink },
				{ R.id.youtubeButton, R.string.youtube } };
		// Each pair holds a button id and the link string it must open.
		for (int[] link : links) {
			dialog.findViewById(link[0]).performClick();
			assertOpened(link[1]);
		}
		dialog.findViewById(R.id.closeFullScreenImageButton).performClick();
		assertFalse(dialog.isShowing());
		// The dialog is opened again so the second close button is tried too.
		dialog = open();
		dialog.findViewById(R.id.closeFullScreenImageButton2).performClick();
		assertFalse(dialog.isShowing());
	}
}
