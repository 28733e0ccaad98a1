/*
 * Holds every argument for CatalogComposables.renderGridItems and passes them on with a composer
 * when invoked, so the grid can be drawn later from stored values. The constructor copies each
 * value into a final field once. invoke casts its first argument to b1.u_2, ignores the second and
 * always returns vd.r_2.a.
 */
package app.catalog3;

import java.util.List;

public final class GridItemsContent implements ke.n_2 {
    public final int variant;
    public final List items;
    public final ke.k_2 itemKey;
    public final ke.k_2 itemContentType;
    public final ke.k_2 onClick;
    public final ke.k_2 onLongClick;
    public final boolean isVisible;
    public final ke.k_2 contentPadding;
    public final p1.r_2 layoutState;
    public final float spacing;
    public final int columns;
    public final boolean enabled;

    public GridItemsContent(List items, ke.k_2 itemKey, ke.k_2 itemContentType, ke.k_2 onClick, ke.k_2 onLongClick,
            boolean isVisible, ke.k_2 contentPadding, p1.r_2 layoutState, float spacing, int columns, boolean enabled,
            int flags, int variant) {
        this.variant = variant;
        this.items = items;
        this.itemKey = itemKey;
        this.itemContentType = itemContentType;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.isVisible = isVisible;
        this.contentPadding = contentPadding;
        this.layoutState = layoutState;
        this.spacing = spacing;
        this.columns = columns;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        b1.u_2 composer = (b1.u_2) p1;
        // The constant handed to K is fixed, so changed never depends on any stored field.
        int changed = b1.v_2.K(12582913);
        // The List cast has no effect, because items is already declared as a List.
        CatalogComposables.renderGridItems((List) items, itemKey, itemContentType, onClick, onLongClick, isVisible, contentPadding, layoutState, spacing, columns, enabled, composer, changed);
        return vd.r_2.a;
    }
}
