package com.bralavik.NCTA;

import android.view.View;

import java.util.Hashtable;

/**
 * Sends a "return from back press" request through the fragment's listener. It throws if onDetach() has
 * already set that listener to null.
 */
final class BackPressListener implements View.OnClickListener
{
	BackPressListener(SubLocationFragment fragment)
	{
		this.fragment = fragment;
	}
	
	public final void onClick(View view)
	{
		Hashtable update = new Hashtable();
		update.put("requestedChange", "return from back press");
		this.fragment.listener.onRequestChange(update);
	}
	
	private SubLocationFragment fragment;
}
