/*
 * Translates the ordinal of each AppTheme constant into a fixed case number, from CRIMSON as 1
 * through WHITE as 8. The numbers are held in one static array indexed by ordinal.
 */
package app.theme;

import com.alsario.tvv3.domain.model.AppTheme;

public abstract class AppThemeSwitchMap {
    public static final int[] $SwitchMap$com$alsario$tvv3$domain$model$AppTheme;

    static {
        // The array is sized from AppTheme.values(), so any constant not listed below keeps the
        // default 0. Each NoSuchFieldError catch leaves a constant that is absent from the runtime
        // enum unmapped instead of failing class initialisation.
        int[] mapping = new int[AppTheme.values().length];
        try {
            mapping[AppTheme.CRIMSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppTheme.OCEAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppTheme.SKY_BLUE4.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppTheme.CYAN4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppTheme.VIOLET.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppTheme.EMERALD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppTheme.AMBER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppTheme.WHITE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$alsario$tvv3$domain$model$AppTheme = mapping;
    }
}
