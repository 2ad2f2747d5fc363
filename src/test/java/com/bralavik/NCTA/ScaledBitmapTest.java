/*
 * Tests that decodeScaledBitmap keeps the aspect ratio and lets the limiting side fill the box.
 */
package com.bralavik.NCTA;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScaledBitmapTest {

	@Test
	public void fitKeepsTheAspectRatioOnTheLimitingSide() {
		Resources resources = RuntimeEnvironment.getApplication().getResources();
		// 400x300 into a wider box fills its height.
		Bitmap taller = ContentItem.decodeScaledBitmap(resources, R.drawable.map, 600, 300);
		// Scale is the smaller ratio: min(600/400, 300/300) = 1, so the map stays 400×300.
		assertEquals(400, taller.getWidth());
		assertEquals(300, taller.getHeight());
		// 120x40 into a 300x225 thumbnail fills its width.
		Bitmap wider = ContentItem.decodeScaledBitmap(resources, R.drawable.gallery_button_animation, 300, 225);
		// min(300/120, 225/40) = min(2.5, 5.625) = 2.5, giving 300×100.
		assertEquals(300, wider.getWidth());
		assertEquals(100, wider.getHeight());
	}
}
