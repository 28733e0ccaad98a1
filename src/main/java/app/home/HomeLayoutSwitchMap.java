/*
 * Builds arrays once, at class initialization, that map enum ordinals to 1-based case numbers, so
 * switches over HomeLayout and ContentSource can use a plain int switch. Slots left at 0 match no
 * case.
 */
package app.home;

import com.alsario.tvv3.data.local.ContentSource;
import com.alsario.tvv3.domain.model.HomeLayout;

// Ordinal lookup tables for switches over HomeLayout and ContentSource.
public abstract class HomeLayoutSwitchMap {
    public static final int[] $SwitchMap$com$alsario$tvv3$domain$model$HomeLayout;
    public static final int[] $SwitchMap$com$alsario$tvv3$data$local$ContentSource;

    static {
        // Sized from values().length, so every ordinal is a valid index. CLASSIC, GRID and MODERN
        // receive 1, 2 and 3 whatever their ordinals are.
        int[] layouts = new int[HomeLayout.values().length];
        // Each write is guarded by NoSuchFieldError, so a constant that does not exist leaves its
        // slot at 0 instead of failing class initialization.
        try {
            layouts[HomeLayout.CLASSIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[HomeLayout.GRID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[HomeLayout.MODERN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$alsario$tvv3$domain$model$HomeLayout = layouts;
        // Sized to the ContentSource count, with every slot starting at 0.
        int[] sources = new int[ContentSource.values().length];
        try {
            ContentSource source = ContentSource.ALSARIO;
            sources[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$alsario$tvv3$data$local$ContentSource = sources;
    }
}
