/*
 * Shares one PosterCardStyle built with mask 31. That mask selects width 126, height 189 and
 * corner radius 8.
 */
package app.catalog3;

public abstract class PosterCardStyleDefaults {

    public static final PosterCardStyle defaultStyle = new PosterCardStyle(0f, 0f, 0f, 31);

    public static PosterCardStyle getDefaultStyle() {
        return defaultStyle;
    }
}
