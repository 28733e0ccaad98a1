/*
 * Stores the arguments for HeroCarouselKt.HeroCarousel and passes them on when invoked with a
 * composer. Fields are set only in the constructor. invoke casts its first argument to b1.u_2,
 * ignores the second and returns vd.r_2.a.
 */
package app.catalog3;

import java.util.List;

public final class GridFocusContent implements ke.n_2 {
    public final int variant;
    public final List items;
    public final ke.k_2 key;
    public final ke.k_2 contentType;
    public final u1.x modifier;
    public final float weight;
    public final p1.r_2 layoutInfo;
    public final int columns;
    public final int itemCount;

    public GridFocusContent(List items, ke.k_2 key, ke.k_2 contentType, u1.x modifier, float weight,
            p1.r_2 layoutInfo, int columns, int itemCount, int variant) {
        this.variant = variant;
        this.items = items;
        this.key = key;
        this.contentType = contentType;
        this.modifier = modifier;
        this.weight = weight;
        this.layoutInfo = layoutInfo;
        this.columns = columns;
        this.itemCount = itemCount;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        b1.u_2 composer = (b1.u_2) p1;
        // changed is built from columns with its lowest bit forced on, so columns 4 becomes 5
        // before K.
        int changed = b1.v_2.K(columns | 1);

        // itemCount comes last, after composer and changed, to match HeroCarousel's parameter
        // order.
        HeroCarouselKt.HeroCarousel(items, key, contentType, modifier, weight, layoutInfo, composer, changed, itemCount);
        return vd.r_2.a;
    }
}
