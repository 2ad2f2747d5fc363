/*
 * Shows the academics bottom bar, which has a website link button and a start-tour button. Both
 * buttons share one BottomButtonListener, created in the constructor. The host activity must
 * implement ContentChangeListener. It is stored on attach, so that the listener can ask it to
 * switch the main fragment, and cleared on detach.
 */
package com.bralavik.NCTA;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class AcademicsBottomFragment extends BaseFragment {

	/**
	 * One instance serves both buttons, and BottomButtonListener tells them apart by view id.
	 */
	private View.OnClickListener clickListener;
	private Button hyperlinkButton;
	private Button startTourButton;
	String websiteUrl = "http://www.college.example";
	/**
	 * Set in onAttach and null after onDetach. BottomButtonListener reads it for the start-tour
	 * request.
	 */
	ContentChangeListener callbackListener;

	public AcademicsBottomFragment() {clickListener = new BottomButtonListener(this);}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View mainView = inflater.inflate(R.layout.fragment_academics_bottom, container, false);
		hyperlinkButton = (Button)mainView.findViewById(R.id.hyperlinkButton);
		hyperlinkButton.setOnClickListener(clickListener);
		startTourButton = (Button)mainView.findViewById(R.id.startTouButton);
		startTourButton.setOnClickListener(clickListener);

		return mainView;
	}

	/**** Activity Callback Methods ****/
	@Override
	final public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			callbackListener = (ContentChangeListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement ContentChangeListener");
		}
	}
	@Override
	final public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	final public void onDetach() {
		super.onDetach();
		callbackListener = null;
	}
}
