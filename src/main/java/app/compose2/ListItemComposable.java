/*
 * Composes one row of a lazy list. It looks up the ManagedDeviceUi at the given index in items and
 * draws AuthScreens.DeviceActionRow with the shared selected flag and onSelect callback. The flags
 * integer collects bits about scope and index, and composer.U's result then chooses between
 * drawing the row and calling composer.X.
 */
package app.compose2;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.account.ManagedDeviceUi;

import java.util.List;

import ke.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListItemComposable implements p_2 {
    public final List items;
    public final boolean selected;
    public final Function1 onSelect;

    public ListItemComposable(List items, boolean selected, Function1 onSelect) {
        this.items = items;
        this.selected = selected;
        this.onSelect = onSelect;
    }

    @Override
    public final Object e(Object lazyScope, Object idx, Object comp, Object res) {
        LazyItemScope scope = (LazyItemScope) lazyScope;
        int index = ((Number) idx).intValue();
        Composer composer = (Composer) comp;
        int flags = ((Number) res).intValue();
        // Record whether the scope and index arguments changed since the last composition.
        if ((flags & 6) == 0) {
            flags |= composer.f(scope) ? 4 : 2;
        }
        // Bits 16 and 32 are filled the same way from composer.d(index), but only when the caller
        // has set neither.
        if ((flags & 48) == 0) {
            flags |= composer.d(index) ? 32 : 16;
        }
        // As a worked case, flags of 146 give false as U's second argument, while 18 gives true.
        // index must lie within items, or List.get throws IndexOutOfBoundsException.
        if (composer.U(flags & 1, (flags & 147) != 146)) {
            ManagedDeviceUi device = (ManagedDeviceUi) this.items.get(index);
            composer.d0(2114916314);
            AuthScreens.DeviceActionRow(device, this.selected, this.onSelect, composer, 0);
            composer.p(false);
        } else {
            composer.X();
        }
        return Unit.INSTANCE;
    }
}
