/*
 * Builds one pager page as a bare ImageView. The page number comes from the position stored in the
 * fragment's arguments. The image is decoded from assets on the main thread each time the view is
 * created. A tap is passed on to the hosting MainActivity.
 */
package com.dravevio.quranqaloun.views;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dravevio.quran.offline.jamahiriya.R;
import com.dravevio.quranqaloun.Parameters.QuranUtils;

import java.io.InputStream;

/**
 * One page of the portrait pager. Position p shows page maxPageNumber - p from assets
 * page<N>.jpg, or R.drawable.none when that asset is absent. The position is kept in the
 * arguments, so the fragment is rebuilt after rotation.
 */
public class PageFragment extends Fragment {

	private static final String ARG_POSITION = "position";

	/**
	 * The platform recreates a fragment through this no-argument constructor and then restores its
	 * saved arguments, so the position must live in the bundle and not in a field.
	 */
	public PageFragment() {
	}

	public PageFragment(int position) {
		Bundle args = new Bundle();
		args.putInt(ARG_POSITION, position);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ImageView imageView = (ImageView) inflater.inflate(R.layout.fragment_page, container, false);
		// Positions run opposite to page numbers: position maxPageNumber - 2 gives page 2 and
		// opens page2.jpg.
		int page = QuranUtils.maxPageNumber - requireArguments().getInt(ARG_POSITION);
		try (InputStream stream = requireContext().getAssets().open("page" + page + ".jpg")) {
			imageView.setImageBitmap(BitmapFactory.decodeStream(stream));
		} catch (Exception ex) {
			// Any failure here, such as a missing asset or an unreadable stream, shows the
			// placeholder drawable instead of leaving the page blank.
			imageView.setImageResource(R.drawable.none);
		}
		// A tap shows or hides the menu and header together, as a page row does in landscape.
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((MainActivity) requireActivity()).toggleMenu();
			}
		});
		return imageView;
	}
}
