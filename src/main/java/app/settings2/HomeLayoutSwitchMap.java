/*
 * A lookup table built once, when the class initialises, that turns a HomeLayout ordinal into a
 * switch case. CLASSIC maps to 1, GRID to 2 and MODERN to 3.
 */
package app.settings2;

import com.alsario.tvv3.domain.model.HomeLayout;

public abstract class HomeLayoutSwitchMap {
    // Maps HomeLayout ordinals to switch case indexes.
    public static final int[] $SwitchMap$com$alsario$tvv3$domain$model$HomeLayout;

    static {
        // The array is sized to the enum's current constant count. Any constant not listed below
        // keeps the default 0.
        int[] is = new int[HomeLayout.values().length];
        // If a listed constant is missing at runtime, NoSuchFieldError is swallowed, and only that
        // entry is left at 0.
        try {
            is[HomeLayout.CLASSIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomeLayout.GRID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomeLayout.MODERN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$alsario$tvv3$domain$model$HomeLayout = is;
    }
}
