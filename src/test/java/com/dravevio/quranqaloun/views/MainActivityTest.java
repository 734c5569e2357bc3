/*
 * Drives MainActivity in portrait through Robolectric. It covers the pager and its header, the
 * notices on page turns, the bookmark, brightness, duaa, about and exit menu items, the rate
 * prompt, the interstitial ad's one-minute spacing, and the state saved across starts. Tests name
 * pages by number and convert them to pager items as maxPageNumber - page, the mapping
 * PageFragment also uses. Preferences and MainActivity's static fields last for the whole test,
 * and the restart tests rely on this when they call start again.
 */
package com.dravevio.quranqaloun.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dravevio.quran.offline.jamahiriya.R;
import com.dravevio.quranqaloun.Parameters.QuranPreferences;
import com.dravevio.quranqaloun.Parameters.QuranUtils;
import com.dravevio.quranqaloun.RobolectricSupport;
import com.google.android.gms.ads.StandInAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void resetAds() {
        // StandInAd keeps the showing ad across tests, so any ad a previous test left open is
        // closed first.
        StandInAd.dismissShowing();
    }

    private MainActivity start() {
        // setup runs create, start, resume and the first layout. The controller is kept so that
        // tests can recreate the activity or step it through pause, stop and destroy.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        RobolectricSupport.idle();
        return activity;
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.view_pager);
    }

    private void turnTo(int page) {
        // false skips the scroll animation; idling runs the page-change work, so the header and
        // toast are up to date when the test reads them.
        pager().setCurrentItem(QuranUtils.maxPageNumber - page, false);
        RobolectricSupport.idle();
    }

    private View pageView() {
        ViewPager pager = pager();
        // instantiateItem returns the fragment already attached at the current item, so its view
        // is the page on screen.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private String header() {
        return RobolectricSupport.text(activity, R.id.description_textView_juz) + "|"
                + RobolectricSupport.text(activity, R.id.description_textView_sura) + "|"
                + RobolectricSupport.text(activity, R.id.description_textView_pageNum);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        RobolectricSupport.idle();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void portraitPagerShowsEachPageWithItsHeaderAndATapTogglesMenuAndHeader() {
        start();
        assertEquals(605, pager().getAdapter().getCount());

        turnTo(2);
        assertEquals("الحزب 1|سورة الفاتحة|2", header());
        assertNotNull(((ImageView) pageView()).getDrawable());
        turnTo(552);
        assertEquals("الحزب 56|سورة المنافقون|552", header());

        // The menu starts hidden. Each tap on the page flips both the menu and the header
        // together, so two taps bring both back to GONE.
        assertEquals(View.GONE, visibility(R.id.menu_linearLayout));
        pageView().performClick();
        assertEquals(View.VISIBLE, visibility(R.id.menu_linearLayout));
        assertEquals(View.VISIBLE, visibility(R.id.description_relativeLayout));
        pageView().performClick();
        assertEquals(View.GONE, visibility(R.id.menu_linearLayout));
        assertEquals(View.GONE, visibility(R.id.description_relativeLayout));
    }

    @Test
    public void pagesSurviveRotation() {
        start();
        turnTo(100);
        // recreate destroys and rebuilds the activity as a rotation would. The pager must come
        // back at the same item, and the rebuilt fragment finds its page again from its saved
        // arguments.
        controller.recreate();
        activity = controller.get();
        RobolectricSupport.idle();
        assertEquals(QuranUtils.maxPageNumber - 100, pager().getCurrentItem());
        assertNotNull(((ImageView) pageView()).getDrawable());
    }

    @Test
    public void pageTurnsAnnounceQuartersHizbsAndSajdahs() {
        start();
        // Page 6 is the first quarter of hizb 1, page 12 starts hizb 2, and page 177 carries a
        // sajdah notice, so each turn leaves its own toast as the latest.
        turnTo(6);
        assertEquals("ربع الحزب 1", RobolectricSupport.lastToast());
        turnTo(12);
        assertEquals("الحزب 2", RobolectricSupport.lastToast());
        turnTo(177);
        assertEquals("سجدة، وله يسجدون", RobolectricSupport.lastToast());
    }

    @Test
    public void bookmarkIsSavedAndReachedFromTheMenu() {
        start();
        turnTo(50);
        pageView().performClick();
        tap(R.id.menu_linearLayout_saveBookmark);
        assertEquals(View.VISIBLE, visibility(R.id.bookmark));
        // The bookmark is stored as the pager item, maxPageNumber - 50, not as the page number.
        assertEquals(QuranUtils.maxPageNumber - 50, new QuranPreferences(activity).getBookmarkIndex());

        turnTo(300);
        // The bookmark icon shows only on the saved page, so it is hidden at page 300 and comes
        // back after going to the bookmark.
        assertEquals(View.GONE, visibility(R.id.bookmark));
        pageView().performClick();
        tap(R.id.menu_linearLayout_goToBookmark);
        assertEquals("50", RobolectricSupport.text(activity, R.id.description_textView_pageNum));
        assertEquals(View.VISIBLE, visibility(R.id.bookmark));
    }

    @Test
    public void brightnessDialogDimsThePageAndSavesTheLevel() {
        start();
        // The overlay's alpha is 24 * (10 - level): the default level 10 gives 0, level 4 gives
        // 144 and level 3 gives 168.
        assertEquals(0, activity.findViewById(R.id.brightness).getBackground().getAlpha());
        tap(R.id.menu_linearLayout_brightnss);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        SeekBar seekBar = dialog.findViewById(R.id.brightness_seekBar);
        seekBar.setProgress(4);
        // Calls the listener's onStopTrackingTouch directly, as when a finger lifts; after that
        // the page is dimmed and the level is saved.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(24 * 6, activity.findViewById(R.id.brightness).getBackground().getAlpha());
        assertEquals(4, new QuranPreferences(activity).getBrightnessLevel());
    }

    @Test
    public void duaaJumpsToTheLastPage() {
        start();
        turnTo(2);
        // Duaa moves from any page to page 604.
        tap(R.id.menu_linearLayout_duaa);
        assertEquals("604", RobolectricSupport.text(activity, R.id.description_textView_pageNum));
    }

    @Test
    public void applicationsListOpensTheAboutScreen() {
        start();
        tap(R.id.menu_linearLayout_applicationsList);
        // The about screen is started with a plain startActivity, not for a result, so it is read
        // from the next started activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutAppActivity.class.getName(), intent.getComponent().getClassName());
        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class, intent).setup().get();
        assertEquals("الإصدار 4.0", RobolectricSupport.text(about, R.id.about_textView_version));
    }

    @Test
    public void backClosesAnOpenMenuBeforeAskingToExit() {
        start();
        pageView().performClick();
        // The first back closes the open menu and opens no dialog; only the second back, with the
        // menu closed, opens the exit dialog.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, visibility(R.id.menu_linearLayout));
        assertNull(ShadowDialog.getLatestDialog());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(activity.isFinishing());
        // No closes the dialog and leaves the reader open.
        exit.findViewById(R.id.btn_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitDialogRateNowOpensTheStoreAndExitSavesTheReadingState() {
        start();
        turnTo(40);
        // handleExit shows the exit dialog here because no interstitial has shown in the last
        // minute.
        activity.handleExit();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btn_ratenow).performClick();
        // Rate now opens the store page for this package through a market link.
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());

        activity.handleExit();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_app).performClick();
        assertTrue(activity.isFinishing());
        QuranPreferences prefs = new QuranPreferences(activity);
        // One exit takes the exit counter from its default -1 to 0 and saves the current pager
        // item, maxPageNumber - 40.
        assertEquals(0, prefs.getExitCounter());
        assertEquals(QuranUtils.maxPageNumber - 40, prefs.getCurrentPage());
    }

    @Test
    public void interstitialShowsAfterAMenuMoveAtMostOnceAMinuteAndShortensTheExit() {
        // The load is filled before start, so the interstitial the activity asks for at start is
        // ready for the first menu move.
        StandInAd.fillNextLoad();
        start();
        // A menu move, here duaa, shows the loaded interstitial and stamps the "time" preference
        // with the moment it showed.
        tap(R.id.menu_linearLayout_duaa);
        StandInAd shown = StandInAd.showing();
        assertTrue(shown instanceof AdManagerInterstitialAd);
        long stamp = QuranUtils.getLongPreference(activity, "time");
        assertTrue(System.currentTimeMillis() - stamp < 60000);

        // Within the minute the exit skips its dialog.
        activity.handleExit();
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        // Dismissed, the ad is not shown again: the next move asks for a new one instead.
        StandInAd.dismissShowing();
        StandInAd.fillNextLoad();
        // Nothing is loaded after the dismissal, so this move only starts a load.
        tap(R.id.menu_linearLayout_duaa);
        assertNull(StandInAd.showing());
        // The load has arrived, but the stamp is under a minute old, so this move shows nothing.
        tap(R.id.menu_linearLayout_duaa);
        assertNull("a second ad waits out the minute", StandInAd.showing());
        // Backdating the stamp by a full minute lets the next move show the ad that has been
        // waiting.
        QuranUtils.putLongPreference(activity, "time", System.currentTimeMillis() - 60000);
        tap(R.id.menu_linearLayout_duaa);
        assertNotNull(StandInAd.showing());
        assertSame(AdManagerInterstitialAd.class, StandInAd.showing().getClass());

        // Once that ad is dismissed, the next move loads another one.
        StandInAd.dismissShowing();
        StandInAd.fillNextLoad();
        // This first move after the dismissal starts a load; the second move, with the stamp
        // backdated, shows the new ad.
        tap(R.id.menu_linearLayout_duaa);
        QuranUtils.putLongPreference(activity, "time", System.currentTimeMillis() - 60000);
        tap(R.id.menu_linearLayout_duaa);
        assertNotNull(StandInAd.showing());
    }

    @Test
    public void ratePromptShowsInPortraitEveryFiftyExits() {
        // 49 exits bring no prompt at start and 50 do, so the prompt falls on multiples of fifty.
        new QuranPreferences(RobolectricSupport.context()).setExitCounter(49);
        start();
        assertNull(ShadowDialog.getLatestDialog());
        // The first activity is torn down so the second start is a fresh activity that reads the
        // new counter.
        controller.pause().stop().destroy();

        new QuranPreferences(RobolectricSupport.context()).setExitCounter(50);
        start();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // Join opens the app's store page on the web; decline only closes the prompt.
        rate.findViewById(R.id.bt_join).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        rate.findViewById(R.id.bt_decline).performClick();
        assertFalse(rate.isShowing());
    }

    @Test
    public void readingStateIsKeptAcrossStarts() {
        start();
        turnTo(321);
        pageView().performClick();
        tap(R.id.menu_linearLayout_saveBookmark);
        tap(R.id.menu_linearLayout_brightnss);
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.brightness_seekBar)).setProgress(3);
        activity.handleExit();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_app).performClick();
        // This start reads everything back from preferences and static state: page 321, its
        // bookmark icon, and alpha 24 * 7 for brightness level 3.
        controller.pause().stop().destroy();

        start();
        assertEquals("321", RobolectricSupport.text(activity, R.id.description_textView_pageNum));
        assertEquals(View.VISIBLE, visibility(R.id.bookmark));
        assertEquals(24 * 7, activity.findViewById(R.id.brightness).getBackground().getAlpha());
        // The static exitCounter holds 0 after the single exit in this test.
        assertEquals(0, MainActivity.exitCounter);
    }
}
