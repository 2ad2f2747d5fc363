package com.bralavik.NCTA;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AcademicsFragment extends AcademicsBottomFragment{
	@Override
	public final View onCreateView(LayoutInflater inflater, 
            ViewGroup container,
            Bundle savedInstanceState){
		
		final View view = super.onCreateView(inflater, container, savedInstanceState);
		// Runs after the parent has built the view, so the academicsMainLink string replaces any
		// websiteUrl set during super.onCreateView.
		websiteUrl = getResources().getString(R.string.academicsMainLink);
		return view;
	}
}
