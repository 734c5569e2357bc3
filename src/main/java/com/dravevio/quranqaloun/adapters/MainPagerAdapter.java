package com.dravevio.quranqaloun.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.m;
import androidx.fragment.app.u;

import com.dravevio.quranqaloun.Parameters.QuranUtils;
import com.dravevio.quranqaloun.views.PageFragment;

public class MainPagerAdapter extends u
{
	public MainPagerAdapter(m fm)
	{
		super(fm);
	}

	@Override
	public Fragment v(int position)
	{
		// Builds a new PageFragment for each page index asked for.
		return new PageFragment(position);
	}

	@Override
	public int e()
	{
		// The page count is read from QuranUtils.maxMushafPageC each time, not stored here.
		return QuranUtils.maxMushafPageC;
	}
}
