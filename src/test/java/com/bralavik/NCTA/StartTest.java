package com.bralavik.NCTA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends TourTest {

	@Test
	public void splashOpensTheTourOnTheGallery() {
		assertTrue(OuterFrameActivity.currentFragment instanceof HomeFragment);
		assertEquals("Nebraska College of Technical Agriculture", text(R.id.buildingNameLabel));
		assertEquals("A hands-on agricultural college campus.", text(R.id.buildingOverviewLabel));
	}
}
