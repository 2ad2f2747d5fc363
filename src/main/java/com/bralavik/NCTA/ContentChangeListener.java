package com.bralavik.NCTA;

import java.util.Hashtable;

/**
 * Fragments cast their activity to this type. Every onRequestChange map carries a
 * "requestedChange" key naming the action.
 */
public interface ContentChangeListener
{
	public abstract void onRequestChange(Hashtable paramHashtable);
	
	public abstract Void onSubLocationSelected(String paramString1, String paramString2);
	
	public abstract Void onPageSelected(String paramString);
}
