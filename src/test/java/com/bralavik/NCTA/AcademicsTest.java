/*
 * Robolectric tests of the academics page. They cover collapsing program sections, opening a
 * program's content page and reusing the one fragment instance. They also check that rebuilding
 * the view adds no duplicate buttons and that link buttons start view intents for the pages their
 * strings name.
 */
package com.bralavik.NCTA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;

public class AcademicsTest extends TourTest {

	@Test
	public void programsListCollapsesAndShowsAProgram() {
		click(R.id.acadmeicsButton);
		ProgramsFragment programs = (ProgramsFragment) OuterFrameActivity.currentFragment;
		LinearLayout holder = (LinearLayout) activity.findViewById(R.id.allCatagoriesHolder);
		Button header = (Button) holder.getChildAt(0);
		// The holder alternates header buttons and their sections, so child 0 is the first header
		// and child 1 its list of programs.
		assertEquals("artsAndSciencesbutton", header.getTag());
		LinearLayout section = (LinearLayout) holder.getChildAt(1);
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, section.getLayoutParams().height);
		assertEquals("Agribusiness Management", ((Button) section.getChildAt(0)).getText().toString());
		assertEquals("Veterinary Technology", ((Button) section.getChildAt(4)).getText().toString());

		header.performClick();
		idle();
		// Collapsing sets the section height to 0 and expanding restores WRAP_CONTENT; idle runs
		// the posted work first so the height is final.
		assertEquals(0, section.getLayoutParams().height);
		header.performClick();
		idle();
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, section.getLayoutParams().height);

		// The programs are sorted by name, so child 2 is Agronomy.
		section.getChildAt(2).performClick();
		assertEquals("Agronomy", text(R.id.buildingTitle));
		assertEquals("Crop and soil science with field practice.", text(R.id.contentDescription));

		click(R.id.acadmeicsButton);
		// Pressing the academics button again must give back the same fragment instance, not build
		// a new one.
		assertSame(programs, OuterFrameActivity.currentFragment);

		// If buttons were appended again on every onCreateView, the count after the rebuild would
		// grow.
		int buttons = section.getChildCount();
		rebuildView(programs);
		section = (LinearLayout) ((LinearLayout) activity.findViewById(R.id.allCatagoriesHolder)).getChildAt(1);
		assertEquals(buttons, section.getChildCount());
	}

	@Test
	public void barOpensTheAcademicsSiteAndStartsTheTour() {
		click(R.id.acadmeicsButton);
		click(R.id.hyperlinkButton);
		assertOpened(R.string.academicsMainLink);
		click(R.id.startTouButton);
		assertTrue(OuterFrameActivity.currentFragment instanceof ContentPageFragment);
		assertTrue(activity.findViewById(R.id.subLocationHolder) != null);
	}

	@Test
	public void webLinksOpenTheirPages() {
		click(R.id.acadmeicsButton);
		clickText("Apply Online");
		assertOpened(R.string.applyOnlineWebSite);
		clickText("Visit");
		assertOpened(R.string.visitingWebSite);
		clickText("Survey");
		assertOpened(R.string.surveyWebSite);
	}
}
