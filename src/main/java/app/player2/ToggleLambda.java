/*
 * Two-argument lambda that replays StreamSourceHelper.ToggleRow with the captured enabled flag and
 * state when invoked with a composer.
 */
package app.player2;

public final class ToggleLambda implements ke.n_2 {
    public final int mode;
    public final boolean enabled;
    public final j1.e_2 state;

    /**
     * The third int is dropped, and only i2 is kept as mode.
     */
    public ToggleLambda(boolean z, j1.e_2 composableLambda, int i, int i2) {
        this.mode = i2;
        this.enabled = z;
        this.state = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        b1.u_2 composer = (b1.u_2) obj;
        ((Integer) obj2).intValue();
        // Both branches make the identical call with flags b1.v_2.K(49), so mode has no effect on
        // the output.
        switch (i) {
            case 0:
                StreamSourceHelper.ToggleRow(enabled, state, composer, b1.v_2.K(49));
                break;
            default:
                StreamSourceHelper.ToggleRow(enabled, state, composer, b1.v_2.K(49));
                break;
        }
        return vd.r_2.a;
    }
}
