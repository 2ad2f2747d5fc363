package com.bralavik.NCTA;

import java.util.Hashtable;

/**
 * The activity hosting ContentPageFragment gets onToggle(true) on attach and onContentReady once
 * the view is built.
 */
public interface ContentListener
{
	public abstract Void onContentReady();
	
	public abstract void onRequestChange(Hashtable paramHashtable);
	
	public abstract Void onSubLocationSelected(String paramString1, String paramString2);
	
	public abstract Void onPageSelected(String paramString);
	
	public abstract Void onToggle(Boolean flag);
}
