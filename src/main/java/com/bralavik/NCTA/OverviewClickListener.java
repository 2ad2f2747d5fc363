/*
 * Handles the Overview button: it reports the fragment's title through the fragment's listener as
 * the selected page, then sets backPressed on the fragment.
 */
package com.bralavik.NCTA;

import android.view.View;

final class OverviewClickListener implements View.OnClickListener
{
	private SubLocationFragment fragment;
	
	OverviewClickListener(SubLocationFragment fragment)
	{
		this.fragment = fragment;
	}
	
	public final void onClick(View view)
	{
		this.fragment.listener.onPageSelected(fragment.getTitle());
		fragment.backPressed = true;
	}
}
