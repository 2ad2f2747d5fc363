/*
 * Shows a building's name and overview text in a bottom panel and recolours that panel on request.
 * onAttach stores the activity as its ContentChangeListener, and onCreateView looks up the views
 * and then asks that listener for an initial-run update. refreshContent and applyColors both need
 * the views found in onCreateView, so they must not run before it. onDetach drops the listener.
 */
package com.bralavik.NCTA;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Hashtable;

public class BuildingInfoFragment extends BaseFragment
{

	private ContentChangeListener listener;
	private LinearLayout backgroundLayout;
	private Button moreButton;
	TextView buildingNameView;
	TextView overviewView;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_building_info_bottom, container, false);
		buildingNameView = (TextView) view.findViewById(R.id.buildingNameLabel);
		overviewView = (TextView) view.findViewById(R.id.buildingOverviewLabel);
		backgroundLayout = (LinearLayout) view.findViewById(R.id.background);
		moreButton = (Button) view.findViewById(R.id.moreButton);
		
		Hashtable toUpdate = new Hashtable();
		toUpdate.put("requestedChange", "updateViewForInitialRun");
		// listener is assigned in onAttach(Activity); if it is still null here, this call throws.
		listener.onRequestChange(toUpdate);
		
		return view;
	}

	@Override
	public final void onAttach(Activity activity)
	{
		super.onAttach(activity);
		try
		{
			// If the activity does not implement ContentChangeListener, the cast fails and is
			// rethrown with a message naming the activity.
			listener = (ContentChangeListener) activity;
		}
		catch (ClassCastException e)
		{
			throw new ClassCastException(activity.toString() + " must implement ContentChangeListener");
		}
	}
	
	@Override
	public final void setTitle(String title)
	{
		super.setTitle(title);
	}

	@Override
	protected final void applyColors(Hashtable toUpdate)
	{
		super.applyColors(toUpdate);
		// toUpdate must map "newColor", "newAltColor" and "newTextColor" to strings that
		// Color.parseColor accepts, such as "#474746"; a string it cannot parse makes it throw
		// IllegalArgumentException.
		backgroundLayout.setBackgroundColor(Color.parseColor((String) toUpdate.get("newColor")));
		moreButton.setBackgroundColor(Color.parseColor((String) toUpdate.get("newAltColor")));
		buildingNameView.setTextColor(Color.parseColor((String) toUpdate.get("newTextColor")));
		overviewView.setTextColor(Color.parseColor((String) toUpdate.get("newTextColor")));
		moreButton.setTextColor(Color.parseColor((String) toUpdate.get("newTextColor")));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void setSelectedName(String name)
	{
		super.setSelectedName(name);
	}

	@Override
	public final void onDetach()
	{
		super.onDetach();
		listener = null;
	}
	
	@Override
	protected void refreshContent()
	{
		
		// A selected name shows that name with the selected description; otherwise the title is
		// shown with the default description.
		if (getSelectedName() != null)
		{
			buildingNameView.setText(getSelectedName());
			overviewView.setText(getSelectedDescription());
		}
		else
		{
			buildingNameView.setText(getTitle());
			overviewView.setText(getDefaultDescription());
		}
	}
}
