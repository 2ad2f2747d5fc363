/*
 * Builds a horizontal row of buttons for a building, an Overview button followed by one button per
 * sub-location read from TourDatabase, and highlights and scrolls to the selected one. onAttach
 * stores the activity as its ContentChangeListener; onCreateView looks up the views, reads the
 * text size from the scroll view's tag and sends an initial-run request. refreshContent then
 * rebuilds the row from getTitle() and getSelectedName(). Clicks go through the listener classes
 * to highlightButton, which sends a "change building description text" request. The static
 * initialSetup flag limits the posted scroll to the first refresh after class load or after a
 * detach.
 */
package com.bralavik.NCTA;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class SubLocationFragment extends BaseFragment
{
	ContentChangeListener listener;
	private LinearLayout subLocationLayout;
	private HorizontalScrollView buttonScroll;
	private ImageButton backButton;
	private List subLocations;

	/**
	 * Holds every button currently in subLocationLayout, Overview first, in display order;
	 * highlightButton and scrollToButton walk it.
	 */
	private ArrayList buttons = new ArrayList<Button>();
	/**
	 * Static, so every instance shares it. onDetach() sets it to true and each refreshContent() call ends
	 * by setting it to false.
	 */
	private static Boolean initialSetup = true;
	/**
	 * Holds the names of the current building's disconnected sub-locations; refreshContent() fills
	 * it anew.
	 */
	private List selectedNames = new ArrayList();

	/**
	 * Both colours hold the same value, so selected and unselected buttons differ only in text
	 * colour.
	 */
	private String unselectedColor ="#474746";
	private String selectedColor = "#474746";
	private int buttonTextSize;

	/**
	 * OverviewClickListener sets this to true.
	 */
	boolean backPressed;

	//creates the custom view
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_sublocations_bottom, container, false);
		subLocationLayout = ((LinearLayout) view.findViewById(R.id.subLocationHolder));
		buttonScroll = ((HorizontalScrollView) view.findViewById(R.id.ButtonsScrollView));
		// The scroll view's tag must be a numeric string, such as "14", or parseInt throws
		// NumberFormatException.
		buttonTextSize = Integer.parseInt((String)buttonScroll.getTag());
		backButton = ((ImageButton) view.findViewById(R.id.backButton));
		backButton.setOnClickListener(new BackPressListener(this));

		Hashtable toUpdate = new Hashtable();
		toUpdate.put("requestedChange", "updateViewForInitialRun");
		// listener is assigned in onAttach(Activity). If it is still null here, this call throws.
		listener.onRequestChange(toUpdate);
		return view;
	}

	@Override
	public final void onAttach(Activity activity)
	{
		super.onAttach(activity);
		try
		{
			listener = (ContentChangeListener) activity;
		}
		catch (ClassCastException e)
		{
			throw new ClassCastException(activity.toString() + " must implement ContentChangeListener");
		}
	}

	/**
	 * Resets every button to white text on the unselected colour, then marks the clicked one with
	 * red text. It then sends the clicked button's text and the building title to the listener, so
	 * each highlight also triggers a description-change request.
	 */
	public final void highlightButton(View view)
	{
		Iterator i = buttons.iterator();

		while (i.hasNext())
		{
			Button toChange = ((Button) i.next());

			toChange.setTextColor(Color.parseColor("#ffffff"));
			toChange.setBackgroundColor(Color.parseColor(unselectedColor));
		}

		TextView button = (TextView) view;
		button.setTextColor(Color.parseColor("#D00000"));
		button.setBackgroundColor(Color.parseColor(selectedColor));

		Hashtable update = new Hashtable();
		update.put("requestedChange", "change building description text");
		update.put("newSelectionToDisplay", button.getText().toString());
		update.put("mainBuilding", getTitle());
		listener.onRequestChange(update);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void onResume()
	{
		super.onResume();
	}

	@Override
	public final void onDetach()
	{
		super.onDetach();
		initialSetup = true;
		listener = null;
	}

	@Override
	protected final void refreshContent()
	{
		super.refreshContent();
		// The database is queried before the null check on getTitle(), and the helper is closed
		// once both lists have been read.
		TourDatabase database = new TourDatabase(getActivity());
		database.openDatabase();
		subLocations = database.getSubLocationsForBuilding(getTitle());
		List disconnected = database.getDisconnectedSubLocationsForBuilding(getTitle());
		selectedNames.clear();

		for (Iterator it = disconnected.iterator(); it.hasNext(); )
		{
			DisconnectedSubLocation next = (DisconnectedSubLocation) it.next();
			selectedNames.add(next.getSublocationName());
		}

		TourDatabase.helper.close();

		// With a null title the old buttons stay in place, but a selected name is still searched
		// for below.
		if (getTitle() != null)
		{
			buttons.clear();
			subLocationLayout.removeAllViews();

			// The row is scrolled back to its start only when nothing is selected; otherwise
			// scrollToButton positions it.
			if (getSelectedName() == null)
			buttonScroll.scrollTo(0, 0);

			// Overview
			Button button = new Button(getActivity());
			button.setBackgroundColor(Color.parseColor(selectedColor));
			button.setText("Overview");

			button.setSingleLine(true);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
			float scale = getResources().getDisplayMetrics().density;
			// Converts from the text size by screen density and rounds. Example: size 14 at
			// density 2 gives 14 * 1.39 * 2 + 0.5 = 39.42, so 39 px of side padding; vertical
			// padding is 2 * 2 + 0.5 = 4.5, so 4 px.
			int sidePadding = (int) (buttonTextSize * 1.39 * scale + 0.5);
			int verticalPadding = (int) (2.0F * scale + 0.5F);
			button.setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding);
			button.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonTextSize);
			button.setLayoutParams(params);
			button.setTextColor(Color.parseColor("#D00000"));
			button.setOnClickListener(new OverviewClickListener(this));
			subLocationLayout.addView(button);
			buttons.add(button);

			for (Iterator i = subLocations.iterator(); i.hasNext(); )
			{
				Button autoButton = new Button(getActivity());
				KeyedMapLocation subLocation = (KeyedMapLocation) i.next();
				autoButton.setBackgroundColor(Color.parseColor(unselectedColor));
				autoButton.setText(subLocation.getName());
				autoButton.setSingleLine(true);
				LinearLayout.LayoutParams autoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
				autoButton.setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding);
				autoButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonTextSize);
				autoButton.setTextColor(getResources().getColor(R.color.ursUnselectedText));
				autoButton.setLayoutParams(autoParams);
				// Disconnected sub-locations get a listener that also calls onSubLocationSelected;
				// all other buttons only highlight.
				if (selectedNames.contains(subLocation.getName()))
					autoButton.setOnClickListener(new SubLocationClickListener(this));
				else
					autoButton.setOnClickListener(new SelectionClickListener(this));
				subLocationLayout.addView(autoButton);
				buttons.add(autoButton);
			}
		}

		// Highlighting the selected button here also sends a description-change request on each
		// refresh.
		if (getSelectedName() != null)
		scrollToButton(getSelectedName());
		// Cleared after every refresh, so only the first refresh after class load or after
		// onDetach posts the scroll.
		initialSetup = false;
	}

	/**
	 * Acts on the first button whose text equals toScrollTo; if no button matches, nothing is
	 * highlighted or scrolled.
	 */
	private void scrollToButton(String toScrollTo)
	{
		for (Iterator i = buttons.iterator(); i.hasNext(); )
		{
			Button testButton = (Button) i.next();
			if (testButton.getText().equals(toScrollTo))
			{
				highlightButton(testButton);

				if (initialSetup)
				{
					HorizontalScrollView scrollView = buttonScroll;
					// Inside this block initialSetup is true, so the trailing check makes the
					// runnable post whenever this line is reached.
					if (!((scrollView.getLeft() <= testButton.getLeft()) && (testButton.getRight() >= testButton.getRight())) || (initialSetup))
					{
						final ScrollToViewRunnable runnable = new ScrollToViewRunnable(scrollView, testButton);
						// Posting queues the scroll on the current thread's looper, so it runs
						// after the current work rather than immediately.
						new Handler().post(runnable);
					}
				}

				break;
			}
		}
	}
}
