/*
 * Builds a fixed set of colour values once, in the static initializer, by passing long literals
 * through c0_2.e, and exposes them in two ways. Getters with no argument return those precomputed
 * statics. Getters that take a u_2 composer call composer.j with ThemeKt.LocalAppColors, cast the
 * result to ThemeColors and read one field, so their answer follows whatever ThemeColors that call
 * yields. Getter names do not line up with the fields they read, so check the field before
 * swapping one getter for another.
 */
package app.theme;

import app.slots.u_2;

import w1.c0_2;

public abstract class ThemeColors2 {
    public static final long backgroundBlackColor;
    public static final long backgroundCardColor;
    public static final long backgroundElevatedColor;
    public static final long focusBackgroundColor;
    public static final long focusRingColor;
    public static final long onPrimaryColor;
    public static final long ratingColor;
    public static final long secondaryColor;
    public static final long textTertiaryColor;
    public static final long whiteColor;

    static {
        c0_2.e(4280163870L);
        secondaryColor = c0_2.e(4281150765L);
        backgroundElevatedColor = c0_2.e(4288585374L);
        c0_2.e(4285493103L);
        // onPrimaryColor and whiteColor come from the same literal, so they always hold equal
        // values.
        onPrimaryColor = c0_2.e(4294967295L);
        whiteColor = c0_2.e(4294967295L);
        focusRingColor = c0_2.e(4289967027L);
        focusBackgroundColor = c0_2.e(4286611584L);
        ratingColor = c0_2.e(4283256141L);
        c0_2.e(4294956800L);
        backgroundCardColor = c0_2.e(4291782265L);
        textTertiaryColor = c0_2.e(4283215696L);
        backgroundBlackColor = c0_2.e(4281545523L);
    }

    /**
     * The cast throws ClassCastException if composer.j returns something other than a ThemeColors
     * for this key, and every getter here that takes a composer shares that rule.
     */
    public static long getSecondary(u_2 composer) {
        return ((ThemeColors) composer.j(ThemeKt.LocalAppColors)).getBackground();
    }

    public static long getOnSecondary(u_2 composer) {
        return ((ThemeColors) composer.j(ThemeKt.LocalAppColors)).getSurfaceVariant();
    }

    public static long getBackground(u_2 composer) {
        return ((ThemeColors) composer.j(ThemeKt.LocalAppColors)).getSurface();
    }
    
    /**
     * Reads the static directly, so the result never depends on a composer.
     */
    public static long getBackgroundBlack() {
        return backgroundBlackColor;
    }

    public static long getTextPrimary(u_2 composer) {
        return ((ThemeColors) composer.j(ThemeKt.LocalAppColors)).getTextSecondary();
    }
    
    public static long getRating(u_2 composer) {
        return ((ThemeColors) composer.j(ThemeKt.LocalAppColors)).getTextPrimary();
    }

    public static long getFocusRingColor(u_2 composer) {
        return ((ThemeColors) composer.j(ThemeKt.LocalAppColors)).getTertiary();
    }

    public static long getBackgroundCard(u_2 composer) {
        return ((ThemeColors) composer.j(ThemeKt.LocalAppColors)).getOnTertiary();
    }

    public static long getBackgroundElevated() {
        return backgroundElevatedColor;
    }

    public static long getTextSecondary(u_2 composer) {
        return ((ThemeColors) composer.j(ThemeKt.LocalAppColors)).getSecondary();
    }
    
    public static long getTextTertiary(u_2 composer) {
        return ((ThemeColors) composer.j(ThemeKt.LocalAppColors)).getOnSecondary();
    }

    public static long getWhite() {
        return whiteColor;
    }

    public static long getFocusRing() {
        return focusRingColor;
    }

    public static long getFocusBackground() {
        return focusBackgroundColor;
    }
}
