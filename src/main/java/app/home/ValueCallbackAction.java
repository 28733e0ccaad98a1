/*
 * When a() runs, reads two Integer values through state.d and the string held in valueHolder, then
 * passes all three, in that order, to the three-argument callback. Both caseIndex branches do
 * exactly the same.
 */
package app.home;

public final class ValueCallbackAction implements b1.l0_2 {

    public final int caseIndex;
    public final ke.o_2 callback;
    public final d0.x state;
    public final b1.d1_2 valueHolder;

    @Override
    public final void a() {
        switch (this.caseIndex) {
            case 0: {
                d0.x listState = this.state;
                Integer index = listState.d.b.e();
                Integer offset = listState.d.c.e();
                // valueHolder must hold a String or null; any other type throws ClassCastException
                // before the callback runs.
                String str = (String) this.valueHolder.getValue();
                this.callback.invoke(index, offset, str);
                break;
            }
            default: {
                d0.x listState = this.state;
                Integer index = listState.d.b.e();
                Integer offset = listState.d.c.e();
                String str = (String) this.valueHolder.getValue();
                this.callback.invoke(index, offset, str);
                break;
            }
        }
    }

    public ValueCallbackAction(ke.o_2 callback, d0.x state, b1.d1_2 valueHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.state = state;
        this.valueHolder = valueHolder;
    }
}
