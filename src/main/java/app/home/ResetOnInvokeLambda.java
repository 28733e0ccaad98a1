/*
 * Runs a stored callback with a stored SettingValue, then sets the visibleState holder to null and
 * returns vd.r_2.a. Every caseIndex runs the same two steps in the same order, so the index passed
 * to the constructor doesn't change the result.
 */
package app.home;

public final class ResetOnInvokeLambda implements ke.a_2 {

    public final int caseIndex;
    public final ke.k_2 callback;
    public final SettingValue target;
    public final b1.d1_2 visibleState;

    @Override
    public final Object invoke() {
        // The callback runs while the holder still has its old value, since null is written only
        // after the callback returns; if the callback throws, the holder keeps its value.
        switch (this.caseIndex) {
            case 0:
                this.callback.invoke(this.target);
                this.visibleState.setValue(null);
                break;
            case 1:
                this.callback.invoke(this.target);
                this.visibleState.setValue(null);
                break;
            case 2:
                this.callback.invoke(this.target);
                this.visibleState.setValue(null);
                break;
            case 3:
                this.callback.invoke(this.target);
                this.visibleState.setValue(null);
                break;
            case 4:
                this.callback.invoke(this.target);
                this.visibleState.setValue(null);
                break;
            case 5:
                this.callback.invoke(this.target);
                this.visibleState.setValue(null);
                break;
            case 6:
                this.callback.invoke(this.target);
                this.visibleState.setValue(null);
                break;
            default:
                this.callback.invoke(this.target);
                this.visibleState.setValue(null);
                break;
        }
        return vd.r_2.a;
    }

    public ResetOnInvokeLambda(ke.k_2 callback, SettingValue settingValue, b1.d1_2 visibleState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.target = settingValue;
        this.visibleState = visibleState;
    }
}
