/*
 * Feeds a fragment pager with one PageFragment per page index, building a new fragment whenever
 * the pager requests a position.
 */
package com.dravevio.quranqaloun.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravevio.quranqaloun.Parameters.QuranUtils;
import com.dravevio.quranqaloun.views.PageFragment;

public class MainPagerAdapter extends FragmentStatePagerAdapter
{
	public MainPagerAdapter(FragmentManager fm)
	{
		super(fm);
	}

	@Override
	public Fragment getItem(int position)
	{
		// The 0-based pager position is handed to the fragment unchanged; nothing is cached here.
		return new PageFragment(position);
	}

	@Override
	public int getCount()
	{
		// The page count is read from QuranUtils.maxPageNumber each time, not stored here.
		return QuranUtils.maxPageNumber;
	}
}
