/* Stand-in under a shrunk library name: the attributes that a theme overlay is read from. */
package c.a.b.c.a_2;

public final class c_2 {
    /** The view's app:theme. */
    public static final int qe = androidx.appcompat.R.attr.theme;
    /** The style attribute that names the overlay. */
    public static final int L9 = com.dravevio.quran.offline.jamahiriya.R.attr.materialThemeOverlay;
}
