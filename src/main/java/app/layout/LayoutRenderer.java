/*
 * Keeps every argument of one PosterGrid call so Compose can run that call again when its
 * recompose scope is invalidated. The runtime calls invoke with a composer and an int. invoke then
 * calls DiscoverSearchScreens.PosterGrid with the stored values, the composer it was given, and
 * two flag words recomputed from the stored ones.
 */
package app.layout;

import java.util.List;
import java.util.Set;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.catalog3.PosterCardStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u1.Closeable2;

/**
 * Restart lambda that calls {@code PosterGrid} again with the captured
 * arguments and updated change flags.
 */
public final class LayoutRenderer implements Function2 {
    public final List items;
    public final PosterCardStyle source;
    public final Set selectedIds;
    public final Set hiddenIds;
    public final Closeable2 theme;
    public final int columns;
    public final boolean labelsVisible;
    public final ke.a_2 frameAnim;
    public final ke.k_2 listener;
    public final int density;
    public final boolean dragEnabled;
    public final boolean gridEnabled;
    public final ke.a_2 scrollAnim;
    public final Function2 callback;
    /**
     * The changed-flag word of the first call; its low bit is set on every restart before
     * updateChangedFlags converts it.
     */
    public final int requestedFlags;
    /**
     * Despite the name, this is passed through updateChangedFlags as PosterGrid's last argument,
     * without the extra low bit.
     */
    public final int requestedWidth;

    /**
     * Stores references only. The list and sets are shared with the caller, so later changes to
     * them show up in the restarted call.
     */
    public LayoutRenderer(List items,
            PosterCardStyle source, Set selectedIds, Set hiddenIds, Closeable2 theme,
            int columns, boolean labelsVisible, ke.a_2 frameAnim,
            ke.k_2 listener, int density, boolean dragEnabled, boolean gridEnabled,
            ke.a_2 scrollAnim, Function2 callback, int requestedFlags, int requestedWidth) {
        this.items = items;
        this.source = source;
        this.selectedIds = selectedIds;
        this.hiddenIds = hiddenIds;
        this.theme = theme;
        this.columns = columns;
        this.labelsVisible = labelsVisible;
        this.frameAnim = frameAnim;
        this.listener = listener;
        this.density = density;
        this.dragEnabled = dragEnabled;
        this.gridEnabled = gridEnabled;
        this.scrollAnim = scrollAnim;
        this.callback = callback;
        this.requestedFlags = requestedFlags;
        this.requestedWidth = requestedWidth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        b1.u_2 composer = (b1.u_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // Both words are recomputed from the fields on every restart and never accumulated, so
        // repeated restarts see the same inputs.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.requestedFlags | 1);
        int i2 = RecomposeScopeImplKt.updateChangedFlags(this.requestedWidth);
        // The composer passed in, not one stored at construction, is used, so the call runs in the
        // current composition.
        DiscoverSearchScreens.PosterGrid(this.items, this.source, this.selectedIds, this.hiddenIds, this.theme, this.columns, this.labelsVisible, this.frameAnim, this.listener, this.density, this.dragEnabled, this.gridEnabled, this.scrollAnim, this.callback, composer, i, i2);
        return Unit.INSTANCE;
    }

}
