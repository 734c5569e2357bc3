/*
 * Tests the surah and hizb indexes: their list rows, and the way a tapped row brings MainActivity
 * to the chosen page. pickFromIndex plays both sides of startActivityForResult. It clicks the menu
 * item, builds the index activity from the intent Robolectric recorded, taps a row, and hands the
 * index's result back to the reader. The header is then read once the posted move has run.
 */
package com.dravevio.quranqaloun.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dravevio.quran.offline.jamahiriya.R;
import com.dravevio.quranqaloun.RobolectricSupport;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    private static View row(ListView list, int position) {
        // Builds a fresh row from the adapter instead of taking a child of the list, so rows
        // beyond the visible area, such as the 114th, can be checked.
        return list.getAdapter().getView(position, null, list);
    }

    private static String rowText(ListView list, int position, int id) {
        return ((android.widget.TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Opens the index from MainActivity's menu, taps a row and hands the result back. */
    private static MainActivity pickFromIndex(int menuItem, Class<? extends Activity> index, int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(menuItem).performClick();
        // The index is started for a result, and Robolectric records the request instead of
        // starting it; the intent is then used to build the index by hand.
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(index.getName(), opened.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(index, opened).setup().get();
        // Each index screen carries an ad banner, checked here on both indexes.
        assertTrue(screen.findViewById(R.id.ad_view) instanceof AdManagerAdView);
        ListView list = screen.findViewById(R.id.rvContacts);
        // performItemClick runs the list's item listener as a tap would, with the row view, its
        // position and its id; the index then sets its result and finishes.
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
        assertTrue(screen.isFinishing());
        ShadowActivity shadow = shadowOf(screen);
        // Hands the index's result code and intent to MainActivity as the platform would when the
        // index finishes; without this the reader would never move.
        shadowOf(main).receiveResult(opened, shadow.getResultCode(), shadow.getResultIntent());
        // Idling lets the page move posted from the result run before the header is read.
        RobolectricSupport.idle();
        return main;
    }

    @Test
    public void surahIndexListsTheSurahsAndOpensTheChosenOnesPage() {
        Activity sowar = Robolectric.buildActivity(SowarActivity.class).setup().get();
        assertEquals("قائمة السور", RobolectricSupport.text(sowar, R.id.titre_txt));
        ListView list = sowar.findViewById(R.id.rvContacts);
        assertEquals(114, list.getCount());
        assertEquals("1", rowText(list, 0, R.id.verset_number));
        assertEquals("Al Fâtiha", rowText(list, 0, R.id.verset_Fr));
        assertEquals("MECQUOISE - 7 VERSETS", rowText(list, 0, R.id.verset_type));
        assertEquals("MEDINOISE - 285 VERSETS", rowText(list, 1, R.id.verset_type));
        assertNotNull(((ImageView) row(list, 113).findViewById(R.id.verset_name_image)).getDrawable());

        // Position 62 is the 63rd surah, which the reader opens at page 552 with its name in the
        // header.
        MainActivity main = pickFromIndex(R.id.menu_linearLayout_index, SowarActivity.class, 62);
        assertEquals("552", RobolectricSupport.text(main, R.id.description_textView_pageNum));
        assertEquals("سورة المنافقون", RobolectricSupport.text(main, R.id.description_textView_sura));
    }

    @Test
    public void hizbIndexListsSixtyHizbsAndOpensTheChosenOnesPage() {
        Activity ahzab = Robolectric.buildActivity(AhzabActivity.class).setup().get();
        ListView list = ahzab.findViewById(R.id.rvContacts);
        assertEquals(60, list.getCount());
        assertEquals("الحمد لله رب العالمين", rowText(list, 0, R.id.hizb_name));
        assertEquals("60", rowText(list, 59, R.id.verset_number));

        // The last row, hizb 60, opens page 590, and the header names the hizb.
        MainActivity main = pickFromIndex(R.id.menu_linearLayout_pages, AhzabActivity.class, 59);
        assertEquals("590", RobolectricSupport.text(main, R.id.description_textView_pageNum));
        assertEquals("الحزب 60", RobolectricSupport.text(main, R.id.description_textView_juz));
    }
}
