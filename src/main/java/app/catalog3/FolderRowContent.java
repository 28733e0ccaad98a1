/*
 * Stores the list, the key and content-type functions, the click and long-click handlers,
 * visibility, padding, layout, spacing, placeholder and enabled flag for
 * ProfileSyncService.renderFolderRow. It forwards them with a composer when invoked.
 */
package app.catalog3;

import java.util.List;

public final class FolderRowContent implements ke.n_2 {
    public final int variant;
    public final List items;
    public final ke.k_2 key;
    public final ke.k_2 contentType;
    public final ke.k_2 onClick;
    public final ke.k_2 onLongClick;
    public final boolean isVisible;
    public final ke.k_2 contentPadding;
    public final p1.r_2 layoutState;
    /**
     * spacing is an int here, unlike the float spacing in GridItemsContent.
     */
    public final int spacing;
    public final ke.k_2 placeholder;
    public final boolean enabled;

    public FolderRowContent(List items, ke.k_2 key, ke.k_2 contentType, ke.k_2 onClick, ke.k_2 onLongClick,
            boolean isVisible, ke.k_2 contentPadding, p1.r_2 layoutState, int spacing, ke.k_2 placeholder,
            boolean enabled, int flags, int variant) {
        this.variant = variant;
        this.items = items;
        this.key = key;
        this.contentType = contentType;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.isVisible = isVisible;
        this.contentPadding = contentPadding;
        this.layoutState = layoutState;
        this.spacing = spacing;
        this.placeholder = placeholder;
        this.enabled = enabled;
    }

    /**
     * Only the first argument is used, cast to b1.u_2, and vd.r_2.a is returned.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        b1.u_2 composer = (b1.u_2) p1;
        // changed is K of a fixed 1, so it does not depend on the fields.
        int changed = b1.v_2.K(1);
        ProfileSyncService.renderFolderRow(items, key, contentType, onClick, onLongClick, isVisible, contentPadding, layoutState, spacing, placeholder, enabled, composer, changed);
        return vd.r_2.a;
    }
}
