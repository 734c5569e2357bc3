/*
 * Helpers the tests share: the application context, two ways to run work posted to the main
 * thread, text lookups by view id, the text of the last toast, and the start-up hook
 * ProcessLifecycleOwner needs. Work the app posts to the main thread runs in these tests when they
 * idle the looper through these helpers.
 */
package com.dravevio.quranqaloun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.dravevio.quran.offline.jamahiriya.R;

/** What the tests share: the main thread's clock, the app's context and the last toast. */
public final class RobolectricSupport {
    private RobolectricSupport() {
    }

    public static Context context() {
        // This is the application Robolectric builds from the manifest for the current test; a new
        // one is built for each test.
        return RuntimeEnvironment.getApplication();
    }

    public static void idle() {
        // Runs every task that is already due without moving the clock, so tasks posted with a
        // delay stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        // Advances the simulated clock by millis and runs each delayed task as its time comes;
        // this is how the tests reach the splash's 5 s wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the app's last toast, or null. */
    public static String lastToast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        // The app's toasts carry their own view, so the text is read from its toast_text child and
        // not from the toast itself.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /**
     * Starts the manifest's androidx.startup provider, as the platform does before the app's
     * onCreate and Robolectric does not, so that ProcessLifecycleOwner reports the foreground.
     */
    public static void startManifestProviders() {
        // The authority is the package name plus ".androidx-startup", the name under which
        // androidx.startup declares its provider.
        Robolectric.setupContentProvider(InitializationProvider.class,
                context().getPackageName() + ".androidx-startup");
    }
}
