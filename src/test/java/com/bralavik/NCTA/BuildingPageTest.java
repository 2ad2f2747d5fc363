/*
 * Tests the building content page. It covers the title, description and 300×225 picture
 * thumbnails, and the arrows stepping through buildings and wrapping at both ends. It also covers
 * the sub-location bar, where the chosen button turns red while the parent stays selected, and the
 * back button. The last two tests cover the full-screen viewer dialog, which hides the page arrows
 * while it shows.
 */
package com.bralavik.NCTA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BuildingPageTest extends TourTest {

	/**
	 * Selects the building as if on the gallery, then opens its page with the More button and
	 * returns the fragment now shown.
	 */
	private ContentPageFragment openBuilding(String name) {
		activity.onPageSelected(name);
		click(R.id.moreButton);
		return (ContentPageFragment) OuterFrameActivity.currentFragment;
	}

	private String subLocationButton(int index) {
		return ((Button) ((ViewGroup) activity.findViewById(R.id.subLocationHolder)).getChildAt(index))
				.getText().toString();
	}

	@Test
	public void buildingPageShowsItsPicturesAndArrowsStepThroughBuildings() {
		openBuilding("Ag Hall");
		assertEquals("Ag Hall", text(R.id.buildingTitle));
		assertEquals("Ag Hall holds classrooms, the agronomy lab and the campus greenhouse.",
				text(R.id.contentDescription));
		LinearLayout pictures = (LinearLayout) activity.findViewById(R.id.pictureHolder);
		// Ag Hall shows four thumbnails, more than the two building pictures the database test
		// finds; the viewer captions show a lab's pictures coming before the building's own.
		assertEquals(4, pictures.getChildCount());
		assertEquals(300, pictures.getChildAt(0).getLayoutParams().width);
		assertEquals(225, pictures.getChildAt(0).getLayoutParams().height);

		click(R.id.nextImageButton);
		assertEquals("The Barn", text(R.id.buildingTitle));
		assertEquals(1, pictures.getChildCount());
		click(R.id.previousImageButton);
		// From The Barn, two steps back pass Ag Hall and reach Aggie East Dorm, so the order runs
		// Aggie East Dorm, Ag Hall, The Barn.
		click(R.id.previousImageButton);
		assertEquals("Aggie East Dorm", text(R.id.buildingTitle));
	}

	@Test
	public void arrowsWrapAtTheEnds() {
		openBuilding("Nebraska College of Technical Agriculture");
		// Stepping back from the first building wraps to the last one, Greenhouse, and stepping
		// forward wraps back.
		click(R.id.previousImageButton);
		assertEquals("Greenhouse", text(R.id.buildingTitle));
		click(R.id.nextImageButton);
		assertEquals("Nebraska College of Technical Agriculture", text(R.id.buildingTitle));
	}

	@Test
	public void subLocationBarShowsDescriptionsAndGoesBack() {
		openBuilding("Ag Hall");
		// The bar starts with Overview, then the disconnected sub-location, then the connected
		// ones.
		assertEquals("Overview", subLocationButton(0));
		assertEquals("Greenhouse", subLocationButton(1));
		assertEquals("Ag Hall Lab", subLocationButton(2));

		clickText("Ag Hall Lab");
		assertEquals("The agronomy lab tests soil and seed samples.", text(R.id.contentDescription));
		Button lab = (Button) ((ViewGroup) activity.findViewById(R.id.subLocationHolder)).getChildAt(2);
		assertEquals(Color.parseColor("#D00000"), lab.getCurrentTextColor());

		clickText("Greenhouse");
		assertEquals("The greenhouse stands apart from Ag Hall and grows crops all year.",
				text(R.id.contentDescription));
		// Choosing a disconnected sub-location shows its text but keeps its parent building
		// selected.
		assertEquals("Ag Hall", activity.selectedName);

		clickText("Overview");
		assertEquals("Ag Hall holds classrooms, the agronomy lab and the campus greenhouse.",
				text(R.id.contentDescription));

		click(R.id.backButton);
		assertTrue(OuterFrameActivity.currentFragment instanceof HomeFragment);
		assertNotNull(activity.findViewById(R.id.buildingNameLabel));
	}

	@Test
	public void fullScreenViewerStepsThroughImagesAndCloses() {
		ContentPageFragment page = openBuilding("Ag Hall");
		((LinearLayout) activity.findViewById(R.id.pictureHolder)).getChildAt(0).performClick();
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// While the viewer dialog shows, the page's own arrows are hidden; closing it makes them
		// visible again.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.previousImageButton).getVisibility());
		assertNotNull(((ImageView) page.imageSwitcher.getCurrentView()).getDrawable());
		String[] captions = { "Lab bench", "Microscopes", "Ag Hall front", "Ag Hall side" };
		assertEquals(captions[0], page.titleView.getText().toString());
		// Clicks 1 to 4 expect caption i % 4, so the fourth click wraps to index 0; one step back
		// then gives index 3.
		for (int i = 1; i <= captions.length; i++) {
			dialog.findViewById(R.id.nextImageButton).performClick();
			assertEquals(captions[i % captions.length], page.titleView.getText().toString());
		}
		dialog.findViewById(R.id.previousImageButton).performClick();
		assertEquals(captions[3], page.titleView.getText().toString());

		dialog.findViewById(R.id.closeFullScreenImageButton).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.previousImageButton).getVisibility());
	}

	@Test
	public void oneImageHidesTheViewerArrowsAndBackCancels() {
		// The Barn has a single picture, so the viewer hides and disables its arrows.
		openBuilding("The Barn");
		((LinearLayout) activity.findViewById(R.id.pictureHolder)).getChildAt(0).performClick();
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		View next = dialog.findViewById(R.id.nextImageButton);
		assertEquals(View.INVISIBLE, next.getVisibility());
		assertFalse(next.isEnabled());
		// Back cancels the dialog the same way the close button does, and it restores the page
		// arrows.
		dialog.onBackPressed();
		idle();
		assertFalse(dialog.isShowing());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.nextImageButton).getVisibility());
	}
}
