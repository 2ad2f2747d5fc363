/*
 * When playback finishes, stops the activity's shared media player and unchecks the play/pause
 * toggle so the button shows the stopped state again.
 */
package com.bralavik.NCTA;

import android.media.MediaPlayer;
import android.widget.ToggleButton;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	
	private OuterFrameActivity activity;

	PlaybackCompletionListener(OuterFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Reset player
		activity.mediaPlayer.stop();
		ToggleButton playPause = (ToggleButton) activity
				.findViewById(R.id.playPauseButton);
		playPause.setChecked(false);
		
	}

}
