/*
 * Click handler that passes every click, along with the clicked view, to the activity's
 * instagramOnClick method.
 */
package com.bralavik.NCTA;

import android.view.View;

final class InstagramClickListener implements View.OnClickListener {
	
	private OuterFrameActivity activity;

	InstagramClickListener(OuterFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		
			activity.instagramOnClick(view);
		
	}

}
