/*
 * Robolectric tests of the search screen against the app's own database. Each test first writes a
 * chosen word into ayat rows through DbQuery so there is text to find. It then types into the
 * search box and reads the count label, the separator and the result list. The first test runs the
 * whole round trip: the intent recorded by MainActivity's menu tap builds SearchActivity, and a
 * tapped result returns code 100 with the page in "songIndex". Handing that result back to
 * MainActivity turns it to that page.
 */
package com.dravevio.quranqaloun.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dravevio.quran.offline.jamahiriya.R;
import com.dravevio.quranqaloun.RobolectricSupport;
import com.dravevio.quranqaloun.database.DbQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** The shipped text is empty: give some ayat words to find. */
    private static void writeText(String word, int firstId, int count) {
        // Rows firstId up to firstId + count − 1 get the word between two others in text1 and the
        // word alone in text2; writeText("خمسة", 20, 5) fills ids 20 to 24.
        DbQuery.execute("update ayati set text1 = 'قبل " + word + " بعد', text2 = '" + word
                + "' where id >= " + firstId + " and id < " + (firstId + count));
    }

    private static SearchActivity type(SearchActivity search, String query) {
        ((EditText) search.findViewById(R.id.search_editText_search)).setText(query);
        return search;
    }

    private static String count(SearchActivity search) {
        return RobolectricSupport.text(search, R.id.search_textView_resultsCount);
    }

    @Test
    public void searchFindsAyatAndATapOpensTheResultsPage() {
        writeText("الصابرين", 200, 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_linearLayout_search).performClick();
        // Robolectric records started activities instead of launching them, so the search screen
        // is built by hand from this intent; the same intent goes back with the result at
        // receiveResult.
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, opened).setup().get();

        type(search, "الصابرين");
        // Two hits are worded without a digit, unlike the 5 and 11 in the next test.
        assertEquals("نتيجتين", count(search));
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_linearLayout_separator).getVisibility());
        ListView results = search.findViewById(R.id.search_listView);
        assertEquals(2, results.getCount());
        // Row 0 is id 200; after the seven ayat of the first surah, that is aya 193 of the second
        // surah, found on page 31.
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("سورة البقرة", RobolectricSupport.text(row, R.id.searchItem_textView_sora));
        assertEquals("الصابرين (الآية 193)", RobolectricSupport.text(row, R.id.searchItem_textView_aya));
        assertEquals("الصفحة رقم 31", RobolectricSupport.text(row, R.id.searchItem_textView_page));

        results.performItemClick(row, 0, 0);
        ShadowActivity shadow = shadowOf(search);
        // The page travels in "songIndex"; getIntExtra falls back to 0 only when the extra is
        // missing, which would fail the check.
        assertEquals(100, shadow.getResultCode());
        assertEquals(31, shadow.getResultIntent().getIntExtra("songIndex", 0));
        shadowOf(main).receiveResult(opened, shadow.getResultCode(), shadow.getResultIntent());
        // The page label is read only after idle(), so work queued by the returned result has run.
        RobolectricSupport.idle();
        assertEquals("31", RobolectricSupport.text(main, R.id.description_textView_pageNum));
    }

    @Test
    public void theCountIsWordedByNumber() {
        // Each word sits in its own number of rows, so one search per word gives counts of 1, 5
        // and 11. Arabic words these differently: one result is spelled out, 3 to 10 take a plural
        // noun, and 11 and up take a singular noun.
        writeText("واحدة", 10, 1);
        writeText("خمسة", 20, 5);
        writeText("أحدعشر", 40, 11);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals("نتيجة واحدة", count(type(search, "واحدة")));
        assertEquals("5 نتائج", count(type(search, "خمسة")));
        assertEquals("11 نتيجة", count(type(search, "أحدعشر")));
        // A word that no row holds gives a hint instead of a count, and the separator below is
        // hidden.
        assertEquals("قم بالبحث باستعمال كلمات أخرى", count(type(search, "لاشيء")));
        assertEquals(View.GONE, search.findViewById(R.id.search_linearLayout_separator).getVisibility());
    }

    @Test
    public void aShortQueryClearsTheListAndOnlyAnExplicitSearchSaysWhy() {
        writeText("قصير", 10, 3);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        type(search, "قصير");
        // The first search filled the list, so dropping to two letters shows that a short query
        // empties both count and list, with no toast.
        type(search, "قص");
        assertEquals("", count(search));
        assertEquals(0, ((ListView) search.findViewById(R.id.search_listView)).getCount());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Only a tap on the search icon explains the length rule, by toast.
        search.findViewById(R.id.search_imageView_search).performClick();
        assertEquals("الرجاء البحث باستعمال كلمة من ثلاثة حروف أو أكثر", ShadowToast.getTextOfLatestToast());
    }
}
