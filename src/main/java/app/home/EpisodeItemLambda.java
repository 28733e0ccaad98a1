/*
 * A one-argument callback that records a selection into a shared RowSlot. It takes an int key,
 * turns the captured Boolean state off if it is on, then writes the captured row index, the key
 * and the captured label into the slot. Both variants run the same steps.
 */
package app.home;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EpisodeItemLambda implements Function1 {
    public final int variant;
    public final RowSlot source;
    public final int rowIndex;
    public final String label;
    public final MutableState state;

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                // The argument must be a Number; it is stored as an int key.
                int intValue = ((Number) obj).intValue();
                // Writes false only when the state is currently true, so a state that is already
                // off gets no redundant write.
                if ((Boolean) this.state.getValue()) {
                    this.state.setValue(Boolean.FALSE);
                }
                // The RowSlot is changed in place, so every holder of the same slot sees the new
                // row index, key and label.
                this.source.rowIndex = this.rowIndex;
                this.source.key = intValue;
                this.source.label = this.label;
                return Unit.INSTANCE;
            }
            default: {
                int intValue2 = ((Number) obj).intValue();
                if ((Boolean) this.state.getValue()) {
                    this.state.setValue(Boolean.FALSE);
                }
                this.source.rowIndex = this.rowIndex;
                this.source.key = intValue2;
                this.source.label = this.label;
                return Unit.INSTANCE;
            }
        }
    }

    public EpisodeItemLambda(RowSlot rowSlot, int i, String str, MutableState mutableState, int i2) {
        this.variant = i2;
        this.source = rowSlot;
        this.rowIndex = i;
        this.label = str;
        this.state = mutableState;
    }
}
