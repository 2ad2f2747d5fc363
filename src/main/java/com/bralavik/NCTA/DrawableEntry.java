package com.bralavik.NCTA;

final class DrawableEntry {
	
	private String key;
	private String label;
	private int drawableId;
	
	DrawableEntry(final HomeFragment owner, final String drawableClass, final String drawablePackage, final String drawableName, final String menuItem) {
		final String packageName = owner.getActivity().getPackageName();
		// The drawable is looked up by its fully qualified name in this app's package;
		// getIdentifier returns 0 if no drawable has that name.
		this.drawableId = owner.getResources().getIdentifier(packageName + ":drawable/" + drawableName, null, null);
		this.label = menuItem;
		this.key = drawableClass;
	}
	
	public final String getKey() {
		return this.label;
	}
	
	public final String getLabel() {
		return this.key;
	}
	
	public final int getDrawableId() {
		return this.drawableId;
	}
	
}
