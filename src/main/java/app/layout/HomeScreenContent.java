/*
 * A two-argument composable body that forwards every stored field to
 * DiscoverSearchScreens.DiscoverContent, together with the composer and one int built by b1.v_2.K
 * from 221185. The change bits in the second argument are read but never tested, so this body
 * never skips. Field names do not all match their types: viewModel holds an ItemState and scope
 * holds a PosterCardStyle.
 */
package app.layout;

import app.catalog3.PosterCardStyle;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeScreenContent implements Function2 {
    public final ItemState viewModel;
    public final PosterCardStyle scope;
    public final Set ids;
    public final Set favorites;
    public final u1.x listState;
    public final int columns;
    public final boolean focused;
    public final Function0 onFocus;
    public final ke.o_2 onKey;
    public final Function1 onSelect;
    public final Function1 onMore;
    public final Function1 onOpen;
    public final Function1 onBack;
    public final Function0 onClose;
    public final p1.r_2 theme;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        b1.u_2 composer = (b1.u_2) composerArg;
        ((Number) changedArg).intValue();
        DiscoverSearchScreens.DiscoverContent(this.viewModel, this.scope, this.ids, this.favorites, this.listState, this.columns, this.focused, this.onFocus, this.onKey, this.onSelect, this.onMore, this.onOpen, this.onBack, this.onClose, this.theme, composer, b1.v_2.K(221185));
        return Unit.INSTANCE;
    }

    /**
     * unusedFlags is dropped. The ids and favorites sets are stored as the same references that
     * were passed in, so changes made to them afterwards appear on the next invoke.
     */
    public HomeScreenContent(ItemState itemState, PosterCardStyle posterCardStyle, Set ids, Set favorites, u1.x listState, int columns, boolean focused, Function0 onFocus, ke.o_2 onKey, Function1 onSelect, Function1 onMore, Function1 onOpen, Function1 onBack, Function0 onClose, p1.r_2 theme, int unusedFlags) {
        this.viewModel = itemState;
        this.scope = posterCardStyle;
        this.ids = ids;
        this.favorites = favorites;
        this.listState = listState;
        this.columns = columns;
        this.focused = focused;
        this.onFocus = onFocus;
        this.onKey = onKey;
        this.onSelect = onSelect;
        this.onMore = onMore;
        this.onOpen = onOpen;
        this.onBack = onBack;
        this.onClose = onClose;
        this.theme = theme;
    }
}
