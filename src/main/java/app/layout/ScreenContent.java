/*
 * A two-argument composable body that forwards every stored field to
 * DiscoverSearchScreens.SearchField, together with the composer and two extra int arguments: one
 * built from the constant 27649 and one from sizeKey. The change bits in the second argument are
 * read but never tested, so this body never skips.
 */
package app.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final String title;
    public final boolean focused;
    public final u1.x state;
    public final u1.x listState;
    public final Function1 onSelect;
    public final Function1 onRefresh;
    public final Function0 onBack;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onMore;
    public final Function0 onClose;
    public final Function0 onOpen;
    public final q2.j2_2 style;
    public final int sizeKey;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        b1.u_2 composer = (b1.u_2) composerArg;
        ((Number) changedArg).intValue();
        // The argument order must match SearchField exactly: there are four Function0 callbacks,
        // two Function1, two u1.x and three booleans, so swapping two neighbors of the same type
        // would still compile.
        DiscoverSearchScreens.SearchField(this.title, this.focused, this.state, this.listState, this.onSelect, this.onRefresh, this.onBack, this.enabled, this.visible, this.onMore, this.onClose, this.onOpen, this.style, composer, b1.v_2.K(27649), b1.v_2.K(this.sizeKey));
        return Unit.INSTANCE;
    }

    /**
     * unusedFlags is accepted but not stored; only sizeKey reaches the call.
     */
    public ScreenContent(String title, boolean focused, u1.x state, u1.x listState, Function1 onSelect, Function1 onRefresh, Function0 onBack, boolean enabled, boolean visible, Function0 onMore, Function0 onClose, Function0 onOpen, q2.j2_2 style, int unusedFlags, int sizeKey) {
        this.title = title;
        this.focused = focused;
        this.state = state;
        this.listState = listState;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
        this.onBack = onBack;
        this.enabled = enabled;
        this.visible = visible;
        this.onMore = onMore;
        this.onClose = onClose;
        this.onOpen = onOpen;
        this.style = style;
        this.sizeKey = sizeKey;
    }
}
