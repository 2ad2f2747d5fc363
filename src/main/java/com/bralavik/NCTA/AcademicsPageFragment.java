/*
 * Builds the academics page: a column of category buttons, each followed by a collapsible
 * sub-layout of building buttons, plus a title and a scrollable description. onCreate loads the
 * academic buildings from TourDatabase and onCreateView binds the views. buildCategoryViews then
 * fills categoriesHolder from categories, so it needs both the views and that list in place.
 * Category clicks go to CategoryClickListener, which uses findCategory and toggleCollapse.
 * Building clicks go to BuildingClickListener, which matches the button's tag against buildings
 * and shows that item's title and overview.
 */
package com.bralavik.NCTA;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AcademicsPageFragment extends PageFragment {

	TextView titleView;
	TextView descriptionView;
	ScrollView contentScroll;
	/**
	 * Content items returned by getAcademics. BuildingClickListener searches this list for the
	 * clicked button's title and name.
	 */
	List buildings;
	protected ArrayList categories;
	private LinearLayout categoriesHolder;
	private View.OnClickListener categoryClickListener;
	private ContentListener activityListener;

	public AcademicsPageFragment() {
		categoryClickListener = new CategoryClickListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View mainView = inflater.inflate(R.layout.fragment_academics_page, container, false);
		titleView = (TextView)mainView.findViewById(R.id.buildingTitle);
		descriptionView = (TextView)mainView.findViewById(R.id.contentDescription);
		contentScroll = (ScrollView)mainView.findViewById(R.id.contentScrollView1);
		categoriesHolder = (LinearLayout) mainView.findViewById(R.id.allCatagoriesHolder);
		return mainView;
	}

	/**** Activity Callback Methods */
	@Override
	final public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			activityListener = (ContentListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement ContentListener");
		}
		// Passes false to onToggle on attach, where HomeFragment passes true.
		activityListener.onToggle(false);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TourDatabase database = new TourDatabase(getActivity());
		database.openDatabase();
		buildings = database.getAcademics();
		// The static helper is closed right after the query, and later lookups read only the
		// buildings list.
		TourDatabase.helper.close();
	}
	@Override
	final public void onDetach() {
		activityListener = null;
		super.onDetach();
	}

	/**** Supporting Methods **/
	protected final CategoryItem findCategory(String categoryName) {
		// Linear search by exact name. For duplicate names the first match wins, and null is
		// returned when nothing matches.
		CategoryItem found = null;
		for (Iterator i=categories.iterator(); i.hasNext();) {
			CategoryItem category = (CategoryItem)i.next();
			if (category.name.equals(categoryName)) {
				found = category;
				break;
			}
		}
		return found;
	}
	protected final void toggleCollapse(LinearLayout layout) {
		ViewGroup.LayoutParams currentParams = layout.getLayoutParams();
		// A measured height of 0 marks a collapsed layout. buildCategoryViews creates every
		// sub-layout with height 0, so the first click expands it.
		if (layout.getHeight() == 0) {
			// layout is collapsed, so expand it
			currentParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0, 0);
			Button paddingButton = new Button(getActivity());
			// The zero-size button is tagged so that the collapse branch can find it with
			// findViewWithTag and remove it.
			paddingButton.setTag("padding");
			paddingButton.setLayoutParams(buttonParams);
			layout.addView(paddingButton);
		} else {
			// layout is expanded, so collapse it
			currentParams.height = 0;
			layout.removeView(layout.findViewWithTag("padding"));
		}
		// apply the layout parameter changes
		layout.setLayoutParams(currentParams);
	}
	protected final void buildCategoryViews() {
		for (Iterator i=this.categories.iterator(); i.hasNext();) {
			CategoryItem category = (CategoryItem)i.next();
			LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			Button button = new Button(getActivity());
			// The tag carries the category name, which CategoryClickListener passes to
			// findCategory.
			button.setTag(category.name);
			button.setLayoutParams(buttonParams);
			button.setOnClickListener(categoryClickListener);
			button.setBackgroundDrawable(getResources().getDrawable(category.iconResId));
			LinearLayout.LayoutParams subLayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
			LinearLayout subLayout = new LinearLayout(getActivity());
			subLayout.setLayoutParams(subLayParams);
			subLayout.setLayoutTransition(new LayoutTransition());
			subLayout.setOrientation(LinearLayout.VERTICAL);
			// Each button is added directly before its own sub-layout, so a category's buildings
			// appear right under its button.
			categoriesHolder.addView(button);
			categoriesHolder.addView(subLayout);
			category.setSubLayout(subLayout);
		}
	}
	protected final void addBuildingButtons(List buildings, LinearLayout subCatLayout) {
		// Old buttons are cleared first, so repeated calls replace the list instead of appending
		// to it.
		subCatLayout.removeAllViews();
		int currPosition = 0;
		for (Iterator i=buildings.iterator(); i.hasNext();) {
			ContentItem building = (ContentItem)i.next();
			String title = building.getTitle();
			Button button = new Button(getActivity(), null, android.R.attr.buttonStyleSmall);
			button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
			button.setMinimumHeight(0);
			button.setBackgroundDrawable(getResources().getDrawable(R.drawable.location_button_animation));
			button.setText(title);
			// The tag joins title and name with '~', and BuildingClickListener splits it back to
			// find the matching item.
			button.setTag(title + "~" + building.getName());
			button.setOnClickListener(new BuildingClickListener(this));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margins are in pixels and are thicker only at the list's outer edges. With three
			// buildings, positions 0, 1 and 2 get top/bottom margins of 4/2, 2/2 and 2/4, and a
			// single building gets 4/4.
			if ((buildings.size()-1) == 0) {
				// this is the first and last button
				params.setMargins(2, 4, 2, 4);
			}
			else if (currPosition == 0) {
				// at top of list
				params.setMargins(2, 4, 2, 2);
			}
			else if (currPosition == (buildings.size()-1)) {
				// at bottom of list
				params.setMargins(2, 2, 2, 4);
			}
			else {
				params.setMargins(2, 2, 2, 2);
			}
			button.setLayoutParams(params);
			subCatLayout.addView(button);
			currPosition++;
		}
	}

}
