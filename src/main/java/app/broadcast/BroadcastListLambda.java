/*
 * Restart callback that re-runs BroadcastList with the modifier and view model it captured, so the
 * composition can recompose that scope alone. The captured values come from the call that
 * registered it, and the Composer and its Integer argument come from the composition at
 * re-invocation time.
 */
package app.broadcast;

import app.slots.Composer;
import app.slots.ComposerKt;

import functions.Function2;

import modifier.Modifier2;

import result.Unit;

public final class BroadcastListLambda implements Function2 {
    /**
     * Chooses the switch branch. Both branches make the same call and return Unit.INSTANCE, so 0
     * and 1 behave identically.
     */
    public final int mode;
    public final Modifier2 modifier;
    public final BroadcastViewModel viewModel;

    public BroadcastListLambda(Modifier2 modifier2, BroadcastViewModel broadcastViewModel, int i, int i2) {
        this.mode = i2;
        this.modifier = modifier2;
        this.viewModel = broadcastViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Built from 1, so bit 0 reaches BroadcastList set. There it skips default
                // resolution while defaults are valid, keeping the captured modifier and view
                // model.
                int updateChangedFlags = ComposerKt.updateChangedFlags(1);
                BroadcastComposables.BroadcastList(this.modifier, this.viewModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ComposerKt.updateChangedFlags(1);
                BroadcastComposables.BroadcastList(this.modifier, this.viewModel, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
