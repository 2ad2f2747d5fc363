package com.bralavik.NCTA;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * Listens for tap on thumbnail image, resulting in display of full-screen image dialog box.
 *
 */
final class FullScreenOpenListener implements View.OnClickListener {

	/**
	 * The parent fragment.
	 */
	private ContentPageFragment	owner;

	/**
	 * Constructor storing link to parent fragment.
	 * 
	 * @param parent
	 *            Parent fragment.
	 */
	FullScreenOpenListener(ContentPageFragment parent) {
		// Holds the fragment whose picture index, buttons, title view and image switcher this
		// listener fills in.
		owner = parent;
	}

	/**
	 * Opens the full-screen dialog at the tapped thumbnail. It points the fragment's shared views
	 * at this dialog's views, so the arrow, layout and close listeners work on this dialog.
	 */
	@Override
    public final void onClick(View v) {
		// The thumbnail's tag is its image resource id. The unboxing cast throws if the tag is not
		// an Integer. An id missing from imageIds gives index -1, which makes the get calls below
		// throw.
		final int tag = (Integer) v.getTag();
		
		//Set parent fragment's pictureIndex to the tapped image
		owner.pictureIndex = owner.imageIds.indexOf(tag);
		
		//Signal that full screen dialog is open
		owner.listener.onToggle(false);

		//Create dialog box
		final Dialog imageDialog = new Dialog(owner.getActivity(),
				R.style.full_screen_dialog);
		// Views must be looked up after setContentView, because findViewById on the dialog
		// searches only the layout set here.
		imageDialog.setContentView(R.layout.fullscreenimageviewerdialogbox);

		//Set up navigation buttons
		owner.leftButton = (Button) imageDialog
				.findViewById(R.id.previousImageButton);
		owner.rightButton = (Button) imageDialog
				.findViewById(R.id.nextImageButton);

		Boolean fullScreenOn = false;

		// With one image or none there is nothing to step to, so both arrows are animated out,
		// hidden and disabled.
		if (owner.imageIds.size() <= 1) {
			if (!fullScreenOn) {
				Animation out_left = AnimationUtils.loadAnimation(
						owner.getActivity(), R.anim.push_out_left_slow);
				Animation out_right = AnimationUtils.loadAnimation(
						owner.getActivity(), R.anim.push_out_right_slow);
				owner.leftButton.startAnimation(out_left);
				owner.leftButton.setEnabled(false);
				owner.leftButton.setVisibility(View.INVISIBLE);
				owner.rightButton.startAnimation(out_right);
				owner.rightButton.setVisibility(View.INVISIBLE);
				owner.rightButton.setEnabled(false);
			} else {
				if (owner.leftButton.getVisibility() == View.INVISIBLE) {
					Animation pull_left = AnimationUtils.loadAnimation(
							owner.getActivity(), R.anim.pull_in_left);
					Animation pull_right = AnimationUtils.loadAnimation(
							owner.getActivity(), R.anim.pull_in_right);
					owner.leftButton.startAnimation(pull_left);
					owner.leftButton.setVisibility(View.VISIBLE);
					owner.leftButton.setEnabled(true);
					owner.rightButton.startAnimation(pull_right);
					owner.rightButton.setVisibility(View.VISIBLE);
					owner.rightButton.setEnabled(true);
				}
			}
		}

		//Set up button listeners
		owner.rightButton.setOnClickListener(new NextImageListener(owner));
		owner.leftButton.setOnClickListener(new PreviousImageListener(owner));

		//Display title TextView
		owner.titleView = (TextView) imageDialog
				.findViewById(R.id.imageDescription);
		// imageDescriptions runs parallel to imageIds, so the title for an image sits at the same
		// pictureIndex.
		owner.titleView
				.setText((CharSequence) owner.imageDescriptions.get(owner.pictureIndex));

		//Set up full-screen image view
		owner.imageSwitcher = (ImageSwitcher) imageDialog
				.findViewById(R.id.FullScreenImageHolder);

		//Create view factory for the fullscreen image
		ViewSwitcher.ViewFactory factory = new FullScreenSwitcherFactory(owner);

		//Provide ImageSwitcher with view factory
		owner.imageSwitcher.setFactory(factory);

		//Create globalLayoutListener for fullscreen ImageSwitcher to load image when laid out
		ViewTreeObserver vto = owner.imageSwitcher.getViewTreeObserver();
		// A view has zero size until its first layout pass. The image is decoded in this listener,
		// once the switcher's size is known.
		SwitcherLayoutListener switcherListener = new SwitcherLayoutListener(owner);
        vto.addOnGlobalLayoutListener(switcherListener);
	    
	    ImageButton closeFS = (ImageButton) imageDialog
				.findViewById(R.id.closeFullScreenImageButton);
		closeFS.setOnClickListener(new FullScreenCloseListener(owner, imageDialog));

		//Display dialog box
		imageDialog.show();

		//Listen for cancellation of dialog box
		DialogInterface.OnCancelListener cancelListener = new FullScreenCancelListener(owner);
	    // The close button dismisses through FullScreenCloseListener. Back and outside taps cancel
	    // through this listener. Both paths end with onToggle(true).
	    imageDialog.setOnCancelListener(cancelListener);

	}

}
