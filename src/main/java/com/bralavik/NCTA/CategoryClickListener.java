/*
 * Expands or collapses a category's building list when its button is clicked, looking the category
 * up by the name stored in the button's tag.
 */
package com.bralavik.NCTA;

import android.view.View;

final class CategoryClickListener implements View.OnClickListener {
	
	private AcademicsPageFragment owner;
	
	CategoryClickListener(AcademicsPageFragment fragment) {
		this.owner = fragment;
	}

	@Override
	final public void onClick(View v) {
		String categoryName = v.getTag().toString();
		CategoryItem category = owner.findCategory(categoryName);
		owner.toggleCollapse(category.getSubLayout());
	}
	
}
