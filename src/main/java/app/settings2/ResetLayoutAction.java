/*
 * A no-argument action that writes into one MutableState. Variant 0 selects HOME_LAYOUT, and any
 * other variant clears the state.
 */
package app.settings2;

import app.functions.Function0;
import app.slots.MutableState;
import result.Unit;

public final class ResetLayoutAction implements Function0 {
    public final int variant;
    public final MutableState layoutState;

    public ResetLayoutAction(int variant, MutableState layoutState) {
        this.variant = variant;
        this.layoutState = layoutState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 stores CatalogRequest.HOME_LAYOUT.
                this.layoutState.setValue(CatalogRequest.HOME_LAYOUT);
                return Unit.INSTANCE;
            default:
                // Any non-zero variant stores null, so readers of this state must accept null.
                this.layoutState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
