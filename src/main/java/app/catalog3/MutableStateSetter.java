/*
 * Writes one fixed value into a shared b1.d1_2 state each time it is invoked, and the
 * constructor's variant chooses that value. One class serves many callbacks: variant picks null,
 * TRUE, FALSE or a HomeLayout constant, and invoke always returns vd.r_2.a.
 */
package app.catalog3;

import com.alsario.tvv3.MainActivity;
import com.alsario.tvv3.domain.model.HomeLayout;

public final class MutableStateSetter implements ke.a_2 {
    public final int variant;
    public final b1.d1_2 state;

    /**
     * variant is stored without any check, so a negative or large value falls through to the
     * default branch.
     */
    public MutableStateSetter(int variant, b1.d1_2 state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = variant;
        // Every branch returns this same unit value, so callers cannot tell variants apart by the
        // result.
        Object unit = vd.r_2.a;

        b1.d1_2 targetState = this.state;

        // Variants 0, 8 and 19 clear the state to null. Variants 12, 13 and 14 write MODERN, GRID
        // and CLASSIC. Variants 5 to 7, 9, 11, 16, 20, 21 and 24 write FALSE. Every other value
        // writes TRUE, including any value outside 0 to 24.
        switch (i) {
            case 0:
                targetState.setValue(null);
                return unit;
            case 1:
                targetState.setValue(Boolean.TRUE);
                return unit;
            case 2:
                targetState.setValue(Boolean.TRUE);
                return unit;
            case 3:
                targetState.setValue(Boolean.TRUE);
                return unit;
            case 4:
                targetState.setValue(Boolean.TRUE);
                return unit;
            case 5:
                targetState.setValue(Boolean.FALSE);
                return unit;
            case 6:
                targetState.setValue(Boolean.FALSE);
                return unit;
            case 7:
                targetState.setValue(Boolean.FALSE);
                return unit;
            case 8:
                int indexVal = MainActivity.defaultIndex;
                targetState.setValue(null);
                return unit;
            case 9:
                int indexVal1 = MainActivity.defaultIndex;
                targetState.setValue(Boolean.FALSE);
                return unit;
            case 10:
                targetState.setValue(Boolean.TRUE);
                return unit;
            case 11:
                targetState.setValue(Boolean.FALSE);
                return unit;
            case 12:
                // The same state type receives Booleans, null or HomeLayout depending on variant,
                // so whoever reads the state must expect the type written by the variant in use.
                targetState.setValue(HomeLayout.MODERN);
                return unit;
            case 13:
                targetState.setValue(HomeLayout.GRID);
                return unit;
            case 14:
                targetState.setValue(HomeLayout.CLASSIC);
                return unit;
            case 15:
                targetState.setValue(Boolean.TRUE);
                return unit;
            case 16:
                targetState.setValue(Boolean.FALSE);
                return unit;
            case 17:
                targetState.setValue(Boolean.TRUE);
                return unit;
            case 18:
                targetState.setValue(Boolean.TRUE);
                return unit;
            case 19:
                targetState.setValue(null);
                return unit;
            case 20:
                targetState.setValue(Boolean.FALSE);
                return unit;
            case 21:
                targetState.setValue(Boolean.FALSE);
                return unit;
            case 22:
                targetState.setValue(Boolean.TRUE);
                return unit;
            case 23:
                targetState.setValue(Boolean.TRUE);
                return unit;
            case 24:
                targetState.setValue(Boolean.FALSE);
                return unit;
            default:
                targetState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
