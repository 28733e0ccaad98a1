/*
 * Zero-argument action with two modes, fixed by which constructor builds it. Mode 0 either sets
 * the toggle and resets the PlayerViewModel, or runs one of two fallback actions. Mode 1 passes
 * the values of three states to a three-argument callback, but only while flag is false. The
 * untyped fields hold different kinds in each mode and are cast back inside invoke.
 */
package app.player2;

public final class ConditionalAction2 implements ke.a_2 {
    public final int mode;
    public final boolean flag;
    public final Object onTrue;
    public final Object p3;
    public final Object p4;
    public final b1.d1_2 state;

    public ConditionalAction2(boolean z, PlayerViewModel playerViewModel, ke.a_2 function0, ke.a_2 function02, b1.d1_2 mutableState) {
        this.mode = 0;
        this.flag = z;
        this.onTrue = playerViewModel;
        this.p3 = function0;
        this.p4 = function02;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    PlayerViewModel playerViewModel = (PlayerViewModel) this.onTrue;
                    ke.a_2 function0 = (ke.a_2) this.p3;
                    ke.a_2 function02 = (ke.a_2) this.p4;
                    // Precedence is flag first, then function0 if it is non-null, else function02.
                    // function02 is invoked without a null check, so it must be non-null whenever
                    // flag is false and function0 is null.
                    if (this.flag) {
                        PlayerComposablesKt.setToggleState(this.state, true);
                        playerViewModel.resetState();
                    } else if (function0 != null) {
                        function0.invoke();
                    } else {
                        function02.invoke();
                    }
                    return vd.r_2.a;
                }
            default:
                {
                    ke.o_2 itemContent = (ke.o_2) this.onTrue;
                    b1.f3_2 second = (b1.d1_2) this.p3;
                    b1.f3_2 third = (b1.d1_2) this.p4;
                    if (!this.flag) {
                        // The callback receives state, p3 and p4 in that order, each cast to
                        // String.
                        itemContent.invoke((String) this.state.getValue(), (String) second.getValue(), (String) third.getValue());
                    }
                    return vd.r_2.a;
                }
        }
    }

    /**
     * Mode 1 constructor: the first state goes to state, and the other two go to p3 and p4.
     */
    public ConditionalAction2(boolean z, ke.o_2 itemContent, b1.d1_2 mutableState, b1.d1_2 mutableState2, b1.d1_2 mutableState3) {
        this.mode = 1;
        this.flag = z;
        this.onTrue = itemContent;
        this.state = mutableState;
        this.p3 = mutableState2;
        this.p4 = mutableState3;
    }
}
