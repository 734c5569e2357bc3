/*
 * Robolectric tests of the application object. They cover the launch path from splash to reader,
 * the push setup at start, and the app-open ad rules: an ad shows when the process returns to the
 * foreground, only one shows at a time, each is used once, and none is shown four hours after
 * loading. StandInAd's fillNextLoad makes the next load succeed, showing returns the ad on screen,
 * and dismissShowing closes it. The @Before step closes any ad a previous test left up, because
 * these calls act on shared static state.
 */
package com.dravevio.quranqaloun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.dravevio.quran.offline.jamahiriya.R;
import com.dravevio.quranqaloun.views.MainActivity;
import com.dravevio.quranqaloun.views.SplashScreensActivity;
import com.google.android.gms.ads.StandInAd;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.onesignal.OneSignal;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ApplicationClassTest {

    /**
     * Counts the onComplete calls ApplicationClass makes when a request is over, whether the ad it
     * showed was dismissed or there was none to show. A request dropped while an ad is up never
     * calls it.
     */
    private final AtomicInteger completions = new AtomicInteger();
    private final ApplicationClass.AdCallback countCompletion = new ApplicationClass.AdCallback() {
        @Override
        public void onComplete() {
            completions.incrementAndGet();
        }
    };

    @Before
    public void resetAds() {
        StandInAd.dismissShowing();
    }

    /**
     * Robolectric's application is the manifest's application class, so this cast gives the
     * instance under test.
     */
    private static ApplicationClass app() {
        return (ApplicationClass) RobolectricSupport.context();
    }

    /** Asks for an app-open ad with none ready, so that the next load delivers one. */
    private Activity loadAppOpenAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StandInAd.fillNextLoad();
        // This first request finds no ad: it completes at once and starts a load. Idling then
        // delivers the filled load, and the counter is reset so each test counts only its own
        // completions.
        app().showAppOpenAd(activity, countCompletion);
        RobolectricSupport.idle();
        completions.set(0);
        return activity;
    }

    @Test
    public void splashWaitsFiveSecondsThenOpensTheReader() {
        // The launch intent is resolved from the manifest, so this checks that the launcher entry
        // points at the splash screen.
        Intent launch = RobolectricSupport.context().getPackageManager()
                .getLaunchIntentForPackage(RobolectricSupport.context().getPackageName());
        assertEquals(SplashScreensActivity.class.getName(), launch.getComponent().getClassName());
        SplashScreensActivity splash = Robolectric.buildActivity(SplashScreensActivity.class, launch).setup().get();
        View enter = splash.findViewById(R.id.btn_enter);

        StandInAd.fillNextLoad();
        // At 4900 ms the splash timer has not fired yet: the enter button is still hidden and no
        // activity has been started.
        RobolectricSupport.idleFor(4900);
        assertEquals(View.GONE, enter.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The last 100 ms reach the 5 s mark. The reader is started, the splash finishes, and the
        // enter button appears.
        RobolectricSupport.idleFor(100);
        assertEquals(View.VISIBLE, enter.getVisibility());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The ad's onComplete opened the reader already: the enter button opens no second one.
        enter.performClick();
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The splash's request loaded the ad that the next foreground shows.
        RobolectricSupport.idle();
        app().showAppOpenAd(splash, countCompletion);
        assertTrue(StandInAd.showing() instanceof AppOpenAd);
    }

    @Test
    public void pushNotificationsAreSetUpAtStart() {
        // Reads the context and app id OneSignal holds after start, so this checks that the
        // application's own start set up push with itself as the context.
        assertSame(app(), OneSignal.context);
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId);
    }

    private static void toBackgroundAndBack(ActivityController<MainActivity> main) {
        // Stopping the only activity lets ProcessLifecycleOwner report the background after its
        // dispatch delay, which the 1000 ms idle covers. Restarting then brings the foreground
        // event that asks for the app-open ad.
        main.pause().stop();
        RobolectricSupport.idleFor(1000);
        main.restart().resume();
        RobolectricSupport.idle();
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBackToTheForeground() {
        // Without the startup provider, ProcessLifecycleOwner never sends foreground events, and
        // the return to the app would go unseen.
        RobolectricSupport.startManifestProviders();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            RobolectricSupport.idle();
            StandInAd.fillNextLoad();
            // On the first return no ad is loaded, so the request only starts a load; the second
            // return finds the filled ad and shows it.
            toBackgroundAndBack(main);
            assertNull("with no ad ready, coming back only loads one", StandInAd.showing());
            toBackgroundAndBack(main);
            assertTrue(StandInAd.showing() instanceof AppOpenAd);
        } finally {
            // ProcessLifecycleOwner outlives this test's app: leave it stopped and without it.
            StandInAd.dismissShowing();
            main.pause().stop().destroy();
            RobolectricSupport.idleFor(1000);
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(app());
        }
    }

    @Test
    public void anAdShowingHoldsFurtherRequestsUntilDismissed() {
        Activity activity = loadAppOpenAd();
        app().showAppOpenAd(activity, countCompletion);
        StandInAd ad = StandInAd.showing();
        assertTrue(ad instanceof AppOpenAd);
        assertEquals(0, completions.get());

        // A second request while the ad is up is ignored entirely: the same ad stays on screen and
        // no completion is counted.
        app().showAppOpenAd(activity, countCompletion);
        assertSame(ad, StandInAd.showing());
        assertEquals("a request while the ad is up is dropped", 0, completions.get());

        // Dismissing the ad completes the request that showed it; the following request finds the
        // ad used up and completes at once without showing anything.
        StandInAd.dismissShowing();
        assertEquals(1, completions.get());
        app().showAppOpenAd(activity, countCompletion);
        assertNull("a shown ad is used once", StandInAd.showing());
        assertEquals(2, completions.get());
    }

    @Test
    public void anAppOpenAdExpiresFourHoursAfterLoading() throws Exception {
        Activity activity = loadAppOpenAd();
        // Reads the private adManager and its loadTime field by reflection to age the loaded ad
        // without waiting four hours. These field names have to follow any rename in
        // ApplicationClass.
        Field managerField = ApplicationClass.class.getDeclaredField("adManager");
        managerField.setAccessible(true);
        Object manager = managerField.get(app());
        Field loadTime = manager.getClass().getDeclaredField("loadTime");
        loadTime.setAccessible(true);
        // An ad exactly four hours old counts as expired: the request shows nothing and completes
        // at once.
        loadTime.setLong(manager, System.currentTimeMillis() - 4 * 3600000L);

        app().showAppOpenAd(activity, countCompletion);
        assertNull(StandInAd.showing());
        assertEquals(1, completions.get());

        // One minute under the four-hour limit the ad is still fresh, so the next request shows
        // it.
        loadTime.setLong(manager, System.currentTimeMillis() - 4 * 3600000L + 60000);
        app().showAppOpenAd(activity, countCompletion);
        assertFalse(StandInAd.showing() == null);
    }
}
