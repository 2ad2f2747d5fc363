/*
 * Builds one collapsible category of program buttons on top of AcademicsPageFragment. onCreate
 * loads the academic items from TourDatabase and closes it. onCreateView then adds a single
 * category, keeps the items named "NCTA Programs", adds buttons for them under that category's
 * sub-layout and calls toggleCollapse on it.
 */
package com.bralavik.NCTA;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProgramsFragment extends AcademicsPageFragment
{
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// categories is filled before super.buildCategoryViews() is called.
		categories = new ArrayList();
		
		categories.add(new CategoryItem(this, "artsAndSciencesbutton", R.drawable.breen_button_animation, "artsAndSciencesButtonHolder"));
		
		super.buildCategoryViews();
		
		// buildings is assigned in onCreate(Bundle) and must already be set here.
		programs.clear();
		for (Iterator i = buildings.iterator(); i.hasNext();)
		{
			ContentItem next = (ContentItem) i.next();
			// Null items are skipped; only items whose name is exactly "NCTA Programs" are kept.
			if ((next != null) && (next.getName().equals("NCTA Programs")))
				programs.add(next);
		}
		
		// The category is looked up by the same string that was given to CategoryItem above.
		addBuildingButtons(programs, findCategory("artsAndSciencesbutton").getSubLayout());
		
		super.toggleCollapse(findCategory("artsAndSciencesbutton").getSubLayout());	
		return view;
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		TourDatabase database = new TourDatabase(getActivity());
		database.openDatabase();    
		buildings = database.getAcademics();
		// The helper is closed right after loading, so the database is not held open while the
		// fragment is shown.
		TourDatabase.helper.close();
	}

	@Override
	public final String getScreenName()
	{
		// This screen always reports "none", overriding the default "ncta_overview".
		return "none";
	}

	/**
	 * Kept across calls to onCreateView(...); each call fills it anew.
	 */
	private List programs = new ArrayList();
}
