/*
 * Checks QuranUtils' page lookups and notices over the whole page range. It checks which pages
 * have a hizb and a surah name, and which page first shows each of the 60 hizbs. It also checks
 * that the quarter, half and three-quarter notices each fire once per hizb, in that order, and all
 * after the hizb's start. A notice is detected through the toast count, so a call that shows
 * nothing is told apart from one that repeats an earlier text.
 */
package com.dravevio.quranqaloun.Parameters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravevio.quranqaloun.RobolectricSupport;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuranUtilsTest {

    /** The toast that the notice shows, or null when it shows none. */
    private static String toastOf(Runnable notice) {
        // Comparing counts matters because the previous page's toast stays the latest toast: only
        // a rise in the count shows that this call added one.
        int before = ShadowToast.shownToastCount();
        notice.run();
        return ShadowToast.shownToastCount() == before ? null : RobolectricSupport.lastToast();
    }

    private static void mark(Map<String, Integer> pages, String prefix, String toast, String hizb, int page) {
        if (toast != null) {
            assertEquals("page " + page, prefix + hizb, toast);
            // Map.put returns the page already stored for this hizb, so a second notice of the
            // same kind in one hizb fails here.
            assertNull("one mark a hizb", pages.put(hizb, page));
        }
    }

    @Test
    public void hizbNoticesFallInsideTheirHizbInOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The notice methods show their toasts through the current activity, so it is set before
        // any of them is called.
        QuranUtils.setCurrentActivity(activity);
        Map<String, Integer> starts = new HashMap<>();
        Map<String, Integer> quarters = new HashMap<>();
        Map<String, Integer> halves = new HashMap<>();
        Map<String, Integer> threeQuarters = new HashMap<>();
        for (int p = 1; p <= QuranUtils.maxPageNumber; p++) {
            final int page = p;
            String hizb = QuranUtils.getHizbName(page);
            // Only pages 2 to 603 hold text; page 1 and the pages after 603 have neither a hizb
            // name nor a surah name.
            boolean inQuran = page >= 2 && page <= 603;
            assertEquals("page " + page, inQuran, !hizb.isEmpty());
            assertEquals("page " + page, inQuran, !QuranUtils.getSurahName(page).isEmpty());
            // A hizb starts where its name differs from the previous page's. Page 2 is compared
            // with page 1, whose name is empty, so hizb 1 starts on page 2 and its notice must
            // show there.
            boolean first = inQuran && !hizb.equals(QuranUtils.getHizbName(page - 1));
            assertEquals("page " + page, first ? hizb : null, toastOf(() -> QuranUtils.showHizbToast(page)));
            if (first) {
                starts.put(hizb, page);
            }
            mark(quarters, "ربع ", toastOf(() -> QuranUtils.showQuarterHizbToast(page)), hizb, page);
            mark(halves, "نصف ", toastOf(() -> QuranUtils.showHalfHizbToast(page)), hizb, page);
            mark(threeQuarters, "ثلاثة أرباع ", toastOf(() -> QuranUtils.showThreeQuartersHizbToast(page)), hizb, page);
        }
        // Every hizb start was recorded once, so exactly 60 distinct hizb names appear across the
        // range.
        assertEquals(60, starts.size());
        for (String hizb : starts.keySet()) {
            assertTrue(hizb, starts.get(hizb) < quarters.get(hizb));
            assertTrue(hizb, quarters.get(hizb) < halves.get(hizb));
            assertTrue(hizb, halves.get(hizb) < threeQuarters.get(hizb));
        }
        // Page 0 lies below the range and gives an empty name. Page 178 shows no sajdah notice;
        // the portrait test expects that notice on page 177.
        assertEquals("", QuranUtils.getHizbName(0));
        assertNull(toastOf(() -> QuranUtils.showSajdahMessage(178)));
    }

    @Test
    public void parseIntSafeGivesZeroForWhatIsNotAPlainInt() {
        // parseIntSafe takes any Object. An Integer comes back unchanged, and a string only when
        // it is a plain decimal int. Null, an empty string, leading spaces, decimals, values
        // beyond int range and letters all give 0.
        assertEquals(42, QuranUtils.parseIntSafe("42"));
        assertEquals(-7, QuranUtils.parseIntSafe(-7));
        for (Object bad : new Object[] {null, "", " 12", "12.5", "3000000000", "abc"}) {
            assertEquals(String.valueOf(bad), 0, QuranUtils.parseIntSafe(bad));
        }
    }

    @Test
    public void preferencesStartFromTheReadersFirstDay() {
        // Each Robolectric test starts with empty preferences, so every getter returns its default
        // and the long preference "time" reads 0.
        QuranPreferences prefs = new QuranPreferences(RobolectricSupport.context());
        assertEquals(-1, prefs.getExitCounter());
        assertEquals(605, prefs.getCurrentPage());
        assertEquals(603, prefs.getBookmarkIndex());
        assertEquals(10, prefs.getBrightnessLevel());
        assertEquals(0, QuranUtils.getLongPreference(RobolectricSupport.context(), "time"));
    }
}
