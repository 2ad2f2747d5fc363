package com.bralavik.NCTA;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Listens to clicks on the previous image arrow in the full screen view. Uses animation to change images.
 *
 */
final class PreviousImageListener implements View.OnClickListener {

	/**
	 * Parent fragment.
	 */
	private ContentPageFragment	owner;

	/**
	 * Constructor storing parent fragment.
	 * 
	 * @param parent The parent fragment.
	 */
	PreviousImageListener(ContentPageFragment parent) {
		owner = parent;
	}

	/**
	 * Steps back, then shows the image and title at the new pictureIndex with a slow crossfade.
	 */
	@Override
    public final void onClick(View v) {
		// This must run first, because the image and title below are read at owner.pictureIndex.
		ContentPageFragment.advancePicture(owner, -1);
		Animation fadeIn = AnimationUtils.loadAnimation(owner.getActivity(),
				R.anim.fade_in_slow);
		Animation fadeOut = AnimationUtils.loadAnimation(owner.getActivity(),
				R.anim.fade_out_slow);
		owner.imageSwitcher.setInAnimation(fadeIn);
		owner.imageSwitcher.setOutAnimation(fadeOut);
		owner.imageSwitcher
				.setImageDrawable(new BitmapDrawable(ContentItem
						.decodeScaledBitmap(owner.getResources(),
								(Integer) owner.imageIds.get(owner.pictureIndex),
								owner.imageWidth, owner.imageHeight)));
		owner.titleView.setText((CharSequence) owner.imageDescriptions
				.get(owner.pictureIndex));
	}

}
