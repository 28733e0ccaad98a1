/*
 * Two-argument callback backing two settings composables, chosen by constructor: the List
 * constructor sets variant 0 and later calls SettingsItems.SelectionList, the icon constructor
 * sets variant 1 and calls SettingsItems.IconRow. The shared content and callback fields are
 * loosely typed and cast back in invoke, so each must hold what its constructor stored, or a
 * ClassCastException follows.
 */
package app.settings2;

import java.util.List;

public final class ApplyListAction implements ke.n_2 {
    public final int variant;
    public final Object content;
    public final String title;
    public final String subtitle;
    public final ke.a_2 action;
    public final vd.c_2 callback;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public ApplyListAction(c2.f_2 icon, String title, String subtitle, ke.a_2 action, ke.a_2 callback, boolean enabled, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.content = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
        this.callback = callback;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ApplyListAction(String title, String subtitle, boolean enabled, List items, ke.k_2 callback, ke.a_2 action, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.content = items;
        this.callback = callback;
        this.action = action;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                List list = (List) this.content;
                ke.k_2 onSelect = (ke.k_2) this.callback;
                // changedFlags gets bit 1 set before b1.v_2.K while defaultFlags goes through
                // unchanged; changedFlags 0 enters K as 1.
                SettingsItems.SelectionList(this.title, this.subtitle, this.enabled, list, onSelect, this.action, (b1.u_2) composer, b1.v_2.K(this.changedFlags | 1), this.defaultFlags);
                return vd.r_2.a;
            // Only the icon constructor sets a variant other than 0, so this branch always serves
            // the icon row.
            default:
                c2.f_2 icon = (c2.f_2) this.content;
                ke.a_2 onClick = (ke.a_2) this.callback;
                SettingsItems.IconRow(icon, this.title, this.subtitle, this.action, onClick, this.enabled, (b1.u_2) composer, b1.v_2.K(this.changedFlags | 1), this.defaultFlags);
                return vd.r_2.a;
        }
    }
}
