/*
 * Stores a HomeContent, two callbacks, a modifier, spacing, weight and the enabled flag, and
 * forwards them with a composer to ProfileSyncService.renderScrollableRow when invoked.
 */
package app.catalog3;

import app.home.HomeContent;

public final class ScrollableRowContent implements ke.n_2 {
    public final HomeContent pagerState;
    public final ke.a_2 onItemClick;
    public final ke.a_2 onItemLongClick;
    public final p1.r_2 modifier;
    public final float spacing;
    public final float weight;
    public final boolean enabled;
    public final int kind;
    public final int flags;

    public ScrollableRowContent(HomeContent pagerState, ke.a_2 onItemClick, ke.a_2 onItemLongClick,
            p1.r_2 modifier, float spacing, float weight, boolean enabled, int kind, int flags) {
        this.pagerState = pagerState;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.modifier = modifier;
        this.spacing = spacing;
        this.weight = weight;
        this.enabled = enabled;
        this.kind = kind;
        this.flags = flags;
    }

    /**
     * The second argument is ignored, and vd.r_2.a is always returned.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        b1.u_2 composer = (b1.u_2) p1;
        // kind only shapes changed, with bit 0 forced on, so kind 2 becomes 3. flags passes
        // through unchanged as the last argument.
        int changed = b1.v_2.K(kind | 1);

        ProfileSyncService.renderScrollableRow(pagerState, onItemClick, onItemLongClick, modifier, spacing, weight, enabled, composer, changed, flags);
        return vd.r_2.a;
    }
}
