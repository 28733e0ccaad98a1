/*
 * Lazy-list item content for one live TV channel. From the item index it takes the LiveTvChannelUi
 * out of items and finds its programs in itemsByKey by the channel id. It then composes a
 * ChannelRowContent with the shared episodes, paddings, modifier and three callbacks. The state
 * field is passed through w.e_2.a.a, and the result is handed to b1.v_2.a together with that
 * content.
 */
package app.player2;

import java.util.List;
import java.util.Map;

public final class SeasonListItemContent implements ke.p_2 {
    public final List items;
    public final Map itemsByKey;
    public final w.c_2 state;
    public final List episodes;
    public final float paddingStart;
    public final float paddingEnd;
    public final u.u1_2 modifier;
    public final ke.k_2 onSelect;
    public final ke.k_2 onPlay;
    public final ke.k_2 onToggle;

    public SeasonListItemContent(List items, Map itemsByKey, w.c_2 state, List episodes, float paddingStart, float paddingEnd, u.u1_2 modifier, ke.k_2 onSelect, ke.k_2 onPlay, ke.k_2 onToggle) {
        this.items = items;
        this.itemsByKey = itemsByKey;
        this.state = state;
        this.episodes = episodes;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.onPlay = onPlay;
        this.onToggle = onToggle;
    }

    @Override
    public final Object e(Object scope, Object index, Object composer, Object changed) {
        c0.c_2 itemScope = (c0.c_2)scope;
        // position must be a valid index into items; otherwise items.get throws.
        int position = ((Number)index).intValue();
        b1.u_2 composerImpl = (b1.u_2)composer;
        int changedFlags = ((Number)changed).intValue();
        int flags;
        // Compose change flags: record whether the item scope and the index changed
        if ((changedFlags & 6) == 0) {
            flags = (composerImpl.f(itemScope) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }

        // Bits 16 and 32 record the index only when the caller's flags leave the 48 bits clear, in
        // the same way bits 2 and 4 record the item scope above.
        if ((changedFlags & 48) == 0) {
            flags |= composerImpl.d(position) ? 32 : 16;
        }

        // The row is emitted only when U returns true, given bit 0 and whether the 147 bits differ
        // from 146. Otherwise the else branch calls X instead.
        if (composerImpl.U(flags & 1, (flags & 147) != 146)) {
            LiveTvChannelUi channel = (LiveTvChannelUi)this.items.get(position);
            composerImpl.d0(1703614844);
            EpgDataUi epgData = (EpgDataUi)this.itemsByKey.get(channel.id);
            List programs;
            // When itemsByKey has no entry, or a null one, for the channel id, wd.w_2.f is used in
            // place of the program list.
            if (epgData != null) {
                programs = epgData.programs;
            } else {
                programs = wd.w_2.f;
            }

            b1.w1_2 provided = w.e_2.a.a(this.state);
            List episodes = this.episodes;
            float paddingStart = this.paddingStart;
            float paddingEnd = this.paddingEnd;
            u.u1_2 modifier = this.modifier;
            ke.k_2 onSelect = this.onSelect;
            ke.k_2 onPlay = this.onPlay;
            ke.k_2 onToggle = this.onToggle;
            b1.v_2.a(provided, j1.f_2.d(1937121659, new ChannelRowContent(channel, programs, episodes, paddingStart, paddingEnd, modifier, onSelect, onPlay, onToggle), composerImpl), composerImpl, 56);
            composerImpl.p(false);
        } else {
            composerImpl.X();
        }

        return vd.r_2.a;
    }
}
