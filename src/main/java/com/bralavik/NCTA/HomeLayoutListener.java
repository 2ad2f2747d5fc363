/*
 * Runs once, after the home ImageSwitcher's first layout. It unregisters itself, copies the
 * switcher's measured size into HomeFragment, and lets refreshImages decode the slide bitmaps at
 * that size.
 */
package com.bralavik.NCTA;

import android.view.ViewTreeObserver;

final class HomeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	private HomeFragment owner;
	
	HomeLayoutListener(HomeFragment home) {
		this.owner = home;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public final void onGlobalLayout() {
		ViewTreeObserver obs = owner.imageSwitcher.getViewTreeObserver();
		obs.removeGlobalOnLayoutListener(this);
		owner.imageWidth = owner.imageSwitcher.getWidth();
		owner.imageHeight = owner.imageSwitcher.getHeight();
		owner.refreshImages();
	}

}
