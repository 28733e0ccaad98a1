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

    // The fixed colours (packed) the compiled-form screens read by name: the app's fixed colours
    // of AppColors and ThemeColors' shared constants.
    public static final long accent = c0_2.e(0xFF1E88E5L);
    public static final long textPrimary = c0_2.e(0xFFE8E8E8L);
    public static final long textSecondary = c0_2.e(0xFF787878L);
    public static final long textTertiary = c0_2.e(0xFF5A5A5AL);
    public static final long textMuted = c0_2.e(0xFF808080L);
    public static final long textHint = textMuted;
    public static final long textColor = textPrimary;
    public static final long primaryText = textPrimary;
    public static final long secondaryText = textSecondary;
    public static final long secondaryTextColor = textSecondary;
    public static final long titleColor = textPrimary;
    public static final long contentColor = textPrimary;
    public static final long buttonContent = textPrimary;
    public static final long focusedText = c0_2.e(0xFF0D0D0FL);
    public static final long unfocusedText = textSecondary;
    public static final long onSurface = c0_2.e(0xFFFFFFFFL);
    public static final long onSurfaceMuted = c0_2.e(0xFFB3B3B3L);
    public static final long mutedIconColor = textMuted;
    public static final long uncheckedTrack = c0_2.e(0xFF3A3A3AL);
    public static final long error = c0_2.e(0xFFCF6679L);
    public static final long errorColor = error;
    public static final long Rating = c0_2.e(0xFFFFD700L);
    // The theme's primary colour (ThemeColors.primary, shared by every theme) and the resting colour
    // of a selected card (the elevated background, chosen: no code names it).
    public static final long primaryColor = c0_2.e(0xFF9E9E9EL);
    public static final long selectedCardColor;

    static {
        c0_2.e(4280163870L);
        secondaryColor = c0_2.e(4281150765L);
        backgroundElevatedColor = c0_2.e(4288585374L);
        selectedCardColor = backgroundElevatedColor;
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

    // The theme-following colours the compiled-form screens read with their composer: the fields
    // of the ThemeColors that ProvideAppTheme provides.
    public static long accentColor(androidx.compose.runtime.Composer composer) {
        return ThemeKt.colors(composer).getSecondary();
    }

    public static long background(androidx.compose.runtime.Composer composer) {
        return ThemeKt.colors(composer).getBackground();
    }

    public static long surfaceColor(androidx.compose.runtime.Composer composer) {
        return ThemeKt.colors(composer).getSurface();
    }

    public static long cardBackground(androidx.compose.runtime.Composer composer) {
        return ThemeKt.colors(composer).getSurface();
    }

    public static long cardContainer(androidx.compose.runtime.Composer composer) {
        return ThemeKt.colors(composer).getSurface();
    }

    public static long cardContent(androidx.compose.runtime.Composer composer) {
        return ThemeKt.colors(composer).getTextPrimary();
    }

    public static long borderColor(androidx.compose.runtime.Composer composer) {
        return ThemeKt.colors(composer).getSurfaceVariant();
    }

    /** Buttons: the raised surface, light when focused with the background's dark tone on it. */
    public static long buttonContainer(androidx.compose.runtime.Composer composer) {
        return ThemeKt.colors(composer).getSurfaceVariant();
    }

    public static long buttonFocusedContainer(androidx.compose.runtime.Composer composer) {
        return ThemeKt.colors(composer).getTextPrimary();
    }

    public static long containerColor(androidx.compose.runtime.Composer composer) {
        return buttonContainer(composer);
    }

    public static long focusedContainerColor(androidx.compose.runtime.Composer composer) {
        return buttonFocusedContainer(composer);
    }

    public static long contentColor(androidx.compose.runtime.Composer composer) {
        return ThemeKt.colors(composer).getTextPrimary();
    }

    public static long focusedContentColor(androidx.compose.runtime.Composer composer) {
        return ThemeKt.colors(composer).getBackground();
    }

    public static long focusBorder(androidx.compose.runtime.Composer composer) {
        return whiteColor;
    }
}
