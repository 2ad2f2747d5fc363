/*
 * Click handler that hands every click, with its view, to the activity's twitterOnClick method.
 */
package com.bralavik.NCTA;

import android.view.View;

final class TwitterClickListener implements View.OnClickListener {

	
	private OuterFrameActivity activity;

	TwitterClickListener(OuterFrameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {

		activity.twitterOnClick(view);	}

}
