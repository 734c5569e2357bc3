/*
 * Lists 114 fixed rows, each filled from the Track at the same index of ApplicationClass.surahs. A
 * row shows the track title as its number and a raw resource image whose name is s followed by
 * that title. It also shows the file name as text and a type line built from the extra and
 * description fields. Row views are inflated once, and their children are kept in a tagged holder
 * for reuse.
 */
package com.dravevio.quranqaloun.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevio.quran.offline.jamahiriya.R;
import com.dravevio.quranqaloun.ApplicationClass;
import com.dravevio.quranqaloun.Parameters.QuranUtils;
import com.dravevio.quranqaloun.models.Track;

public class SurahAdapter extends BaseAdapter
{

	@Override
	public int getCount()
	{
		// Fixed at 114, so ApplicationClass.surahs needs at least 114 entries.
		return 114;
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return position + 1;
	}

	@SuppressLint("InflateParams")
    @Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		SurahViewHolder holder;
		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) QuranUtils
					.getAppContext().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_sowar, null);

			holder = new SurahViewHolder();

			holder.verseNumberView = convertView
					.findViewById(R.id.verset_number);
			holder.verseFrView = convertView
					.findViewById(R.id.verset_Fr);
			holder.verseTypeView = convertView
					.findViewById(R.id.verset_type);
			holder.nameImageView = convertView
					.findViewById(R.id.verset_name_image);

			convertView.setTag(holder);
		} else
			holder = (SurahViewHolder) convertView.getTag();

		// Positions map directly to list indexes, so surahs must be stored in display order.
		Track surah = ApplicationClass.surahs.get(position);

		holder.verseNumberView.setText(surah.getTitle());
		// The image id is resolved by name at bind time: a track titled 2 looks up resource s2 of
		// type raw.
		holder.nameImageView.setImageResource(QuranUtils.getResourceId("s"
				+ surah.getTitle(), "raw"));

		// fileName is only displayed as text here.
		holder.verseFrView.setText(surah.getFileName());
		// The description supplies the count placed before VERSETS in the type line.
		String type = surah.getExtra();
		// The label is MEDINOISE only when type reads "مدنية". Every other value, including null,
		// gets MECQUOISE.
		holder.verseTypeView.setText("مدنية".equals(type) ? "MEDINOISE - "
				+ surah.getDescription() + " VERSETS" : "MECQUOISE - "
				+ surah.getDescription() + " VERSETS");

		return convertView;
	}

	private class SurahViewHolder
	{
		public TextView verseNumberView;
		public TextView verseFrView;
		public TextView verseTypeView;
		public ImageView nameImageView;
	}

}
