/*
 * Fragment with no state or arguments whose view is just the prize information layout.
 */
package com.pelviria.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.pelviria.R;

public class PrizeInformationFragment extends SherlockFragment
{
	@SuppressWarnings("unused")
	private static final String TAG = "PRIZE_INFORMATION";
	
	public PrizeInformationFragment()
	{

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// False leaves attaching the view to the container to the fragment system.
		return inflater.inflate(R.layout.fragment_prize_information, container, false);
	}
}
