/*
 * Holds a fragment's title, a selected name and two description strings for subclasses to display.
 * applyColors and refreshContent are empty hooks that subclasses override to repaint their own
 * views from this state.
 */
package com.bralavik.NCTA;

import java.util.Hashtable;

public class BaseFragment extends android.support.v4.app.Fragment
{
	/**
	 * A null selectedName means nothing is selected; subclasses test for that to choose between
	 * the default and the selected text.
	 */
	public BaseFragment()
	{
		title = "Ursuline Overview";
		selectedName = null;
		defaultDescription = "Insert Overview here";
		selectedDescription = null;
	}
	
	public void setTitle(String title) 
	{
		this.title = title;
	}
	
	protected void applyColors(Hashtable toUpdate)
	{
		
	}
	
	public void setSelectedName(String name)
	{
		selectedName = name;
	}
	
	public final void setDefaultDescription(String d)
	{
		defaultDescription = d;
	}
	
	public final void setSelectedDescription(String s)
	{
		selectedDescription = s;
	}
	
	protected void refreshContent()
	{
		
	}
	
	public final String getDefaultDescription()
	{
		return defaultDescription;
	}
	
	public final String getSelectedDescription()
	{
		return selectedDescription;
	}
	
	public final String getTitle()
	{
		return title;
	}
	
	public final String getSelectedName()
	{
		return selectedName;
	}
	
	private String title;
	private String selectedName;
	private String defaultDescription;
	private String selectedDescription;
}
