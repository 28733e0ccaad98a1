/*
 * Captures every argument of Normalizer.SubtitleSelector and replays the call with the supplied
 * composer whenever invoked. The arguments run from visibility, the track and option lists and the
 * selected index to the style store, the name list and the five callbacks.
 */
package app.player2;

import com.alsario.tvv3.data.local.SubtitleStyleSettings;
import com.alsario.tvv3.domain.model.Subtitle;

import java.util.List;

public final class SubtitleSelectorContent implements ke.n_2 {
    public final boolean visible;
    public final List tracks;
    /**
     * index is passed on as it is; nothing here checks it against the size of tracks or options.
     */
    public final int index;
    public final List options;
    public final Subtitle subtitle;
    public final SubtitleStyleSettings store;
    public final int count;
    public final List names;
    public final boolean expanded;
    public final ke.k_2 onSelect;
    public final ke.k_2 onDismiss;
    public final ke.a_2 onAdd;
    public final ke.k_2 onRemove;
    public final ke.a_2 onDone;
    public final p1.r_2 modifier;

    public SubtitleSelectorContent(boolean visible, List tracks, int index, List options, Subtitle subtitle, SubtitleStyleSettings store, int count, List names, boolean expanded, ke.k_2 onSelect, ke.k_2 onDismiss, ke.a_2 onAdd, ke.k_2 onRemove, ke.a_2 onDone, p1.r_2 modifier, int flags) {
        this.visible = visible;
        this.tracks = tracks;
        this.index = index;
        this.options = options;
        this.subtitle = subtitle;
        this.store = store;
        this.count = count;
        this.names = names;
        this.expanded = expanded;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onAdd = onAdd;
        this.onRemove = onRemove;
        this.onDone = onDone;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        b1.u_2 composerImpl = (b1.u_2)composer;
        // The changed argument is not read: the flags handed on are always b1.v_2.K(1), and the
        // result is always vd.r_2.a.
        Normalizer.SubtitleSelector(this.visible, this.tracks, this.index, this.options, this.subtitle, this.store, this.count, this.names, this.expanded, this.onSelect, this.onDismiss, this.onAdd, this.onRemove, this.onDone, this.modifier, composerImpl, b1.v_2.K(1));
        return vd.r_2.a;
    }
}
