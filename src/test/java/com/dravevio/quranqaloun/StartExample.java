/*
 * Follows the launch path by intents rather than by class names: it starts the launcher's class,
 * advances the clock until the splash starts the next activity, and builds that activity from the
 * intent it sent. It then moves the pager one item, taps the page to show the menu and header,
 * draws the whole window into a bitmap, and prints the header fields. Because classes are resolved
 * from intents, the example keeps working after a change to the launcher entry or to the splash's
 * target.
 */
package com.dravevio.quranqaloun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dravevio.quran.offline.jamahiriya.R;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as a launcher would: the manifest's launcher activity, the 5 s
 * splash on Robolectric's clock, then the activity it opens, turned to Al-Fatiha. Writes target/screen.png and prints
 * the header. Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Five simulated seconds reach the splash timer; with less time, getNextStartedActivity
        // would return null and the next line would fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Turn from the cover to Al-Fatiha (page 2), then tap the page for the menu and header.
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Pager items run opposite to page numbers, so one item lower is one page higher; false
        // skips the scroll animation so the move is done at once.
        pager.setCurrentItem(pager.getCurrentItem() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View root = main.getWindow().getDecorView();
        // The decor view has its size from the layout pass done during setup, and NATIVE graphics
        // mode makes draw paint real pixels into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path needs a target folder in the working directory, as a Maven build
        // provides.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("splash finished: " + splash.isFinishing() + ", now showing " + main.getClass().getSimpleName());
        System.out.println("header: " + text(main, R.id.description_textView_juz) + " | "
                + text(main, R.id.description_textView_sura) + " | page " + text(main, R.id.description_textView_pageNum));
        System.out.println("screen written to target/screen.png");
    }

    private static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
