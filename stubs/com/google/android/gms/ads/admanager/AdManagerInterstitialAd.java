/* Stand-in for Google Mobile Ads' AdManagerInterstitialAd (no ad service here): see StandInAd. */
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.StandInAd;

public class AdManagerInterstitialAd extends StandInAd {
    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
            AdManagerInterstitialAdLoadCallback callback) {
        // Uses only the callback, unlike the SDK.
        load(new AdManagerInterstitialAd(), callback);
    }
}
