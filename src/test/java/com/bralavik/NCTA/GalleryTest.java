/*
 * Tests the home gallery: the arrows step through every building from the database in order and
 * wrap both ways, and the school logo returns to the school overview from another page.
 */
package com.bralavik.NCTA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import org.junit.Test;

import java.util.List;

public class GalleryTest extends TourTest {

	@Test
	public void arrowsStepThroughEveryBuildingAndWrap() {
		HomeFragment home = (HomeFragment) OuterFrameActivity.currentFragment;
		assertNotNull(((ImageView) home.imageSwitcher.getCurrentView()).getDrawable());
		List buildings = activity.dataHelper.getAllBuildings();
		// The loop expects index i % size after click i, so the last click wraps to index 0; one
		// step back then shows the final building.
		for (int i = 1; i <= buildings.size(); i++) {
			click(R.id.nextImageButton);
			BuildingInfo shown = (BuildingInfo) buildings.get(i % buildings.size());
			assertEquals(shown.getName(), text(R.id.buildingNameLabel));
			assertEquals(shown.getOverview(), text(R.id.buildingOverviewLabel));
		}
		click(R.id.previousImageButton);
		BuildingInfo last = (BuildingInfo) buildings.get(buildings.size() - 1);
		assertEquals(last.getName(), text(R.id.buildingNameLabel));
		assertEquals(last.getOverview(), text(R.id.buildingOverviewLabel));
	}

	@Test
	public void schoolLogoReturnsToTheSchoolOverviewFromAnyPage() {
		click(R.id.nextImageButton);
		click(R.id.MapButton);
		// The logo button's text is NCTA; it must show the home gallery and set the overview
		// screen name whatever page was open.
		clickText("NCTA");
		assertTrue(OuterFrameActivity.currentFragment instanceof HomeFragment);
		assertEquals("Nebraska College of Technical Agriculture", text(R.id.buildingNameLabel));
		assertEquals("ncta_overview", OuterFrameActivity.currentFragment.getScreenName());
	}
}
