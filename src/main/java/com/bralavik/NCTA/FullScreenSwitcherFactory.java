/*
 * Builds the image views that a full-screen ImageSwitcher alternates between, using the owning
 * fragment's activity as their context. The views are only created when the switcher asks for
 * them.
 */
package com.bralavik.NCTA;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

/**
 * Factory to create view for use by ImageSwitcher, used by full-screen viewer.
 *
 */
final class FullScreenSwitcherFactory implements ViewSwitcher.ViewFactory {

	/**
	 * The parent fragment.
	 */
	private ContentPageFragment	owner;

	/**
	 * Constructor storing parent fragment.
	 * 
	 * @param parent
	 *            The parent fragment.
	 */
	FullScreenSwitcherFactory(ContentPageFragment parent) {
		// Only the reference is kept; getActivity is read later in makeView, so the fragment must
		// be attached when the switcher builds its views.
		owner = parent;
	}

	/**
	 * ImageSwitcher calls this for each of the two child views it alternates between while fading.
	 */
	@Override
    public final View makeView() {
		ImageView i = new ImageView(owner.getActivity());
		// CENTER_CROP fills the whole view and crops the overflowing edges instead of leaving
		// bars.
		i.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// FILL_PARENT on both sides makes each view take the switcher's whole frame, so the crop
		// covers it edge to edge.
		i.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT));
		return i;
	}

}
