/*
 * Holds a category's name, the drawable used as its button background, and the sub-layout that
 * buildCategoryViews attaches to it.
 */
package com.bralavik.NCTA;

import android.widget.LinearLayout;

public final class CategoryItem {

	private LinearLayout subLayout;
	String name;
	int iconResId;
	
	CategoryItem(AcademicsPageFragment fragment, String title, int iconResId, String holderName) {
		this.name = title;
		this.iconResId = R.drawable.breen_button_animation;
	}

	public final LinearLayout getSubLayout() {
		return subLayout;
	}

	public final void setSubLayout(LinearLayout subLayout) {
		this.subLayout = subLayout;
	}
	
}
