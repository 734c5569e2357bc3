/*
 * Shows the Quran pages in a ViewPager in portrait or a ListView of page images in landscape, and
 * keeps the current page, bookmark, brightness and exit count in static fields that are loaded
 * from QuranPreferences in onCreate and written back on exit and destroy. In portrait, currentPage
 * is the pager item index, and the page number shown is QuranUtils.maxPageNumber minus that index.
 * In landscape, the list position is that difference minus one. A slide-out menu moves between
 * pages, opens child activities and shows a brightness overlay. Interstitial ads share a "time"
 * preference with the exit logic, so an ad shows at most once every 60 seconds and exiting within
 * 60 seconds of the last ad skips the exit dialog.
 */
package com.dravevio.quranqaloun.views;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.dravevio.quran.offline.jamahiriya.R;
import com.dravevio.quranqaloun.Parameters.QuranPreferences;
import com.dravevio.quranqaloun.Parameters.QuranUtils;
import com.dravevio.quranqaloun.adapters.MainPagerAdapter;
import com.dravevio.quranqaloun.adapters.PageImageAdapter;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

	ViewPager viewPager;
	ImageView backgroundImage;
	/**
	 * Static and shared with any other code that reads them. These defaults are replaced by the
	 * stored preferences in onCreate. brightnessLevel runs from 0 to 10, matching the seek bar
	 * maximum.
	 */
	public static int exitCounter = -1, bookmarkIndex = 603, brightnessLevel = 10;
	public static LinearLayout menuLayout;
	public static RelativeLayout descriptionLayout, bookmarkLayout, brightnessLayout;

	SeekBar brightnessSeekBar;
	int totalPages = 604;

	ArrayList<String> suraNames, juzNames;

	TextView juzTextView, suraTextView, pageNumTextView;

	/**
	 * Holds the pager item index in portrait, not the printed page number. For example, with
	 * maxPageNumber 604, item 600 displays page 4.
	 */
	public static int currentPage = 605;
	private static final String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private AdManagerInterstitialAd interstitialAd;
	private static final String LOG_TAG = "MainActivity";
	private int selectedIndex = 0;
	public ListView pagesListView;
	/**
	 * True from loadAdOnce until a load fails or a shown ad is dismissed or fails to show. It
	 * stays true while a loaded ad waits.
	 */
	private boolean adLoading;

	/**
	 * Only menuLayout's visibility is checked, and descriptionLayout is always set to match it, so
	 * the two panels open and close together.
	 */
	void toggleMenu() {
		if (menuLayout.getVisibility() == View.GONE) {
			menuLayout.setVisibility(View.VISIBLE);
			descriptionLayout.setVisibility(View.VISIBLE);

		} else {
			menuLayout.setVisibility(View.GONE);
			descriptionLayout.setVisibility(View.GONE);

		}
	}

	/**
	 * The dialog stays open after the rate button starts the store page. It closes only through
	 * decline, back or an outside touch, because it is cancelable.
	 */
	private void showRateDialog() {
		final Dialog rateDialog = new Dialog(this);
		rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		rateDialog.setContentView(R.layout.dialog_rate_app);
		rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		rateDialog.setCancelable(true);

		rateDialog.findViewById(R.id.bt_join).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent rateIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
				startActivity(rateIntent);
			}
		});
		rateDialog.findViewById(R.id.bt_decline).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				rateDialog.cancel();
			}
		});
		rateDialog.show();
	}

	/**
	 * Back and outside touches are disabled, so the user must pick one of the three buttons.
	 */
	private void showExitDialog() {
		final Dialog exitDialog = new Dialog(this);
		exitDialog.setContentView(R.layout.dialog_exit_app);
		exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		exitDialog.setCanceledOnTouchOutside(false);
		exitDialog.setCancelable(false);

		exitDialog.findViewById(R.id.btn_ratenow).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent rateIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + getPackageName()));
				exitDialog.dismiss();
				startActivity(rateIntent);
			}
		});
		exitDialog.findViewById(R.id.btn_exit_app).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				exitDialog.dismiss();
				// Each confirmed exit raises the counter once. onCreate then shows the rate dialog
				// whenever the stored count is a multiple of 50.
				exitCounter = exitCounter + 1;
				// Page, bookmark and brightness are saved here as well because finish() is the
				// only way out of this path.
				new QuranPreferences(getApplicationContext()).setExitCounter(exitCounter);
				new QuranPreferences(getApplicationContext()).setCurrentPage(currentPage);
				new QuranPreferences(getApplicationContext()).setBookmarkIndex(bookmarkIndex);
				new QuranPreferences(getApplicationContext()).setBrightnessLevel(brightnessLevel);
				finish();
			}
		});
		exitDialog.findViewById(R.id.btn_no).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				exitDialog.dismiss();
			}
		});
		exitDialog.show();
	}

	/**
	 * Back first closes an open menu and only exits when the menu is already hidden. Returning
	 * true consumes the key, so the default back handling never runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (menuLayout.getVisibility() == View.VISIBLE) {
				menuLayout.setVisibility(View.GONE);
				descriptionLayout.setVisibility(View.GONE);
			} else {
				handleExit();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Reads the same "time" stamp that showInterstitialAd writes. Within 60 seconds of the last
	 * ad, the activity finishes at once without the dialog, so exitCounter is not raised on that
	 * path. onDestroy still saves the page and bookmark.
	 */
	public void handleExit(){
		if ((System.currentTimeMillis() - QuranUtils.getLongPreference(this, "time")) >= 60000) {
			showExitDialog();
		}else {
			finish();
		}
	}

	/**
	 * Load the ad.
	 */
	public void loadInterstitialAd() {
		AdManagerInterstitialAd.load(
				this,
				adUnitId,
				new AdManagerAdRequest.Builder().build(),
				new AdManagerInterstitialAdLoadCallback() {
					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError adError) {
						Log.i(LOG_TAG, adError.getMessage());
						// There was an error during the load phase.
						// The interstitialAd will be null.
						interstitialAd = null;
						adLoading = false;
					}

					@Override
					public void onAdLoaded(@NonNull final AdManagerInterstitialAd ad) {
						// The interstitialAd reference will be null until
						// an ad is loaded.
						interstitialAd = ad;
						// adLoading is left true here, so loadAdOnce will not start another load
						// until this ad is dismissed or fails to show.
						Log.i(LOG_TAG, "onAdLoaded");

						ad.setFullScreenContentCallback(
								new FullScreenContentCallback() {
									@Override
									public void onAdDismissedFullScreenContent() {
										// Called when fullscreen content is dismissed.
										Log.d("TAG", "The ad was dismissed.");
										// Make sure to set your reference to null so you don't
										// show it a second time, and let loadAdOnce load the next one.
										interstitialAd = null;
										adLoading = false;
									}

									@Override
									public void onAdFailedToShowFullScreenContent(AdError adError) {
										// Called when fullscreen content failed to show.
										Log.d("TAG", "The ad failed to show.");
										// Make sure to set your reference to null so you don't
										// show it a second time, and let loadAdOnce load the next one.
										interstitialAd = null;
										adLoading = false;
									}

									@Override
									public void onAdShowedFullScreenContent() {
										// Called when fullscreen content is shown.
										Log.d("TAG", "The ad was shown.");
									}
								});
					}
				});
	}

	/**
	 * Both a loaded ad and at least 60000 ms since the stored "time" are required. Otherwise
	 * loadAdOnce runs, which does nothing while a load is pending or a loaded ad waits.
	 */
	private void showInterstitialAd() {
		if (interstitialAd != null && (System.currentTimeMillis() - QuranUtils.getLongPreference(this, "time")) >= 60000) {
			// The timestamp is written before show, so handleExit and later calls see the new time
			// even while the ad is on screen.
			QuranUtils.putLongPreference(this, "time", System.currentTimeMillis());
			interstitialAd.show(this);
		} else {
			loadAdOnce();
		}
	}

	/**
	 * The adLoading guard keeps repeated menu taps from starting loads in parallel, or while a
	 * loaded ad waits to be shown.
	 */
	private void loadAdOnce() {
		if (!adLoading) {
			adLoading = true;
			loadInterstitialAd();
		}
	}

	/**
	 * Matches on resultCode 100, not requestCode, and expects a "songIndex" extra holding a
	 * printed page number. For example, in portrait with maxPageNumber 604 and songIndex 5, the
	 * pager moves to item 599, which displays page 5.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == 100) {

			selectedIndex = data.getExtras().getInt("songIndex");

			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				// The ListView scroll listener updates currentPage when the list moves, but it is
				// also set here directly.
				pagesListView.setSelection(selectedIndex - 1);
				currentPage = QuranUtils.maxPageNumber - selectedIndex - 1;
			} else {
				viewPager.setCurrentItem(QuranUtils.maxPageNumber - selectedIndex);
			}
		}
	}

	/**
	 * Portrait only: keeps currentPage and the header labels in step with the pager.
	 */
	private class PageSelectionListener extends ViewPager.SimpleOnPageChangeListener {

		@Override
		public void onPageSelected(int position) {
			currentPage = position;
			Log.i("TAG", "activity_bookmark selected " + currentPage);
			bookmarkLayout.setVisibility(bookmarkIndex == currentPage ? View.VISIBLE : View.GONE);

			// Converts the item index to the printed page number used by every QuranUtils lookup
			// below.
			int pageCount = QuranUtils.maxPageNumber - currentPage;

			// Each call is handed the same page number. The sajdah check runs both first and last.
			QuranUtils.showSajdahMessage(pageCount);
			QuranUtils.showQuarterHizbToast(pageCount);
			QuranUtils.showThreeQuartersHizbToast(pageCount);
			QuranUtils.showHalfHizbToast(pageCount);
			QuranUtils.showHizbToast(pageCount);
			QuranUtils.showSajdahMessage(pageCount);

			juzTextView.setText(QuranUtils.getHizbName(pageCount));
			pageNumTextView.setText(pageCount + "");
			suraTextView.setText(QuranUtils.getSurahName(pageCount));
		}
	}

	/**
	 * Preferences must be read before the seek bar and the page views are set up, since both
	 * branches below use currentPage, bookmarkIndex and brightnessLevel.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		QuranPreferences pref = new QuranPreferences(getApplicationContext());
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// QuranUtils keeps this activity in static fields, so its helpers can reach the current
		// screen.
		QuranUtils.appContext = this;
		QuranUtils.recycleCachedBitmap();
		QuranUtils.setCurrentActivity(MainActivity.this);

		menuLayout = findViewById(R.id.menu_linearLayout);
		descriptionLayout = findViewById(R.id.description_relativeLayout);

		bookmarkLayout = findViewById(R.id.bookmark);
		juzTextView = findViewById(R.id.description_textView_juz);
		suraTextView = findViewById(R.id.description_textView_sura);
		pageNumTextView = findViewById(R.id.description_textView_pageNum);
		brightnessLayout = findViewById(R.id.brightness);

		// Built once and reused by the brightness menu item, so the seek bar and its listener are
		// wired only here.
		final Dialog brightnessDialog = new Dialog(MainActivity.this);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.activity_brightness,
				findViewById(R.id.bright));

		brightnessDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		brightnessDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		brightnessDialog.setContentView(layout);

		brightnessSeekBar = brightnessDialog.findViewById(R.id.brightness_seekBar);
		exitCounter = pref.getExitCounter();
		currentPage = pref.getCurrentPage();
		bookmarkIndex = pref.getBookmarkIndex();
		brightnessLevel = pref.getBrightnessLevel();
		brightnessSeekBar.setMax(10);
		brightnessSeekBar.setProgress(brightnessLevel);
		brightnessLayout.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
		// Higher brightness gives less black overlay. Level 10 gives alpha 0, fully clear, and
		// level 0 gives alpha 240, nearly opaque black.
		brightnessLayout.getBackground().setAlpha(24 * (10 - brightnessLevel));
		brightnessSeekBar.setOnSeekBarChangeListener((new SeekBar.OnSeekBarChangeListener() {

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				brightnessLayout.getBackground().setAlpha(24 * (10 - progress));
				Log.i("", "PROGRSS = " + progress);
				brightnessLevel = progress;
			}

			// Each progress change updates the overlay at once, but the level is stored only when
			// the drag ends.
			public void onStopTrackingTouch(SeekBar seekBar) {
				new QuranPreferences(getApplicationContext()).setBrightnessLevel(brightnessLevel);
			}

			public void onStartTrackingTouch(SeekBar arg0) {
			}
		}));

		Display display = getWindowManager().getDefaultDisplay();
		// Stored statically in QuranUtils for other code to size pages by.
		QuranUtils.screenWidth = display.getWidth();
		QuranUtils.screenHeight = display.getHeight();

		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			pagesListView = findViewById(R.id.pagesListView);
			pagesListView.setAdapter(new PageImageAdapter());

			// With maxPageNumber 604 and currentPage 600, the list opens at position 3.
			pagesListView.setSelection(QuranUtils.maxPageNumber - currentPage - 1);

			int pageCount = QuranUtils.maxPageNumber - currentPage;

			juzTextView.setText(QuranUtils.getHizbName(pageCount));
			pageNumTextView.setText(pageCount + "");
			suraTextView.setText(QuranUtils.getSurahName(pageCount));
			QuranUtils.showSajdahMessage(pageCount);
			QuranUtils.showQuarterHizbToast(pageCount);
			QuranUtils.showThreeQuartersHizbToast(pageCount);
			QuranUtils.showHalfHizbToast(pageCount);
			QuranUtils.showHizbToast(pageCount);
			QuranUtils.showSajdahMessage(pageCount);

			if (bookmarkIndex == currentPage) {
				bookmarkLayout.setVisibility(View.VISIBLE);
			} else {
				bookmarkLayout.setVisibility(View.GONE);
			}

			pagesListView.setOnScrollListener(new OnScrollListener() {

				// Starting at -1 makes the first onScroll call take the forward branch for any
				// first visible position, so currentPage is set from the list at once.
				public int lastFirstVisibleItem = -1;

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
						int totalItemCount) {

					// When moving toward higher positions, currentPage is taken from the new first
					// visible item before the labels are refreshed.
					if (lastFirstVisibleItem < firstVisibleItem) {

						currentPage = QuranUtils.maxPageNumber - 1 - firstVisibleItem;
						bookmarkLayout.setVisibility(bookmarkIndex == currentPage ? View.VISIBLE : View.GONE);
						int pageCount = QuranUtils.maxPageNumber - currentPage;

						juzTextView.setText(QuranUtils.getHizbName(pageCount));
						pageNumTextView.setText(pageCount + "");
						suraTextView.setText(QuranUtils.getSurahName(pageCount));
						QuranUtils.showSajdahMessage(pageCount);
						QuranUtils.showQuarterHizbToast(pageCount);
						QuranUtils.showThreeQuartersHizbToast(pageCount);
						QuranUtils.showHalfHizbToast(pageCount);
						QuranUtils.showHizbToast(pageCount);
						QuranUtils.showSajdahMessage(pageCount);
					}

					// When moving back, the labels use the old currentPage minus one page, and
					// currentPage is updated only afterward. With maxPageNumber 604, going from
					// position 5 to 4 shows page 5 and then sets currentPage to 599.
					if (lastFirstVisibleItem > firstVisibleItem) {

						bookmarkLayout.setVisibility(bookmarkIndex == 1 + currentPage ? View.VISIBLE : View.GONE);
						int pageCount = QuranUtils.maxPageNumber - currentPage;
						juzTextView.setText(QuranUtils.getHizbName(pageCount - 1));
						pageNumTextView.setText(pageCount - 1 + "");
						suraTextView.setText(QuranUtils.getSurahName(pageCount - 1));

						QuranUtils.showSajdahMessage(pageCount - 1);
						QuranUtils.showQuarterHizbToast(pageCount - 1);
						QuranUtils.showThreeQuartersHizbToast(pageCount - 1);
						QuranUtils.showHalfHizbToast(pageCount - 1);
						QuranUtils.showHizbToast(pageCount - 1);
						QuranUtils.showSajdahMessage(pageCount - 1);

						currentPage = QuranUtils.maxPageNumber - 1 - firstVisibleItem;

					}
					// Remembered so the next call can tell the scroll direction.
					lastFirstVisibleItem = firstVisibleItem;

				}

				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
				}
			});
		} else {

			// In portrait only. A stored count of 0 also matches, so the dialog appears whenever
			// the saved count is 0 or any multiple of 50.
			if (exitCounter % 50 == 0) {
				showRateDialog();
			}
			if (bookmarkIndex == currentPage) {
				bookmarkLayout.setVisibility(View.VISIBLE);
			} else {
				bookmarkLayout.setVisibility(View.GONE);
			}

			// The labels are filled here because the page listener is attached after
			// setCurrentItem, so it does not fire for the first page.
			int pageCount = QuranUtils.maxPageNumber - currentPage;
			juzTextView.setText(QuranUtils.getHizbName(pageCount));
			pageNumTextView.setText(pageCount + "");
			suraTextView.setText(QuranUtils.getSurahName(pageCount));
			viewPager = findViewById(R.id.view_pager);

			viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));

			viewPager.setPageMargin(5);
			viewPager.setCurrentItem(currentPage);
			viewPager.setOnPageChangeListener(new PageSelectionListener());

			// ViewPager clamps setCurrentItem to the adapter's range, so reading it back replaces
			// an out-of-range stored value with the item actually shown.
			currentPage = viewPager.getCurrentItem();
		}

		// Called directly instead of through loadAdOnce, so adLoading is still false while this
		// first load runs.
		loadInterstitialAd();
		
		LinearLayout searchListItem = findViewById(R.id.menu_linearLayout_search);
		LinearLayout tafsirListItem = findViewById(R.id.menu_linearLayout_tafsir);
		LinearLayout indexListItem = findViewById(R.id.menu_linearLayout_index);
		LinearLayout pagesListItem = findViewById(R.id.menu_linearLayout_pages);
		LinearLayout applicationsListItem = findViewById(R.id.menu_linearLayout_applicationsList);
		LinearLayout saveBookmarkListItem = findViewById(R.id.menu_linearLayout_saveBookmark);
		LinearLayout gotoBookmarkListItem = findViewById(R.id.menu_linearLayout_goToBookmark);
		LinearLayout duaaListItem = findViewById(R.id.menu_linearLayout_duaa);
		LinearLayout brightnessListItem = findViewById(R.id.menu_linearLayout_brightnss);

		suraNames = new ArrayList<>();
		for (int i = 0; i < 114; i++) {
			suraNames.add("");
		}

		juzNames = new ArrayList<>();
		for (int i = 0; i < 60; i++) {
			juzNames.add("");
		}

		saveBookmarkListItem.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// Stores currentPage in whatever form the current orientation uses. Goto Bookmark
				// below reuses it without conversion in portrait.
				bookmarkIndex = currentPage;
				bookmarkLayout.setVisibility(View.VISIBLE);
				new QuranPreferences(getApplicationContext()).setBookmarkIndex(bookmarkIndex);
				toggleMenu();
			}
		});

		gotoBookmarkListItem.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					// Uses the same position mapping as the start of the landscape branch.
					// currentPage is set one below bookmarkIndex rather than equal to it.
					pagesListView.setSelection(QuranUtils.maxPageNumber - bookmarkIndex - 1);
					currentPage = bookmarkIndex - 1;
					bookmarkLayout.setVisibility(View.VISIBLE);
				} else {
					viewPager.setCurrentItem(bookmarkIndex);
				}

				toggleMenu();
				showInterstitialAd();
			}
		});

		brightnessListItem.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// The menu is closed after the dialog opens. The overlay keeps whatever level the
				// seek bar left.
				brightnessDialog.show();
				toggleMenu();

			}
		});

		duaaListItem.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					// Jumps by the fixed totalPages field: the last list position in landscape,
					// and item maxPageNumber minus totalPages in portrait.
					pagesListView.setSelection(totalPages - 1);
					currentPage = QuranUtils.maxPageNumber - totalPages - 1;
				} else {
					viewPager.setCurrentItem(QuranUtils.maxPageNumber - totalPages);
				}

				toggleMenu();
				showInterstitialAd();
			}
		});

		indexListItem.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// Each child activity is started with request code 100. onActivityResult acts only
				// on a result code of 100 with a "songIndex" extra.
				Intent sowarActivity = new Intent(getApplicationContext(), SowarActivity.class);
				startActivityForResult(sowarActivity, 100);
				toggleMenu();
				// Called after the child activity is launched, so an ad that passes the 60-second
				// check is shown over the transition.
				showInterstitialAd();
			}
		});

		pagesListItem.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				Intent ahzabActivity = new Intent(getApplicationContext(), AhzabActivity.class);
				startActivityForResult(ahzabActivity, 100);
				toggleMenu();
				showInterstitialAd();
			}
		});

		tafsirListItem.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				Intent tafsirActivity = new Intent(getApplicationContext(), TafsirActivity.class);
				startActivityForResult(tafsirActivity, 100);
				toggleMenu();
				showInterstitialAd();
			}
		});

		searchListItem.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				Intent searchActivity = new Intent(getApplicationContext(), SearchActivity.class);
				startActivityForResult(searchActivity, 100);
				toggleMenu();
				showInterstitialAd();
			}
		});

		applicationsListItem.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// The only menu action that does not try to show an ad.
				Intent aboutActivity = new Intent(getApplicationContext(), AboutAppActivity.class);
				startActivityForResult(aboutActivity, 100);
				toggleMenu();

			}
		});
	}

	@Override
	public void onDestroy() {

		super.onDestroy();

		if (backgroundImage != null) {
			backgroundImage.setImageDrawable(null);
		}
		// Runs on every destroy, so the page and bookmark are saved even when the activity ends
		// without the exit dialog.
		new QuranPreferences(getApplicationContext()).setCurrentPage(currentPage);
		new QuranPreferences(getApplicationContext()).setBookmarkIndex(bookmarkIndex);
	}

	@Override
	protected void onStart() {

		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
