/*
 * A no-argument action bound to one MutableState, with its effect chosen by kind. Most kinds write
 * a fixed value into the state, such as null, true, false, an empty string or SectionKind.LAYOUT,
 * and return Unit. A few kinds instead read the state and return something derived from it without
 * writing.
 */
package app.detail;

import androidx.compose.runtime.MutableState;

import java.util.List;

import app.home.CatalogRowComposables;
import app.player2.LiveTvChannelUi;
import app.player2.PlayerComposablesKt;
import app.sections.SectionKind;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetStateAction implements Function0 {
    /**
     * Any value not listed in the switch, including numbers above 28, falls to the default branch
     * and clears the state to null.
     */
    public final int kind;

    public final MutableState state;

    public ResetStateAction(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj = null;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (kind) {
            case 0:
                state.setValue(null);
                return unit;
            case 1:
                state.setValue(null);
                return unit;
            case 2:
                state.setValue(null);
                return unit;
            case 3:
                state.setValue(Boolean.FALSE);
                return unit;
            case 4:
                state.setValue(Boolean.FALSE);
                return unit;
            case 5:
                state.setValue(Boolean.TRUE);
                return unit;
            case 6:
                state.setValue(Boolean.TRUE);
                return unit;
            case 7:
                // Kinds 7 and 8 expect the state to hold a Function1 and wrap its current value in
                // a new object on each run; a value of another type fails the cast.
                return new c0.h_2((Function1) state.getValue());
            case 8:
                return new d0.j((Function1) state.getValue());
            case 9:
                state.setValue(null);
                return unit;
            case 10:
                state.setValue(null);
                return unit;
            case 11:
                state.setValue(Boolean.TRUE);
                return unit;
            case 12:
                state.setValue(null);
                return unit;
            case 13:
                // Reads the current int through CatalogRowComposables.stateIntValue and writes it
                // back plus one, so 4 becomes 5.
                state.setValue(Integer.valueOf(CatalogRowComposables.stateIntValue(state) + 1));
                return unit;
            case 14:
                // The state must hold a Function0. That function is called on every invocation,
                // and its result is cast before being returned.
                return (e0.z_2) ((Function0) state.getValue()).invoke();
            case 15:
                // Only this kind tolerates a null state; it returns null instead of reading the
                // state.
                if (state != null) {
                    obj = state.getValue();
                }
                return (List) obj;
            case 16:
                return (Boolean) state.getValue();
            case 17:
                state.setValue(null);
                return unit;
            case 18:
                state.setValue(SectionKind.LAYOUT);
                return unit;
            case 19:
                state.setValue(null);
                return unit;
            case 20:
                state.setValue(null);
                return unit;
            case 21:
                state.setValue(Boolean.FALSE);
                return unit;
            case 22:
                // Delegates the write to PlayerComposablesKt.setToggleState instead of calling
                // setValue directly.
                PlayerComposablesKt.setToggleState(state, false);
                return unit;
            case 23:
                state.setValue(Boolean.TRUE);
                return unit;
            case 24:
                state.setValue("");
                return unit;
            case 25:
                // Returns the stored channel's id, or null when no channel is stored.
                LiveTvChannelUi liveTvChannelUi = (LiveTvChannelUi) state.getValue();
                if (liveTvChannelUi != null) {
                    obj = liveTvChannelUi.getId();
                }
                return obj;
            case 26:
                state.setValue(null);
                return unit;
            case 27:
                state.setValue(null);
                return unit;
            case 28:
                state.setValue(null);
                return unit;
            default:
                state.setValue(null);
                return unit;
        }
    }
}
