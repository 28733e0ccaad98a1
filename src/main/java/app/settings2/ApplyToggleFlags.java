/*
 * Two-argument callback that draws SettingsComposablesKt.ToggleGroup with the two flags captured
 * at construction; the first constructor int is dropped, and the second invoke argument is never
 * read.
 */
package app.settings2;

public final class ApplyToggleFlags implements ke.n_2 {
    public final boolean firstFlag;
    public final boolean secondFlag;

    public ApplyToggleFlags(int ignored, boolean firstFlag, boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        SettingsComposablesKt.ToggleGroup(this.firstFlag, this.secondFlag, (b1.u_2) composer, b1.v_2.K(1));
        return vd.r_2.a;
    }
}
