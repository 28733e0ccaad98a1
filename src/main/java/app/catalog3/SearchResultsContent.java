/*
 * Stores eighteen values and forwards them to VideoTrailerView.TrailerContent when invoked with a
 * composer, so the trailer view can be drawn from saved arguments. Two changed values are built,
 * one from kind and one from flags. extra passes through untouched. Fields are written only by the
 * constructor.
 */
package app.catalog3;

public final class SearchResultsContent implements ke.n_2 {
    public final String title;
    public final String query;
    public final boolean isLoading;
    public final ke.a_2 onSearch;
    public final ke.a_2 onClear;
    public final boolean showHeader;
    public final int columns;
    public final long seed;
    public final ke.n_2 content;
    public final ke.o_2 layoutState;
    public final boolean enabled;
    public final float weight;
    public final p1.r_2 modifier;
    public final r.p0_2 style;
    public final r.q0_2 styleOverride;
    public final int kind;
    public final int flags;
    public final int extra;

    public SearchResultsContent(String title, String query, boolean isLoading, ke.a_2 onSearch, ke.a_2 onClear,
            boolean showHeader, int columns, long seed, ke.n_2 content, ke.o_2 layoutState, boolean enabled,
            float weight, p1.r_2 modifier, r.p0_2 style, r.q0_2 styleOverride, int kind, int flags, int extra) {
        this.title = title;
        this.query = query;
        this.isLoading = isLoading;
        this.onSearch = onSearch;
        this.onClear = onClear;
        this.showHeader = showHeader;
        this.columns = columns;
        this.seed = seed;
        this.content = content;
        this.layoutState = layoutState;
        this.enabled = enabled;
        this.weight = weight;
        this.modifier = modifier;
        this.style = style;
        this.styleOverride = styleOverride;
        this.kind = kind;
        this.flags = flags;
        this.extra = extra;
    }

    /**
     * Only the first argument is used, cast to b1.u_2, and the result is always vd.r_2.a.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        b1.u_2 composer = (b1.u_2) p1;
        // kind gets its lowest bit set before K, so 8 becomes 9. flags goes to K unchanged.
        int changed = b1.v_2.K(kind | 1);
        int changed1 = b1.v_2.K(flags);

        // composer, changed, changed1 and extra follow the fifteen stored values in that order;
        // reordering them would no longer match TrailerContent's parameters.
        VideoTrailerView.TrailerContent(title, query, isLoading, onSearch, onClear, showHeader, columns, seed, content, layoutState, enabled, weight, modifier, style, styleOverride, composer, changed, changed1, extra);
        return vd.r_2.a;
    }
}
