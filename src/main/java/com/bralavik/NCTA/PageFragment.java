/*
 * Base fragment that holds a page title, a selected sub-location name, a page list and a page
 * array. setTitle, getScreenName and the three show methods can be overridden; getScreenName
 * returns "ncta_overview" by default, and the show methods do nothing.
 */
package com.bralavik.NCTA;

import java.util.List;

public class PageFragment extends android.support.v4.app.Fragment
{
	public PageFragment()									{title = "Ursuline Overview"; selectedSubLocation = null;}
	public void setTitle(String title)						{this.title = title;}
	public final void setPageList(List pageList)			{this.pageList = pageList;}
	public final void setPages(BuildingInfo pages[])		{this.pages = pages;}
	public final void setSelectedSubLocation(String name)	{selectedSubLocation = name;}
	
	public String getScreenName()							{return "ncta_overview";}
	
	public void showOverview()								{}
	public void showNextPage()								{}
	public void showPreviousPage()							{}
	
	public final List getPageList()							{return pageList;}
	public final BuildingInfo[] getPages()				{return pages;}
	public final String getTitle()							{return title;}
	public final String getSelectedSubLocation()			{return selectedSubLocation;}
	
	private String title;
	private String selectedSubLocation;
	private List pageList;
	private BuildingInfo pages[];
}
