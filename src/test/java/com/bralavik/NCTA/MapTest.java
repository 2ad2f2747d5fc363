/*
 * Tests the map page. The map layers are scaled to fit and the legend drawer opens and closes.
 * Category lists expand and select buildings and sub-locations, recolouring the bar. Touching the
 * colour-keyed hotspot overlay selects the building under the finger, and a rebuilt view keeps its
 * buttons.
 */
package com.bralavik.NCTA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

public class MapTest extends TourTest {

	private MapPageFragment openMap() {
		click(R.id.MapButton);
		return (MapPageFragment) OuterFrameActivity.currentFragment;
	}

	/**
	 * The bar colour is read from the background view's ColorDrawable.
	 */
	private int barColor() {
		return ((ColorDrawable) activity.findViewById(R.id.background).getBackground()).getColor();
	}

	@Test
	public void mapLayersFitTheViewAndTheLegendSlidesInAndOut() {
		MapPageFragment map = openMap();
		assertTrue(activity.findViewById(R.id.buildingNameLabel) != null);
		Bitmap shown = ((BitmapDrawable) map.mapImage.getDrawable()).getBitmap();
		// Fitting keeps the aspect ratio, so at least one side of the bitmap must equal the
		// view's.
		assertTrue(shown.getWidth() == map.mapImage.getWidth() || shown.getHeight() == map.mapImage.getHeight());
		assertNotNull(map.hotspotsImage.getDrawable());
		assertNotNull(map.backgroundImage.getDrawable());

		click(R.id.legendButton);
		// Opening the legend disables its open button and enables the collapse button; collapsing
		// reverses both.
		assertEquals(View.VISIBLE, map.legendDrawer.getVisibility());
		assertFalse(map.legendButton.isEnabled());
		assertTrue(map.collapseLegendButton.isEnabled());
		click(R.id.collapseLegendButton);
		assertEquals(View.INVISIBLE, map.legendDrawer.getVisibility());
		assertTrue(map.legendButton.isEnabled());
	}

	@Test
	public void categoryListsSelectBuildingsAndSubLocations() {
		openMap();
		click(R.id.legendButton);
		LinearLayout studentLife = (LinearLayout) activity.findViewById(R.id.residentLifeButtonHolder);
		click(R.id.residentLifebutton);
		// A category header toggles its list's height between WRAP_CONTENT and 0.
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, studentLife.getLayoutParams().height);
		assertEquals("1. Aggie West Dorm", ((Button) studentLife.getChildAt(0)).getText().toString());
		click(R.id.residentLifebutton);
		assertEquals(0, studentLife.getLayoutParams().height);

		clickText("3. Aggie Central");
		assertEquals("Aggie Central", text(R.id.buildingNameLabel));
		assertEquals("Student center and dining.", text(R.id.buildingOverviewLabel));
		// The bar takes the category's colour: red for Aggie Central, grey for The Barn.
		assertEquals(Color.parseColor("#D00000"), barColor());

		click(R.id.educationbutton);
		clickText("6. The Barn");
		assertEquals("The Barn", text(R.id.buildingNameLabel));
		assertEquals(Color.parseColor("#474746"), barColor());

		// Entry 11 is the disconnected Greenhouse: its parent Ag Hall is selected while Greenhouse
		// is shown.
		clickText("11. Greenhouse");
		assertEquals("Ag Hall", activity.selectedName);
		assertEquals("Greenhouse", text(R.id.buildingNameLabel));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void touchingABuildingOnTheMapSelectsIt() {
		MapPageFragment map = openMap();
		ImageView overlay = map.hotspotsView;
		overlay.setDrawingCacheEnabled(true);
		Bitmap cache = Bitmap.createBitmap(overlay.getDrawingCache());
		overlay.setDrawingCacheEnabled(false);
		// The Barn's hotspot colour. The scan goes column by column, stops at the first matching
		// pixel and moves 3 px right and down, into the region.
		int barn = Color.parseColor("#9998FE");
		int x = -1, y = -1;
		for (int i = 0; i < cache.getWidth() && x < 0; i++) {
			for (int j = 0; j < cache.getHeight(); j++) {
				if (cache.getPixel(i, j) == barn) {
					x = i + 3;
					y = j + 3;
					break;
				}
			}
		}
		touch(overlay, MotionEvent.ACTION_DOWN, x, y);
		assertEquals("The Barn", text(R.id.buildingNameLabel));
		// The debug label shows the touched colour as a decimal integer.
		assertEquals(Integer.toString(barn), text(R.id.textView));

		// The top-left pixel matches no building, so the selection stays.
		touch(overlay, MotionEvent.ACTION_DOWN, 1, 1);
		assertEquals("The Barn", text(R.id.buildingNameLabel));

		// A drag over The Barn and past the overlay's edge selects nothing.
		activity.onPageSelected("Aggie Central");
		touch(overlay, MotionEvent.ACTION_MOVE, x, y);
		touch(overlay, MotionEvent.ACTION_MOVE, -5, cache.getHeight() + 5);
		touch(overlay, MotionEvent.ACTION_UP, x, y);
		assertEquals("Aggie Central", text(R.id.buildingNameLabel));
	}

	@Test
	public void rebuiltMapViewKeepsItsButtonsAndSelects() {
		MapPageFragment map = openMap();
		LinearLayout studentLife = (LinearLayout) activity.findViewById(R.id.residentLifeButtonHolder);
		int buttons = studentLife.getChildCount();
		rebuildView(map);
		studentLife = (LinearLayout) activity.findViewById(R.id.residentLifeButtonHolder);
		assertEquals(buttons, studentLife.getChildCount());
		clickText("3. Aggie Central");
		assertEquals("Aggie Central", text(R.id.buildingNameLabel));
	}

	private static void touch(View view, int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, with no meta state; idle runs the work the touch
		// posts.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		idle();
	}
}
