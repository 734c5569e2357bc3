/*
 * Robolectric tests of the tafsir screens reached from MainActivity's menu. openTafsirAt turns the
 * main pager to a page, taps the tafsir entry and builds TafsirActivity from the recorded intent,
 * keeping MainActivity in main. Rows go by aya id, so id n sits at position n − 1, and the list's
 * place is read from its first visible position. The surah and aya pickers are separate
 * activities; tapping a row finishes the picker and moves the tafsir list. Row buttons copy an aya
 * to the clipboard and share it through a chooser.
 */
package com.dravevio.quranqaloun.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.dravevio.quran.offline.jamahiriya.R;
import com.dravevio.quranqaloun.RobolectricSupport;
import com.dravevio.quranqaloun.database.DbQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TafsirTest {

    /**
     * Set by openTafsirAt; the share test finds the chooser among main's started activities, so
     * openTafsirAt must run first.
     */
    private MainActivity main;

    /** The tafsir rows are not selectable: the list moves to them only in touch mode, as on a phone. */
    @Before
    public void touchScreen() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    /** Opens the tafsir from MainActivity's menu while reading the given page. */
    private TafsirActivity openTafsirAt(int page) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(605 - page, false);
        main.findViewById(R.id.menu_linearLayout_tafsir).performClick();
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        TafsirActivity tafsir = Robolectric.buildActivity(TafsirActivity.class, opened).setup().get();
        // idle() lets queued work finish before callers read where the list stands.
        RobolectricSupport.idle();
        return tafsir;
    }

    private static ListView list(TafsirActivity tafsir) {
        return tafsir.findViewById(R.id.tafseer_listView);
    }

    private static void tapRow(ListView list, int position) {
        // The row view is built fresh, and its position is passed as the id as well.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void tafsirOpensAtTheCurrentPagesFirstAyaWithHeadersFollowing() {
        TafsirActivity tafsir = openTafsirAt(50);
        ListView list = list(tafsir);
        // Page 50 starts at aya id 289, so the list stands at position 288, and the title names
        // that aya's surah.
        assertEquals(6214, list.getCount());
        assertEquals(289 - 1, list.getFirstVisiblePosition());
        assertEquals("سورة البقرة", RobolectricSupport.text(tafsir, R.id.tafseer_textView_sora));

        View first = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, first.findViewById(R.id.listTafseer_textView_sora).getVisibility());
        assertEquals("سورة الفاتحة", RobolectricSupport.text(first, R.id.listTafseer_textView_sora));
        assertEquals(" (1)", RobolectricSupport.text(first, R.id.listTafseer_textView_aya));
        // Row 1 reuses row 0's view, so the surah header left visible by the first aya must be
        // hidden again.
        View second = list.getAdapter().getView(1, first, list);
        assertEquals(View.GONE, second.findViewById(R.id.listTafseer_textView_sora).getVisibility());
    }

    @Test
    public void surahAndAyaPickersMoveTheList() {
        TafsirActivity tafsir = openTafsirAt(2);
        tafsir.findViewById(R.id.tafseer_relativeLayout_sora).performClick();
        Intent picker = shadowOf(tafsir).getNextStartedActivity();
        assertEquals(TafsirSowarActivity.class.getName(), picker.getComponent().getClassName());
        TafsirSowarActivity sowar = Robolectric.buildActivity(TafsirSowarActivity.class, picker).setup().get();
        ListView sowarList = sowar.findViewById(R.id.tafseerSoar_listView);
        assertEquals(114, sowarList.getCount());
        // Row 2 is the third surah; its first aya is id 293, position 292.
        tapRow(sowarList, 2);
        assertTrue(sowar.isFinishing());
        RobolectricSupport.idle();
        assertEquals("سورة آل عمران", RobolectricSupport.text(tafsir, R.id.tafseer_textView_sora));
        assertEquals(293 - 1, list(tafsir).getFirstVisiblePosition());

        tafsir.findViewById(R.id.tafseer_relativeLayout_aya).performClick();
        picker = shadowOf(tafsir).getNextStartedActivity();
        assertEquals(TafsirAyatActivity.class.getName(), picker.getComponent().getClassName());
        TafsirAyatActivity ayat = Robolectric.buildActivity(TafsirAyatActivity.class, picker).setup().get();
        assertEquals("سورة آل عمران", RobolectricSupport.text(ayat, R.id.tafseerAyat_textView_title));
        ListView ayatList = ayat.findViewById(R.id.tafseerAyat_listView);
        // There is one row per aya of the chosen surah, 200 here; row 4 is aya 5, so the list goes
        // to 292 + 4 = 296.
        assertEquals(200, ayatList.getCount());
        tapRow(ayatList, 4);
        assertTrue(ayat.isFinishing());
        // The aya label changes at once, while the list is checked only after idle().
        assertEquals("الآية 5", RobolectricSupport.text(tafsir, R.id.tafseer_textView_aya));
        RobolectricSupport.idle();
        assertEquals(297 - 1, list(tafsir).getFirstVisiblePosition());
    }

    @Test
    public void anAyaIsCopiedToTheClipboardAndSharedThroughTheChooser() {
        TafsirActivity tafsir = openTafsirAt(2);
        // The update comes after the list was built, yet the expected texts are the new ones,
        // because row 1 (id 2) is rendered only after it.
        DbQuery.execute("update ayati set text2 = 'نص', text3 = 'تفسير' where id = 2");
        ListView list = list(tafsir);
        View row = list.getAdapter().getView(1, null, list);

        row.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) tafsir.getSystemService(Context.CLIPBOARD_SERVICE);
        // The layout is a newline, the aya text in parentheses, the surah name with the aya
        // number, a blank line, then the tafsir.
        String expected = "\n( نص )\nالفاتحة (2)\n\nتفسير";
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("تم النسخ بنجاح", RobolectricSupport.lastToast());

        row.findViewById(R.id.btn_share).performClick();
        // The chooser is recorded on main, not on the tafsir activity.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text starts with the copied text and a blank line; more may follow.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(expected + "\n\n"));
    }
}
