/*
 * Restart callback that re-runs BroadcastComposables.DismissButton with the dismiss action it
 * captured, so the composition can recompose that button alone. The Composer comes from the
 * composition at re-invocation time; the captured flags go back with bit 0 set, as the compiler's
 * restart blocks pass them. The third constructor argument is the kind the shared restart class is
 * built with (4 for the dismiss button, the only one this program builds).
 */
package callbacks;

import app.broadcast.BroadcastComposables;
import app.slots.Composer;
import app.slots.ComposerKt;

import functions.Function0;
import functions.Function2;

import result.Unit;

public final class DismissLambda implements Function2 {
    public final Function0 onDismiss;
    public final int changed;
    public final int kind;

    public DismissLambda(Function0 onDismiss, int changed, int kind) {
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        BroadcastComposables.DismissButton(this.onDismiss, (Composer) obj, ComposerKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
