/*
 * Shows the clicked building's title and overview in AcademicsPageFragment's text views.
 */
package com.bralavik.NCTA;

import android.view.View;
import android.widget.Button;

import java.util.Iterator;

final class BuildingClickListener implements View.OnClickListener {
	
	private AcademicsPageFragment owner;
	
	BuildingClickListener(AcademicsPageFragment fragment) {
		this.owner = fragment;
	}

	@Override
	final public void onClick(View v) {
		Button button = (Button)v;
		String buttonTag = (String) button.getTag();
		// Reverses the tag built in addBuildingButtons: 'Hall~hall_a' splits into title 'Hall' and
		// name 'hall_a', and a list item is selected only when both match.
		String[] tagBits = buttonTag.split("~");
		String title = tagBits[0];
		String name = tagBits[1];
		ContentItem selectedBuilding = null;
		for (Iterator i=owner.buildings.iterator(); i.hasNext();) {
			ContentItem building = (ContentItem)i.next();
			if (building.getTitle().equals(title) && building.getName().equals(name)) {
				selectedBuilding = building;
				break;
			}
		}
		String buildingName = selectedBuilding.getTitle();
		owner.titleView.setText(buildingName);
		String description = selectedBuilding.getOverview();
		// Scrolling to 0,0 before the text is set makes each description start at its top.
		owner.contentScroll.scrollTo(0, 0);
		owner.descriptionView.setText(description);
	}
	
}
