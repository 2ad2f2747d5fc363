/*
 * Supplies the views a ViewSwitcher swaps between: each makeView call builds a new ImageView in
 * the owner fragment's activity, centre-cropped and filling its FrameLayout parent.
 */
package com.bralavik.NCTA;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

final class ImageSwitcherFactory implements ViewSwitcher.ViewFactory {
	
	private HomeFragment owner;
	ImageSwitcherFactory(final HomeFragment owner) { this.owner = owner; }
	
	@Override
	public final View makeView() {
		final ImageView imageView = new ImageView(this.owner.getActivity());
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		return imageView;
	}
	
}
