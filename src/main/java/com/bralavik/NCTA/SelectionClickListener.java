/*
 * Forwards a click on a sub-location button to SubLocationFragment.highlightButton, which
 * recolours the buttons and sends a description-change request.
 */
package com.bralavik.NCTA;

import android.view.View;

final class SelectionClickListener implements View.OnClickListener
{
	private SubLocationFragment fragment;
	
	SelectionClickListener(SubLocationFragment fragment)
	{
		this.fragment = fragment;
	}
	
	public final void onClick(View view)
	{
		fragment.highlightButton(view);
	}
}
