/*
 * Click action that turns one subtitle style setting into an event for the callback, chosen by
 * mode. Size steps by 10 in modes 0, 1, 9 and 10. Vertical offset steps by 5 in modes 3, 4, 7 and
 * 8. Outline is flipped in modes 2 and 6, and bold in mode 5 and the default. Every value is read
 * from the settings captured at construction.
 */
package app.player2;

import com.alsario.tvv3.data.local.SubtitleStyleSettings;
import functions.Function0;
import functions.Function1;
import result.Unit;

public final class SeekOrToggleAction implements Function0 {
    /**
     * Modes act in pairs: 0 and 9, 1 and 10, 2 and 6, 3 and 7, 4 and 8, and 5 with any value
     * outside 0 to 10.
     */
    public final int STConstructor;
    public final Function1 onEvent;
    public final SubtitleStyleSettings state;

    public SeekOrToggleAction(Function1 onEvent, SubtitleStyleSettings state, int STConstructor) {
        this.STConstructor = STConstructor;
        this.onEvent = onEvent;
        this.state = state;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.STConstructor) {
            case 0:
                // No bound is applied here, so size 5 produces an event carrying -5.
                this.onEvent.invoke(new SetSubtitleSizeEvent(this.state.size - 10));
                break;
            case 1:
                this.onEvent.invoke(new SetSubtitleSizeEvent(this.state.size + 10));
                break;
            case 2:
                Function1 function1 = this.onEvent;
                // Sends the inverse of the captured outline flag, so false becomes true.
                boolean z = !state.outlineEnabled;
                function1.invoke(new HomeViewModel2(z));
                break;
            case 3:
                // The offset step is 5, so offset 20 gives 15.
                this.onEvent.invoke(new SetSubtitleVerticalOffsetEvent(this.state.verticalOffset - 5));
                break;
            case 4:
                this.onEvent.invoke(new SetSubtitleVerticalOffsetEvent(this.state.verticalOffset + 5));
                break;
            case 5:
                // Sends the inverse of the captured bold flag.
                this.onEvent.invoke(new SetSubtitleBoldEvent(!this.state.bold));
                break;
            case 6:
                function1 = this.onEvent;
                z = !state.outlineEnabled;
                function1.invoke(new HomeViewModel2(z));
                break;
            case 7:
                this.onEvent.invoke(new SetSubtitleVerticalOffsetEvent(this.state.verticalOffset - 5));
                break;
            case 8:
                this.onEvent.invoke(new SetSubtitleVerticalOffsetEvent(this.state.verticalOffset + 5));
                break;
            case 9:
                this.onEvent.invoke(new SetSubtitleSizeEvent(this.state.size - 10));
                break;
            case 10:
                this.onEvent.invoke(new SetSubtitleSizeEvent(this.state.size + 10));
                break;
            default:
                // The default catches every mode above 10 and every negative mode, and toggles
                // bold as mode 5 does.
                this.onEvent.invoke(new SetSubtitleBoldEvent(!this.state.bold));
                break;
        }
        return Unit.INSTANCE;
    }
}
