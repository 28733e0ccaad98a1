/*
 * Holds one target state and seventeen flag states. When invoked with no arguments, it passes all
 * eighteen to SettingAction.updateFlags, with the target placed at a slot chosen by variant, and
 * then sets the target to true. The flags always keep their relative order, flag1 through flag17;
 * only the target moves. All references and the variant are fixed at construction, so a given
 * instance always makes the same call, and every branch returns vd.r_2.a.
 */
package app.settings2;

/**
 * Implements ke.a_2 through its no-argument invoke, which is the only behaviour the class has; no
 * field is reassigned after construction.
 */
public final class FlagSetAction implements ke.a_2 {
    public final b1.d1_2 flag1;
    public final b1.d1_2 flag10;
    public final b1.d1_2 flag11;
    public final b1.d1_2 flag12;
    public final b1.d1_2 flag13;
    public final b1.d1_2 flag14;
    public final b1.d1_2 flag15;
    public final b1.d1_2 flag16;
    public final b1.d1_2 flag17;
    public final b1.d1_2 flag2;
    public final b1.d1_2 flag3;
    public final b1.d1_2 flag4;
    public final b1.d1_2 flag5;
    public final b1.d1_2 flag6;
    public final b1.d1_2 flag7;
    public final b1.d1_2 flag8;
    public final b1.d1_2 flag9;
    /**
     * Passed to updateFlags at a variant-dependent slot and then set to true; it is the only state
     * this class writes directly.
     */
    public final b1.d1_2 target$delegate;
    /**
     * Chooses the slot of target$delegate in the updateFlags argument list. Values 0 to 16 each
     * have their own case; every other value, including negatives and 17, takes the default
     * branch.
     */
    public final int variant;

    /**
     * Argument order differs from field order: the first state becomes target$delegate, the second
     * through eighteenth become flag1 through flag17, and the trailing int becomes variant.
     */
    public FlagSetAction(b1.d1_2 mutableState, b1.d1_2 mutableState2, b1.d1_2 mutableState3, b1.d1_2 mutableState4, b1.d1_2 mutableState5, b1.d1_2 mutableState6, b1.d1_2 mutableState7, b1.d1_2 mutableState8, b1.d1_2 mutableState9, b1.d1_2 mutableState10, b1.d1_2 mutableState11, b1.d1_2 mutableState12, b1.d1_2 mutableState13, b1.d1_2 mutableState14, b1.d1_2 mutableState15, b1.d1_2 mutableState16, b1.d1_2 mutableState17, b1.d1_2 mutableState18, int i) {
        variant = i;
        target$delegate = mutableState;
        flag1 = mutableState2;
        flag2 = mutableState3;
        flag3 = mutableState4;
        flag4 = mutableState5;
        flag5 = mutableState6;
        flag6 = mutableState7;
        flag7 = mutableState8;
        flag8 = mutableState9;
        flag9 = mutableState10;
        flag10 = mutableState11;
        flag11 = mutableState12;
        flag12 = mutableState13;
        flag13 = mutableState14;
        flag14 = mutableState15;
        flag15 = mutableState16;
        flag16 = mutableState17;
        flag17 = mutableState18;
    }

    /**
     * Variant to 1-based target slot: 14 gives 1, 15 gives 2, 16 gives 3, default gives 4, 1 gives
     * 5, 2 gives 6, 10 gives 7, 11 gives 8, 12 gives 9, 13 gives 10, 3 gives 11, 4 gives 12, 5
     * gives 13, 6 gives 14, 7 gives 15, 8 gives 16, 0 gives 17 and 9 gives 18, so exactly one
     * branch reaches each slot.
     */
    @Override
    public final Object invoke() {
        // variant decides at which position the target state is passed
        switch (variant) {
            // Trace for variant 0: flag1 to flag16 fill slots 1 to 16, the target fills slot 17,
            // and flag17 moves to slot 18.
            case 0:
                SettingAction.updateFlags(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16, target$delegate, flag17);
                // Runs after updateFlags returns, so whatever that call left in the target, the
                // last write made here is true; if updateFlags throws, this write does not happen.
                target$delegate.setValue(true);
                return vd.r_2.a;
            case 1:
                SettingAction.updateFlags(flag1, flag2, flag3, flag4, target$delegate, flag5, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16, flag17);
                target$delegate.setValue(true);
                return vd.r_2.a;
            case 2:
                SettingAction.updateFlags(flag1, flag2, flag3, flag4, flag5, target$delegate, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16, flag17);
                target$delegate.setValue(true);
                return vd.r_2.a;
            case 3:
                SettingAction.updateFlags(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, target$delegate, flag11, flag12, flag13, flag14, flag15, flag16, flag17);
                target$delegate.setValue(true);
                return vd.r_2.a;
            case 4:
                SettingAction.updateFlags(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, flag11, target$delegate, flag12, flag13, flag14, flag15, flag16, flag17);
                target$delegate.setValue(true);
                return vd.r_2.a;
            case 5:
                SettingAction.updateFlags(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, flag11, flag12, target$delegate, flag13, flag14, flag15, flag16, flag17);
                target$delegate.setValue(true);
                return vd.r_2.a;
            case 6:
                SettingAction.updateFlags(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag13, target$delegate, flag14, flag15, flag16, flag17);
                target$delegate.setValue(true);
                return vd.r_2.a;
            case 7:
                SettingAction.updateFlags(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag13, flag14, target$delegate, flag15, flag16, flag17);
                target$delegate.setValue(true);
                return vd.r_2.a;
            case 8:
                SettingAction.updateFlags(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag13, flag14, flag15, target$delegate, flag16, flag17);
                target$delegate.setValue(true);
                return vd.r_2.a;
            // The only branch that passes the target last, after flag17.
            case 9:
                SettingAction.updateFlags(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16, flag17, target$delegate);
                target$delegate.setValue(true);
                return vd.r_2.a;
            case 10:
                SettingAction.updateFlags(flag1, flag2, flag3, flag4, flag5, flag6, target$delegate, flag7, flag8, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16, flag17);
                target$delegate.setValue(true);
                return vd.r_2.a;
            case 11:
                SettingAction.updateFlags(flag1, flag2, flag3, flag4, flag5, flag6, flag7, target$delegate, flag8, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16, flag17);
                target$delegate.setValue(true);
                return vd.r_2.a;
            case 12:
                SettingAction.updateFlags(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, target$delegate, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16, flag17);
                target$delegate.setValue(true);
                return vd.r_2.a;
            case 13:
                SettingAction.updateFlags(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, target$delegate, flag10, flag11, flag12, flag13, flag14, flag15, flag16, flag17);
                target$delegate.setValue(true);
                return vd.r_2.a;
            // The only branch that passes the target first, ahead of all seventeen flags.
            case 14:
                SettingAction.updateFlags(target$delegate, flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16, flag17);
                target$delegate.setValue(true);
                return vd.r_2.a;
            case 15:
                SettingAction.updateFlags(flag1, target$delegate, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16, flag17);
                target$delegate.setValue(true);
                return vd.r_2.a;
            case 16:
                SettingAction.updateFlags(flag1, flag2, target$delegate, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16, flag17);
                target$delegate.setValue(true);
                return vd.r_2.a;
            // Reached for any variant outside 0 to 16; the target lands in slot 4, after flag1 to
            // flag3.
            default:
                SettingAction.updateFlags(flag1, flag2, flag3, target$delegate, flag4, flag5, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16, flag17);
                target$delegate.setValue(true);
                return vd.r_2.a;
        }
    }
}
