/*
 * Fills the inherited name and overview views with the page title and the default description.
 */
package com.bralavik.NCTA;

public class TextPageFragment extends BuildingInfoFragment {

	@Override
	protected final void refreshContent() {
		buildingNameView.setText(getTitle());
		overviewView.setText(getDefaultDescription());
	}

}
