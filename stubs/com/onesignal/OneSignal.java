/*
 * Stand-in for the OneSignal push SDK, which needs Firebase and a push server to start: keeps the
 * context and the app id that the app sets it up with.
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static Context context;
    public static String appId;

    /**
     * Only stores the context, whereas the OneSignal SDK starts itself up here.
     */
    public static void initWithContext(Context context) {
        OneSignal.context = context;
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
    }
}
