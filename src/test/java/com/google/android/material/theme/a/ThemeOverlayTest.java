/*
 * Robolectric test of a_2.c, which takes a context, an attribute set and two zeros. The test
 * expects it to wrap the context in the theme named by materialThemeOverlay. Attribute sets come
 * from Robolectric's builder. The result is judged by the theme resource it carries and the
 * colorAccent it resolves.
 */
package com.google.android.material.theme.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import com.dravevio.quran.offline.jamahiriya.R;
import com.dravevio.quranqaloun.RobolectricSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayTest {

    private static AttributeSet overlay(String style) {
        return Robolectric.buildAttributeSet().addAttribute(R.attr.materialThemeOverlay, style).build();
    }

    @Test
    public void aContextIsWrappedInTheOverlayOnlyWhenOneResolvesAndOnlyOnce() {
        Context context = RobolectricSupport.context();
        // With no overlay attribute, the very same context must come back.
        assertSame(context, a_2.c(context, Robolectric.buildAttributeSet().build(), 0, 0));

        Context wrapped = a_2.c(context, overlay("@style/AppTheme"), 0, 0);
        assertTrue(wrapped instanceof ContextThemeWrapper);
        assertEquals(R.style.AppTheme, ((ContextThemeWrapper) wrapped).getThemeResId());
        TypedValue accent = new TypedValue();
        assertTrue(wrapped.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, accent, true));
        assertEquals(0xFFC8A200, accent.data);

        // A context already wrapped must come back as it is, so overlays are never stacked twice.
        assertSame(wrapped, a_2.c(wrapped, overlay("@style/AppTheme"), 0, 0));

        // The view's own theme goes over the overlay.
        AttributeSet both = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/AppTheme")
                .addAttribute(android.R.attr.theme, "@style/Theme.AppCompat").build();
        a_2.c(context, both, 0, 0).getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, accent, true);
        assertTrue(accent.data != 0xFFC8A200);
    }
}
