/*
 * Callback that an activity implements so fragments can send it change requests, as Hashtables
 * keyed by "requestedChange", and report selected sub-locations or pages.
 */
package com.bralavik.NCTA;

import java.util.Hashtable;

public interface ContentChangeListener
{
	public abstract void onRequestChange(Hashtable info);
	
	public abstract Void onSubLocationSelected(String title, String description);
	
	public abstract Void onPageSelected(String pageTitle);
}
