/*
 * Tests app start: the splash leads to the home gallery on the school overview, and only after its
 * full delay, finishing itself.
 */
package com.bralavik.NCTA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends TourTest {

	@Test
	public void splashOpensTheTourOnTheGallery() {
		assertTrue(OuterFrameActivity.currentFragment instanceof HomeFragment);
		assertEquals("Nebraska College of Technical Agriculture", text(R.id.buildingNameLabel));
		assertEquals("A hands-on agricultural college campus.", text(R.id.buildingOverviewLabel));
	}

	@Test
	public void splashWaitsItsDelayBeforeOpeningTheTour() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Half the delay starts nothing; after the other half, OuterFrameActivity has been started
		// and the splash is finishing.
		idleFor(Splash.SPLASH_DELAY / 2);
		assertNull(shadowOf(splash).getNextStartedActivity());
		idleFor(Splash.SPLASH_DELAY / 2);
		assertEquals(OuterFrameActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
