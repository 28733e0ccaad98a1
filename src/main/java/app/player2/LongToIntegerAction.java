/*
 * Zero-argument action that, when invoked, converts the captured long with w1.c0_2.B and hands the
 * boxed Integer to the captured one-argument action.
 */
package app.player2;

public final class LongToIntegerAction implements ke.a_2 {
    public final ke.k_2 action;
    public final long value;

    public LongToIntegerAction(long j, ke.k_2 function1) {
        this.action = function1;
        this.value = j;
    }

    @Override
    public final Object invoke() {
        LongToIntegerAction longToIntegerAction = this;
        // ChannelRowItems builds this action with a swatch color, so the callback receives the
        // same converted value that is compared against index there.
        longToIntegerAction.action.invoke(Integer.valueOf(w1.c0_2.B(longToIntegerAction.value)));
        return vd.r_2.a;
    }
}
