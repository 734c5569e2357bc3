/*
 * Wraps a context in the theme named by materialThemeOverlay when one resolves, then re-applies
 * any android:theme or app:theme set on the view so those still win over the overlay.
 */
package com.google.android.material.theme.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class a_2 {
    private static final int[] a;
    private static final int[] b;

    static {
        a = new int[] {android.R.attr.theme, R.attr.theme};
        b = new int[] {R.attr.materialThemeOverlay};
    }

    private a_2() {
    }

    @StyleRes
    private static int a(@NonNull Context context, AttributeSet attributeSet) {
        // Index 0 is android:theme and index 1 is app:theme, matching the order of array a;
        // android:theme is preferred, and 0 means neither is set.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, a);
        int n = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        if (n != 0)
            return n;
        return resourceId;
    }

    @StyleRes
    private static int b(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int n, @StyleRes int n2) {
        // Resolves materialThemeOverlay from the view attributes, then from default style
        // attribute n and default style n2; returns 0 when none of them supplies it.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, b, n, n2);
        n = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        return n;
    }

    @NonNull
    public static Context c(@NonNull Context object, @Nullable AttributeSet attributeSet, @AttrRes int n, @StyleRes int n2) {
        n = b(object, attributeSet, n, n2);
        // Skip wrapping when no style resolves or the context is already a ContextThemeWrapper with
        // the same theme, so wrappers do not stack on repeated calls.
        boolean bl = object instanceof ContextThemeWrapper && ((ContextThemeWrapper) object).getThemeResId() == n;
        if (n == 0 || bl)
            return object;
        Context wrapped = new ContextThemeWrapper(object, n);
        n2 = a(object, attributeSet);
        // Applied with force set to true on top of the overlay, so values in this style replace
        // the overlay's.
        if (n2 != 0)
            wrapped.getTheme().applyStyle(n2, true);
        return wrapped;
    }
}
