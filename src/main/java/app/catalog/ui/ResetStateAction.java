/*
 * Zero-argument action over a shared state holder whose behavior depends on kind. Kinds 0 and 1
 * clear the state and report FALSE. Kinds 2 and 3 report a string derived from an ItemState's
 * text, and other kinds report the stored value as a String. The value held by state must match
 * the cast its kind uses, or a ClassCastException is thrown.
 */
package app.catalog.ui;

import app.slots.d1_2;

import app.layout.ItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetStateAction implements Function0 {
    public final int kind;
    public final Function1 onResult;
    public final d1_2 state;

    public ResetStateAction(int kind, d1_2 state, Function1 onResult) {
        this.kind = kind;
        this.onResult = onResult;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // The state is cleared before the callback runs, so the callback already sees
                    // null when it reads state.
                    this.state.setValue(null);
                    this.onResult.invoke(Boolean.FALSE);
                    break;
                }
            case 1:
                {
                    this.state.setValue(null);
                    this.onResult.invoke(Boolean.FALSE);
                    break;
                }
            case 2:
                {
                    // The text is passed through bh.l_2.i1 and converted with toString before it
                    // is reported. A null state value throws here when .text is read.
                    String text = bh.l_2.i1(((ItemState) this.state.getValue()).text).toString();
                    this.onResult.invoke(text);
                    break;
                }
            case 3:
                {
                    String text = bh.l_2.i1(((ItemState) this.state.getValue()).text).toString();
                    this.onResult.invoke(text);
                    break;
                }
            case 4:
                {
                    // A null state value is passed on as null, since casting null to String
                    // succeeds.
                    this.onResult.invoke((String) this.state.getValue());
                    break;
                }
            case 5:
                {
                    this.onResult.invoke((String) this.state.getValue());
                    break;
                }
            default:
                {
                    this.onResult.invoke((String) this.state.getValue());
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
