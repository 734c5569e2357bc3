/*
 * Sets up the process at startup: it registers itself for activity and process lifecycle events,
 * starts the Mobile Ads and OneSignal SDKs, then fills two static Track lists. One list is parsed
 * from a bundled JSON asset and the other is built from a fixed array of Arabic texts. An inner
 * manager holds at most one app open ad, loads it on demand and shows it when the process returns
 * to the foreground or when showAppOpenAd is called. The ad is shown on currentActivity, the last
 * activity that started while no ad was showing, which onActivityStarted records. Both lifecycle
 * hooks read adManager, which onCreate assigns.
 */
package com.dravevio.quranqaloun;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.dravevio.quranqaloun.Parameters.QuranUtils;
import com.dravevio.quranqaloun.models.Track;
import com.onesignal.OneSignal;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the application object and as its own activity-lifecycle and process-lifecycle observer;
 * only onActivityStarted and the process onStart add logic, and the other overrides do nothing
 * beyond their defaults.
 */
public class ApplicationClass extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * JSON keys read from each object of the asset's "versets" array in loadSurahs.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_NAME_FR = "nameFr";
    private static final String KEY_TYPE = "type";
    private static final String KEY_AYAT = "ayat";
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    /**
     * Both lists are filled once in onCreate and shared statically; surahs holds one Track per
     * parsed asset entry, and verses holds one Track per entry of verseTexts.
     */
    public static ArrayList<Track> surahs ;
    public static ArrayList<Track> verses ;
    
    /**
     * Scratch fields reused for every entry in loadSurahs, so afterwards they hold only the last
     * entry's values.
     */
    String surahId, surahName, surahNameFr, extraText, surahType, surahAyat;
    JSONArray versesArray = null;
    /**
     * Each text becomes one Track in loadVerses, with its position plus one as its id, so
     * reordering the entries renumbers them.
     */
    public static String[] verseTexts = {
            "الحمد لله رب العالمين",
            "وإذا لقوا",
            "سيقول",
            "واذكروا الله",
            "تلك الرسل",
            "قل أونبئكم",
            "لن تنالوا",
            "يستبشرون",
            "والمحصنات",
            "الله لا إله إلا هو",
            "لا يحب الله الجهر بالسوء",
            "قال رجلان",
            "لتجدن",
            "إنما يستجيب",
            "ولو أننا",
            "فما كان دعواهم",
            "قال الملأ",
            "وإذ نتقنا",
            "واعلموا",
            "يا أيها الذين آمنوا إن كثيرا",
            "إنما اسبيل",
            "للذين أحسنوا الحسنى",
            "وما من دابة",
            "وإلى مدين",
            "وما أبرئ نفسي",
            "أفمن يعلم",
            "ألر",
            "وقال الله لا تتخذوا",
            "سبحان",
            "أولم يروا",
            "قال ألم أقل",
            "طه",
            "اقترب",
            "يا أيها الناس اتقوا ربكم",
            "قد أفلح المؤمنون",
            "يا أيها الذين آمنوا لا تتبعوا",
            "وقال الذين لا يرجون",
            "قالوا أنومن",
            "فما كان جواب",
            "ولقد وصلنا",
            "ولا تجادلوا",
            "ومن يسلم",
            "ومن يقنت",
            "قل من يرزقكم",
            "وما أنزلنا",
            "فنبذناه",
            "فمن أظلم",
            "وياقوم",
            "إليه يرد علم الساعة",
            "قل أولو جئتكم",
            "حم",
            "لقد رضي الله عن المؤمنين",
            "قال فما خطبكم",
            "الرحمن",
            "قد سمع",
            "يسبح لله",
            "تبارك",
            "قل أوحي إلي",
            "عم يتساءلون",
            "سبح اسم ربك"
    };
    private AppOpenAdManager adManager;
    /**
     * Last activity started while no ad was showing; onStart shows the foreground ad on it, and it
     * stays null until the first activity starts.
     */
    private Activity currentActivity;

    /**
     * Builds one Track for each of the first QuranUtils.surahCount objects, passing id, name,
     * nameFr, ayat and type in that order. It appends to the static surahs list, so onCreate must
     * create that list first. A JSONException, such as a missing key or fewer entries than
     * surahCount, ends the loop and keeps the entries already added.
     */
    private ArrayList<Track> loadSurahs() {

        JSONObject object = readAssetJson();

        try {
            versesArray = object.getJSONArray("versets");

            for (int i = 0; i < QuranUtils.surahCount; i++) {
                JSONObject verseObject = versesArray.getJSONObject(i);
                surahId = verseObject.getString(KEY_ID);
                surahName = verseObject.getString(KEY_NAME);
                surahNameFr = verseObject.getString(KEY_NAME_FR);
                surahAyat = verseObject.getString(KEY_AYAT);
                surahType = verseObject.getString(KEY_TYPE);
                surahs.add(new Track(surahId, surahName, surahNameFr, surahAyat, surahType));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return surahs;
    }

    /**
     * Appends one Track per verseTexts entry to the static verses list, numbering from one: index
     * 0 gets id "1" and index 4 gets id "5".
     */
    private ArrayList<Track> loadVerses(){

        for (int counter=0; counter<verseTexts.length; counter++){
            int surahId = counter + 1;
            verses.add(new Track(String.valueOf(surahId), verseTexts[counter]));
        }

        return verses;
    }
    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    /**
     * Runs when the process moves to the foreground; it shows a fresh cached app open ad on
     * currentActivity, or starts a load if none is ready.
     */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        // Show the ad (if available) when the app moves to foreground.
        adManager.showAd(currentActivity);
    }

    /**
     * Reads the whole dravevio.json asset into a buffer sized by available(), decodes it as UTF-8
     * and parses it; if reading or parsing throws, it prints the stack trace and returns null.
     */
    public JSONObject readAssetJson() {

        String json;
        try {
            InputStream inputStream = getAssets().open("dravevio.json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");
            return new JSONObject(json);

        } catch (IOException e) {
            e.printStackTrace();
            return null;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // While an ad is showing, any activity that starts is not recorded, so currentActivity
        // stays on the activity the ad was shown over.
        if (!adManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registered first so that onActivityStarted records activities from the very first one.
        registerActivityLifecycleCallbacks(this);
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Process start events then reach onStart, which calls into adManager, assigned just
        // below.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Create the appOpenAdManager
        adManager = new AppOpenAdManager();

        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);

        // QuranUtils.init runs before loadSurahs reads QuranUtils.surahCount.
        QuranUtils.init(getApplicationContext());

        // The list must exist before loadSurahs runs, because that method adds to this static
        // field and returns the same list, which the next line reassigns.
        surahs = new ArrayList<>();
        surahs = loadSurahs();

        verses = new ArrayList<>();
        verses = loadVerses();
    }

    /**
     * Lets callers of showAppOpenAd continue once the ad flow ends, whether the ad was shown and
     * dismissed, failed to show or was never available.
     */
    public interface AdCallback {
        void onComplete();
    }

    /**
     * Shows an ad on demand; callback.onComplete runs at once if no fresh ad is loaded, otherwise
     * after the ad is dismissed or fails to show.
     */
    public void showAppOpenAd(@NonNull Activity activity, @NonNull AdCallback callback) {
        adManager.showAdWithCallback(activity, callback);
    }

    /**
     * Holds at most one loaded app open ad plus the flags isLoading and isShowingAd, which stop
     * duplicate loads and overlapping shows; every dismissal or show failure drops the ad and
     * requests a new one.
     */
    private class AppOpenAdManager {
        private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
        private static final String LOG_TAG = "AppOpenAdManager";

        /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
        private long loadTime = 0;
        /**
         * True from the load request until either load callback fires, so loadAd ignores calls in
         * between.
         */
        private boolean isLoading = false;
        /** Keep track of the app open ad being loaded. */
        private AppOpenAd appOpenAd = null;
        /**
         * Also read by onActivityStarted; set just before show and cleared in both full-screen end
         * callbacks.
         */
        private boolean isShowingAd = false;

        /** Constructor. */
        public AppOpenAdManager() {
        }

        /** Request an ad. */
        private void loadAd(Context context) {
            // Do not load ad if there is an unused ad or one is already loading.

            if (isLoading || isAdAvailable()) {
                return;
            }

            // Set before the asynchronous load so that a second call arriving before a callback
            // fires returns early.
            isLoading = true;
                // Request an app open ad for the ad unit.
                AppOpenAd.load(
                        context,
                        AD_UNIT_ID,
                        new AdRequest.Builder().build(),
                        new AppOpenAd.AppOpenAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Handle the error.
                                isLoading = false;
                                Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                            }

                            @Override
                            public void onAdLoaded(AppOpenAd ad) {
                                appOpenAd = ad;
                                isLoading = false;
                                Log.d(LOG_TAG, "onAdLoaded.");
                                // Stamped only on success; wasLoadedWithin measures the ad's age
                                // from this value.
                                loadTime = (new Date()).getTime();
                            }
                        });


        }

        /** Check if ad exists and can be shown. */
        private boolean isAdAvailable() {
            // An ad counts as available only if one is held and it is under four hours old; an
            // older ad is treated as absent, so the next loadAd replaces it.
            return appOpenAd != null && wasLoadedWithin(4);
        }

        /** Shows the ad if one isn't already showing. */
        private void showAd(@NonNull Activity activity) {
            // Variant with an empty callback, used by the process onStart.
            showAdWithCallback(activity, new AdCallback() {
                @Override
                public void onComplete() {
                }
            });
        }

        private void showAdWithCallback(@NonNull Activity activity, @NonNull AdCallback callback) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.");
                return;
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.");
                // The callback runs before the load starts, so callers never wait on a network
                // request; the ad loaded now is shown on a later call.
                callback.onComplete();
                loadAd(activity);
                return;
            }

            Log.d(LOG_TAG, "Will show ad.");
            // Each end path clears the ad, resets isShowingAd, runs the callback and preloads the
            // next ad, so a used ad is never shown twice.
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when dismiss ad
                            appOpenAd = null;
                            isShowingAd = false;
                            Log.d(LOG_TAG, "onAdDismissedFullScreenContent.");
                            callback.onComplete();
                            loadAd(activity);
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            appOpenAd = null;
                            isShowingAd = false;
                            Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                            callback.onComplete();
                            loadAd(activity);
                        }
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d(LOG_TAG, "onAdShowedFullScreenContent.");
                        }
                    });
                // Set before show so that a start event arriving during the show neither replaces
                // currentActivity nor triggers a second show.
                isShowingAd = true;
                appOpenAd.show(activity);

        }

        /** Check if ad was loaded less than n hours ago. */
        private boolean wasLoadedWithin(long numHours) {
            // With numHours 4 the limit is 14,400,000 ms; an ad loaded 3 hours ago gives
            // 10,800,000, which is below it, so the result is true. Before any load, loadTime is
            // 0, so the difference is the full current epoch time and the result is false.
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }
    }
}
