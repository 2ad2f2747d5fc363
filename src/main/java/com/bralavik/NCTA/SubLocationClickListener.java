/*
 * Handles clicks on the buttons of disconnected sub-locations. It highlights the button as
 * SelectionClickListener does, then also reports the building title and the button text through
 * onSubLocationSelected.
 */
package com.bralavik.NCTA;

import android.view.View;
import android.widget.Button;

final class SubLocationClickListener implements View.OnClickListener
{
	private SubLocationFragment fragment;
	
	SubLocationClickListener(SubLocationFragment fragment)
	{
		this.fragment = fragment;
	}
	
	public final void onClick(View view)
	{
		fragment.highlightButton(view);
		fragment.listener.onSubLocationSelected(fragment.getTitle(), ((Button) view).getText().toString());
	}
}
