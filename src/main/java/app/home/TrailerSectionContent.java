/*
 * Puts one of two calls behind a single invoke: variant 0 forwards to
 * CatalogGridComposables.CatalogRowsContent and variant 1 to LiveTvPanesKt.ChannelList. The fields
 * are typed Object so that both argument sets fit, and invoke casts them back to the types the
 * matching constructor accepted.
 */
package app.home;

import app.player2.LiveTvPanesKt;
import java.util.List;

public final class TrailerSectionContent implements ke.n_2 {
    public final int variant;
    public final Object model;
    public final Object selection;
    public final Object label;
    public final Object itemContent;
    public final ke.k_2 onSelect;
    public final ke.k_2 onFocus;
    public final Object handler;
    public final boolean enabled;
    public final Object trailing;
    public final Object onChange;
    public final vd.c_2 action;

    /**
     * Sets variant 1. Here itemContent holds the p1.r_2, onChange the List and trailing the Long,
     * so these field names do not match the values they carry.
     */
    public TrailerSectionContent(List model, String selection, String label, ke.k_2 onSelect, p1.r_2 itemContent, u1.x handler, List onChange, Long trailing, boolean enabled, ke.k_2 onFocus, ke.a_2 action, int flags) {
        this.variant = 1;
        this.model = model;
        this.selection = selection;
        this.label = label;
        this.onSelect = onSelect;
        this.itemContent = itemContent;
        this.handler = handler;
        this.onChange = onChange;
        this.trailing = trailing;
        this.enabled = enabled;
        this.onFocus = onFocus;
        this.action = action;
    }

    /**
     * Sets variant 0, and every argument lands in the field of the same name.
     */
    public TrailerSectionContent(HomeViewModel model, ActiveStateUpdate selection, ke.q_2 label, ke.o_2 itemContent, ke.k_2 onSelect, ke.k_2 onFocus, ke.k_2 handler, boolean enabled, ke.n_2 trailing, ke.k_2 onChange, ke.n_2 action, int flags) {
        this.variant = 0;
        this.model = model;
        this.selection = selection;
        this.label = label;
        this.itemContent = itemContent;
        this.onSelect = onSelect;
        this.onFocus = onFocus;
        this.handler = handler;
        this.enabled = enabled;
        this.trailing = trailing;
        this.onChange = onChange;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        // Each constructor fixes the variant, so each case casts fields only to the types that
        // constructor stored. The Integer argument is unboxed and otherwise unused.
        switch (this.variant) {
            case 0: {
                b1.u_2 composer = (b1.u_2) obj0;
                ((Integer) obj1).intValue();
                int flags = b1.v_2.K(1);
                CatalogGridComposables.CatalogRowsContent((HomeViewModel) this.model, (ActiveStateUpdate) this.selection, (ke.q_2) this.label, (ke.o_2) this.itemContent, this.onSelect, this.onFocus, (ke.k_2) this.handler, this.enabled, (ke.n_2) this.trailing, (ke.k_2) this.onChange, (ke.n_2) this.action, composer, flags);
                return vd.r_2.a;
            }
            default: {
                b1.u_2 composer = (b1.u_2) obj0;
                ((Integer) obj1).intValue();
                // Variant 1 passes the fixed value 196609 to b1.v_2.K where variant 0 passes 1, so
                // nothing stored in the instance affects either set of flags.
                int flags = b1.v_2.K(196609);
                LiveTvPanesKt.ChannelList((List) this.model, (String) this.selection, (String) this.label, this.onSelect, (p1.r_2) this.itemContent, (u1.x) this.handler, (List) this.onChange, (Long) this.trailing, this.enabled, this.onFocus, (ke.a_2) this.action, composer, flags);
                return vd.r_2.a;
            }
        }
    }
}
