package com.bralavik.NCTA;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.ViewTreeObserver;

/**
 * Listens for creation of full screen image viewer dialog to load image view when view size known.
 *
 */
final class SwitcherLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	/**
	 * The parent fragment.
	 */
	private ContentPageFragment owner;
	
	/**
	 * Constructor passes in link to parent fragment.
	 * @param parent The parent fragment.
	 */
	SwitcherLayoutListener(ContentPageFragment parent) {
		owner = parent;
	}

		/**
		 * Runs on the first layout of the full-screen switcher, when its size is known, and then
		 * decodes the current image to that size.
		 */
		@SuppressWarnings("deprecation")
		@Override
		public final void onGlobalLayout() {
			owner.imageHeight = owner.imageSwitcher.getHeight();
			owner.imageWidth = owner.imageSwitcher.getWidth();
			// removeOnGlobalLayoutListener exists only from API 16. Older versions need the
			// deprecated name, hence the suppressed warning. Removing the listener keeps later
			// layout passes from decoding again.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				owner.imageSwitcher
						.getViewTreeObserver()
						.removeOnGlobalLayoutListener(this);
			} else {
				owner.imageSwitcher
						.getViewTreeObserver()
						.removeGlobalOnLayoutListener(this);
			}

			owner.imageSwitcher
					.setImageDrawable(new BitmapDrawable(
							ContentItem.decodeScaledBitmap(
									owner.getResources(),
									(Integer) owner.imageIds
											.get(owner.pictureIndex),
									owner.imageWidth,
									owner.imageHeight)));

		}
	}
