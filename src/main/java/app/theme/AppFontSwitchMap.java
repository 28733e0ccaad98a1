/*
 * Applies the same scheme to AppFont: INTER, DM_SANS and OPEN_SANS map to 1, 2 and 3 by ordinal,
 * any other constant reads 0, and a missing constant is skipped rather than failing
 * initialisation.
 */
package app.theme;

import com.alsario.tvv3.domain.model.AppFont;

public abstract class AppFontSwitchMap {
    public static final int[] $SwitchMap$com$alsario$tvv3$domain$model$AppFont;

    static {
        int[] mapping = new int[AppFont.values().length];
        try {
            mapping[AppFont.INTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppFont.DM_SANS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppFont.OPEN_SANS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$alsario$tvv3$domain$model$AppFont = mapping;
    }
}
