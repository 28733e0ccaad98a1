/*
 * A click handler that writes its captured string into a MutableState, replacing whatever value
 * the state held.
 */
package app.home;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StringSetAction implements Function0 {
    /**
     * Only distinguishes instances; every variant performs the same write.
     */
    public final int variant;
    public final String text;
    public final MutableState target;

    public StringSetAction(String str, MutableState target, int i) {
        this.variant = i;
        this.text = str;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The same text is written on every click, so repeated clicks leave the state
                // value equal.
                this.target.setValue(this.text);
                break;
            case 1:
                this.target.setValue(this.text);
                break;
            default:
                this.target.setValue(this.text);
                break;
        }
        return Unit.INSTANCE;
    }
}
