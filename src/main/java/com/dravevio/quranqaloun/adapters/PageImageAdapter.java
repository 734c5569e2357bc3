/*
 * Shows the page images as full-width rows, one per page up to QuranUtils.maxPageNumber. When a
 * row view is first created, getView inflates item_main, sizes its ImageView from the screen width
 * and the page image ratio, and attaches the shared click listener. Each bind then decodes the
 * asset for that 1-based page. The bitmap is also stored in QuranUtils.cachedBitmap. Tapping a row
 * shows or hides MainActivity's menu and description bars together.
 */
package com.dravevio.quranqaloun.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dravevio.quran.offline.jamahiriya.R;
import com.dravevio.quranqaloun.Parameters.QuranUtils;
import com.dravevio.quranqaloun.views.MainActivity;

import java.io.InputStream;

public class PageImageAdapter extends BaseAdapter
{

	@Override
	public int getCount()
	{
		return QuranUtils.maxPageNumber;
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

		PageImageHolder holder;
		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) QuranUtils
					.getAppContext().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_main, null);
			// The listener is attached only at creation, because recycled views keep it.
			convertView.setOnClickListener(pageClickListener);

			holder = new PageImageHolder();

			holder.imageView = convertView
					.findViewById(R.id.img_List);
			// Rows fill the full screen width whatever the parent's size.
			holder.imageView.getLayoutParams().width = QuranUtils.screenWidth;
			// Height follows the page image's height/width ratio. Multiplying first keeps integer
			// division from cutting the ratio, e.g. width 600 with 4/3 gives 2400 / 3 = 800.
			holder.imageView.getLayoutParams().height = QuranUtils.screenWidth
					* QuranUtils.pageImageHeight / QuranUtils.pageImageWidth;

			convertView.setTag(holder);
		} else
			holder = (PageImageHolder) convertView.getTag();

		// Asset names are 1-based, so position 0 opens page1.jpg. The stream closes when the block
		// ends, whether or not decoding succeeds.
		try (InputStream stream = QuranUtils.getCurrentActivity().getAssets()
				.open("page" + (position + 1) + ".jpg"))
		{
			// cachedBitmap is overwritten on each bind, so it holds the most recently bound row's
			// page, which need not be the one on screen.
			Bitmap bitmap = QuranUtils.cachedBitmap = BitmapFactory
					.decodeStream(stream);
			holder.imageView.setImageBitmap(bitmap);
		} catch (Exception ex)
		{
			// If opening or decoding throws, the none drawable replaces whatever image the
			// recycled row last showed.
			holder.imageView.setImageResource(R.drawable.none);
		}

		return convertView;
	}

	// Toggles the menu and description bars when a page is tapped
	View.OnClickListener pageClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{

			// Only the menu bar's visibility is tested, and the description bar is set to match
			// it.
			if (MainActivity.menuLayout.getVisibility() == View.GONE)
			{
				MainActivity.menuLayout.setVisibility(View.VISIBLE);
				MainActivity.descriptionLayout.setVisibility(View.VISIBLE);
			} else
			{
				MainActivity.menuLayout.setVisibility(View.GONE);
				MainActivity.descriptionLayout.setVisibility(View.GONE);
			}
		}
	};

	private class PageImageHolder
	{
		public ImageView imageView;
	}

}
