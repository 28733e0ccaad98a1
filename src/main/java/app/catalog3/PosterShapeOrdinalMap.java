/*
 * Builds a table from each PosterShape ordinal to a small case number, so a switch over
 * PosterShape can index an int array.
 */
package app.catalog3;

import com.alsario.tvv3.domain.model.PosterShape;

public abstract class PosterShapeOrdinalMap {

    // Maps each PosterShape ordinal to its switch case label.
    public static final int[] $SwitchMap$com$alsario$tvv3$domain$model$PosterShape;

    static {
        // The array is sized to all constants, and any shape not listed keeps 0, which matches no
        // case.
        int[] mapping = new int[PosterShape.values().length];
        // Each slot is guarded on its own, so a constant missing at run time leaves only its slot
        // at 0.
        try {
            mapping[PosterShape.POSTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PosterShape.LANDSCAPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PosterShape.SQUARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$alsario$tvv3$domain$model$PosterShape = mapping;
    }
}
