/*
 * Click handler that forwards each click, with the clicked view, to the activity's facebookOnClick
 * method.
 */
package com.bralavik.NCTA;

import android.view.View;

final class FacebookClickListener implements View.OnClickListener {
	
	private OuterFrameActivity activity;

	FacebookClickListener(OuterFrameActivity activity) {
		this.activity = activity;

	}
	
	@Override
	public void onClick(View view) {
		
			activity.facebookOnClick(view);
	}

}
