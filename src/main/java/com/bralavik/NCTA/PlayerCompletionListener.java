package com.bralavik.NCTA;

import android.media.MediaPlayer;
import android.widget.ToggleButton;

/**
 * On playback completion, stops the activity's media player and sets the play/pause toggle back to
 * unchecked, leaving the player ready for another start.
 */
final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
	

	private OuterFrameActivity activity;

	PlayerCompletionListener(OuterFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		//reset player
		activity.mediaPlayer.stop();
		ToggleButton playPause = (ToggleButton) activity
				.findViewById(R.id.playPauseButton);
		playPause.setChecked(false);
	}

}
