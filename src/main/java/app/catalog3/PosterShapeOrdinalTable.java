/*
 * Holds a second PosterShape ordinal-to-case table with the same contents as the one in
 * PosterShapeOrdinalMap, built once when the class loads.
 */
package app.catalog3;

import com.alsario.tvv3.domain.model.PosterShape;

public abstract class PosterShapeOrdinalTable {

    // Maps each PosterShape ordinal to its switch case label.
    public static final int[] $SwitchMap$com$alsario$tvv3$domain$model$PosterShape;

    static {
        // POSTER, LANDSCAPE and SQUARE get 1, 2 and 3, and every other ordinal keeps 0.
        int[] mapping = new int[PosterShape.values().length];
        // If a constant is missing, NoSuchFieldError is caught, so its slot stays 0 and the rest
        // are still filled.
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
