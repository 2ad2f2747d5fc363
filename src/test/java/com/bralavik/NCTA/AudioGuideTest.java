/*
 * Tests the play/pause toggle. Each play must check the toggle, start a player and load the raw
 * resource named for the current screen, for example aggie_west_overview after one step in the
 * gallery. Playback must stop on uncheck, on completion and when the activity pauses.
 */
package com.bralavik.NCTA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.ToggleButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class AudioGuideTest extends TourTest {

	private ToggleButton toggle() {
		return (ToggleButton) activity.findViewById(R.id.playPauseButton);
	}

	private void play(String expected) {
		click(R.id.playPauseButton);
		assertTrue(toggle().isChecked());
		assertTrue(activity.mediaPlayer.isPlaying());
		// raw maps the expected name to a resource id, which is compared with the id the shadow
		// player was given.
		assertEquals(raw(expected), shadowOf(activity.mediaPlayer).getSourceResId());
	}

	@Test
	public void galleryPlaysTheCurrentSlideAndStopsWhenUnchecked() {
		MediaPlayer first = activity.mediaPlayer;
		click(R.id.nextImageButton);
		play("aggie_west_overview");
		// The player held before playing has reached END, so playing releases it and uses a new
		// one.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		click(R.id.playPauseButton);
		assertFalse(activity.mediaPlayer.isPlaying());
	}

	@Test
	public void mapPlaysTheSelectedBuilding() {
		click(R.id.MapButton);
		activity.onPageSelected("The Barn");
		play("the_barn_overview");
	}

	@Test
	public void buildingPagePlaysTheBuildingThenTheSelectedSubLocation() {
		activity.onPageSelected("Ag Hall");
		click(R.id.moreButton);
		play("ag_hall_overview");
		click(R.id.playPauseButton);
		// Choosing a sub-location changes the screen name, so the next play loads that
		// sub-location's audio.
		clickText("Ag Hall Lab");
		play("ag_hall_lab_audio");
	}

	@Test
	public void completionUnchecksTheToggle() {
		play("ncta_overview");
		// TourTest makes every source last 300 ms, so 400 ms passes completion and the completion
		// handler unchecks the toggle.
		idleFor(400);
		assertFalse(toggle().isChecked());
	}

	@Test
	public void leavingTheActivityStopsPlayback() {
		play("ncta_overview");
		controller.pause();
		assertFalse(activity.mediaPlayer.isPlaying());
		assertFalse(toggle().isChecked());
	}
}
