/*
 * Holds a title, a screen name and a drawable resource id that the constructor resolves by name.
 */
package com.bralavik.NCTA;

final class DrawableEntry {
	
	private String title;
	private String screenName;
	private int drawableId;
	
	DrawableEntry(final HomeFragment owner, final String title, final String imageName, final String drawableName, final String screenName) {
		final String packageName = owner.getActivity().getPackageName();
		// Resolves drawableName in the host application's package; getIdentifier yields 0 when no
		// drawable has that name.
		this.drawableId = owner.getResources().getIdentifier(packageName + ":drawable/" + drawableName, null, null);
		this.screenName = screenName;
		this.title = title;
	}
	
	public final String getScreenName() {
		return this.screenName;
	}
	
	public final String getTitle() {
		return this.title;
	}
	
	public final int getDrawableId() {
		return this.drawableId;
	}
	
}
