/*
 * Supplies a list with 60 fixed rows. Each row shows the entry of ApplicationClass.verseTexts at
 * the same index, plus its 1-based number. getView inflates item_ahzab only when there is no view
 * to recycle, and keeps both TextViews in a holder stored as the view's tag.
 */
package com.dravevio.quranqaloun.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravevio.quran.offline.jamahiriya.R;
import com.dravevio.quranqaloun.ApplicationClass;
import com.dravevio.quranqaloun.Parameters.QuranUtils;

public class HizbAdapter extends BaseAdapter
{
	@Override
	public int getCount()
	{
		// The count is fixed at 60, so ApplicationClass.verseTexts needs at least 60 entries for
		// the last rows to bind.
		return 60;
	}

	@Override
	public String getItem(int number)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		// Ids are 1-based: position 0 gives id 1 and position 59 gives id 60.
		return position + 1;
	}

	@SuppressLint("InflateParams")
    @Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		HizbViewHolder holder;
		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) QuranUtils
					.getAppContext().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_ahzab, null);

			holder = new HizbViewHolder();

			holder.hizbNameView = convertView
					.findViewById(R.id.hizb_name);
			holder.numberView = convertView
					.findViewById(R.id.verset_number);

			convertView.setTag(holder);
		} else
		{
			// A recycled row already carries its holder in the tag, so the child lookups are
			// skipped.
			holder = (HizbViewHolder) convertView.getTag();
		}

		getItem(position);
		holder.hizbNameView.setText(ApplicationClass.verseTexts[position]);
		// Shows the 1-based number, e.g. position 9 displays 10.
		holder.numberView.setText(String.valueOf(position + 1));

		return convertView;
	}

	private class HizbViewHolder
	{
		public TextView hizbNameView;
		public TextView numberView;
	}
}
