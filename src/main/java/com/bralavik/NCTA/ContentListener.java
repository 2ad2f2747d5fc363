/*
 * Callback that ContentPageFragment casts its activity to, covering content readiness, change
 * requests, sub-location and page selection, and a toggle state.
 */
package com.bralavik.NCTA;

import java.util.Hashtable;

public interface ContentListener
{
	public abstract Void onContentReady();
	
	public abstract void onRequestChange(Hashtable info);
	
	public abstract Void onSubLocationSelected(String title, String description);
	
	public abstract Void onPageSelected(String pageTitle);
	
	public abstract Void onToggle(Boolean isChecked);
}
