/*
 * In landscape the reader lists every page as a row of a ListView backed by a PageImageAdapter
 * instead of the pager. Rows run in page order, opposite to the pager items: position p shows page
 * p + 1 and sets MainActivity.currentPage to 605 - (p + 1). A saved current page of 603 therefore
 * opens the list at position 1, page 2. The tests scroll with setSelection, then check the header,
 * the notices, the bookmark and duaa moves, and the absence of the rate prompt.
 */
package com.dravevio.quranqaloun.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dravevio.quran.offline.jamahiriya.R;
import com.dravevio.quranqaloun.Parameters.QuranPreferences;
import com.dravevio.quranqaloun.RobolectricSupport;
import com.dravevio.quranqaloun.adapters.PageImageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class LandscapeReadingTest {

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RobolectricSupport.idle();
        return activity;
    }

    private static String header(MainActivity activity) {
        return RobolectricSupport.text(activity, R.id.description_textView_juz) + "|"
                + RobolectricSupport.text(activity, R.id.description_textView_sura) + "|"
                + RobolectricSupport.text(activity, R.id.description_textView_pageNum);
    }

    private static void scrollTo(MainActivity activity, int position) {
        // setSelection moves the list without a touch; the looper is idled so any update the move
        // posts has run before the header is read.
        activity.pagesListView.setSelection(position);
        RobolectricSupport.idle();
    }

    @Test
    public void pagesScrollInAListAndTheHeaderFollows() {
        // 603 is the saved pager item for page 2, so the list should open at position 1.
        new QuranPreferences(RobolectricSupport.context()).setCurrentPage(603);
        MainActivity activity = start();
        ListView list = activity.pagesListView;
        assertTrue(list.getAdapter() instanceof PageImageAdapter);
        assertEquals(605, list.getCount());
        assertEquals(1, list.getFirstVisiblePosition());
        assertEquals("الحزب 1|سورة الفاتحة|2", header(activity));
        ImageView page = list.getChildAt(0).findViewById(R.id.img_List);
        // A row's height follows its width by 875/610 with integer division; for example, a width
        // of 610 gives a height of 875.
        assertEquals(page.getLayoutParams().width * 875 / 610, page.getLayoutParams().height);

        scrollTo(activity, 5);
        // Position 5 is page 6, the first quarter of hizb 1: the same notice the portrait pager
        // gives when turning to page 6.
        assertEquals("ربع الحزب 1", RobolectricSupport.lastToast());
        scrollTo(activity, 10);
        assertEquals("الحزب 1|سورة البقرة|11", header(activity));
        // Position 10 is page 11, which is stored as 605 - 11 = 594, the same value the pager
        // would use for that page.
        assertEquals(605 - 11, MainActivity.currentPage);
        // Scrolling back a page shows the page above.
        scrollTo(activity, 9);
        assertEquals("10", RobolectricSupport.text(activity, R.id.description_textView_pageNum));

        // Tapping a row toggles the menu, as a tap on a pager page does.
        list.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menu_linearLayout).getVisibility());
    }

    @Test
    public void bookmarkAndDuaaMoveTheReversedList() {
        new QuranPreferences(RobolectricSupport.context()).setCurrentPage(603);
        MainActivity activity = start();
        // This saves the bookmark at position 1, page 2, before the list moves away, so the icon
        // is hidden at position 10.
        activity.findViewById(R.id.menu_linearLayout_saveBookmark).performClick();
        scrollTo(activity, 10);
        assertEquals(View.GONE, activity.findViewById(R.id.bookmark).getVisibility());

        activity.findViewById(R.id.menu_linearLayout_goToBookmark).performClick();
        RobolectricSupport.idle();
        // Going to the bookmark brings the list back to position 1 and shows the bookmark icon
        // again.
        assertEquals(1, activity.pagesListView.getFirstVisiblePosition());
        assertEquals("2", RobolectricSupport.text(activity, R.id.description_textView_pageNum));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bookmark).getVisibility());

        activity.findViewById(R.id.menu_linearLayout_duaa).performClick();
        RobolectricSupport.idle();
        // Duaa moves to page 604, which is stored as 605 - 604 = 1.
        assertEquals("604", RobolectricSupport.text(activity, R.id.description_textView_pageNum));
        assertEquals(1, MainActivity.currentPage);
    }

    @Test
    public void noRatePromptInLandscape() {
        // An exit counter of 100 is a multiple of 50 and would bring the rate prompt in portrait;
        // in landscape no dialog appears at all.
        new QuranPreferences(RobolectricSupport.context()).setExitCounter(100);
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
