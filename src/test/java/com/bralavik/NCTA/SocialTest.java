package com.bralavik.NCTA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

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
		for (int[] link : links) {
			dialog.findViewById(link[0]).performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(activity.getString(link[1]), intent.getDataString());
		}
		dialog.findViewById(R.id.closeFullScreenImageButton).performClick();
		assertFalse(dialog.isShowing());
		dialog = open();
		dialog.findViewById(R.id.closeFullScreenImageButton2).performClick();
		assertFalse(dialog.isShowing());
	}
}
