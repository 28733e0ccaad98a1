/*
 * Two-argument callback that replays its captured title, item list, delay, enabled flag, selection
 * handler and action into SettingsItems.DelayedItemList, adding only the composer received at call
 * time.
 */
package app.settings2;

import java.util.List;

public final class ApplyListItems implements ke.n_2 {
    public final String title;
    public final List items;
    public final long delay;
    public final boolean enabled;
    public final ke.k_2 onSelect;
    public final ke.a_2 action;
    public final int changedFlags;
    public final int defaultFlags;

    public ApplyListItems(String title, List items, long delay, boolean enabled, ke.k_2 onSelect, ke.a_2 action, int changedFlags, int defaultFlags) {
        this.title = title;
        this.items = items;
        this.delay = delay;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.action = action;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 1 is forced on in changedFlags before b1.v_2.K, while defaultFlags passes through
        // untouched; changedFlags 8 enters K as 9.
        SettingsItems.DelayedItemList(this.title, this.items, this.delay, this.enabled, this.onSelect, this.action, (b1.u_2) composer, b1.v_2.K(this.changedFlags | 1), this.defaultFlags);
        return vd.r_2.a;
    }
}
