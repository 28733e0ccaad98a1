/*
 * Passes one captured ManagedDeviceUi to a callback when invoked, and the mode chosen at
 * construction decides what is sent.
 */
package app.compose2;

import app.account.ManagedDeviceUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchLambda implements Function0 {
    public final Function1 callback;
    public final ManagedDeviceUi item;
    public final int mode;

    public DispatchLambda(Function1 callback, ManagedDeviceUi item, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Mode 0 sends only the item's deviceId string. Any other mode, such as 1, sends the whole
        // item, so the callback must accept the type its mode delivers.
        switch (this.mode) {
            case 0:
                String deviceId = this.item.deviceId;
                this.callback.invoke(deviceId);
                break;
            default:
                this.callback.invoke(this.item);
                break;
        }
        return Unit.INSTANCE;
    }
}
