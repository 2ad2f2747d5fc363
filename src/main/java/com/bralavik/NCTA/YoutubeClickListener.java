/*
 * Click handler that forwards each click, together with the view, to the activity's youtubeOnClick
 * method.
 */
package com.bralavik.NCTA;

import android.view.View;

final class YoutubeClickListener implements View.OnClickListener {
	private OuterFrameActivity activity;

	YoutubeClickListener(OuterFrameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		
			activity.youtubeOnClick(view);
	}

}
