/*
 * Stand-in for what Google Mobile Ads' full-screen ads (AppOpenAd, AdManagerInterstitialAd) share;
 * no ad service is reached here. A load answers on the main thread, as the SDK does, with "no
 * fill" (onAdFailedToLoad), unless a test has called fillNextLoad(): then that one load delivers
 * an ad. show() reports the ad shown; dismissShowing() closes it as the user would.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class StandInAd {
    public static final int ERROR_CODE_NO_FILL = 3;
    private static boolean fillNextLoad;
    private static StandInAd showing;
    private FullScreenContentCallback callback;

    /** Test hook: the next load of any full-screen ad delivers an ad. */
    public static void fillNextLoad() {
        fillNextLoad = true;
    }

    /** The ad on screen, or null. */
    public static StandInAd showing() {
        return showing;
    }

    /** Closes the ad on screen, as the user's tap would. */
    public static void dismissShowing() {
        StandInAd ad = showing;
        showing = null;
        if (ad != null && ad.callback != null) {
            ad.callback.onAdDismissedFullScreenContent();
        }
    }

    protected static <AdT extends StandInAd> void load(final AdT ad, final AdLoadCallback<AdT> callback) {
        // The flag is read and cleared at the call, not when the post runs, so only the next load
        // delivers an ad.
        final boolean fill = fillNextLoad;
        fillNextLoad = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    callback.onAdLoaded(ad);
                } else {
                    callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN));
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * The activity is ignored and nothing is drawn; the SDK shows the ad over it.
     */
    public void show(Activity activity) {
        showing = this;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }
}
