/*
 * Smoothly scrolls a horizontal scroll view so the given child starts one sixth of its own width
 * from the left edge. Example: a child at left 600 with width 120 scrolls to x = 580. getLeft and
 * getWidth are read when run() executes, not when the runnable is constructed.
 */
package com.bralavik.NCTA;

import android.view.View;
import android.widget.HorizontalScrollView;

final class ScrollToViewRunnable implements Runnable
{
	ScrollToViewRunnable(HorizontalScrollView scrollView, View view)
	{
		this.scrollView = scrollView;
		this.view = view;
	}

	public final void run()
	{
		scrollView.smoothScrollTo(view.getLeft() - view.getWidth() / 6, 0);
	}

	private HorizontalScrollView scrollView;
	private View view;
}
