/* Stand-in for Google Mobile Ads' MobileAds (no ad service here): initialization answers at once. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Answers before returning; the real SDK calls the listener later, asynchronously.
        listener.onInitializationComplete(new InitializationStatus());
    }

    /** With no ad service, a configuration changes nothing. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
