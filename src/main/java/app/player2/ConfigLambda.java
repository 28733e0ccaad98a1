/*
 * Two-argument lambda with two uses, chosen by tab. Tab 0 draws PlayerComposablesKt.SeekOverlay
 * from the float, a one-argument callback and an action. Any other tab draws
 * StreamSourceHelper.LabeledSection from the float, a String label and content. value and state
 * are untyped and cast per tab, so callers must pass matching kinds.
 */
package app.player2;

public final class ConfigLambda implements ke.n_2 {
    public final int tab;
    public final float setAudioTrack;
    public final Object value;
    public final vd.c_2 state;

    /**
     * The fourth int is not stored; only i2 selects the tab.
     */
    public ConfigLambda(float f, Object obj, vd.c_2 action, int i, int i2) {
        this.tab = i2;
        this.setAudioTrack = f;
        this.value = obj;
        this.state = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.tab) {
            case 0:
                {
                    ke.k_2 onChange = (ke.k_2) this.value;
                    ke.a_2 action = (ke.a_2) this.state;
                    b1.u_2 composer = (b1.u_2) obj;
                    ((Integer) obj2).intValue();
                    // Tab 0 passes flags K(1) and the other tab passes K(391). In both, the
                    // incoming Integer is ignored.
                    int changed = b1.v_2.K(1);
                    PlayerComposablesKt.SeekOverlay(setAudioTrack, onChange, action, composer, changed);
                    break;
                }
            default:
                {
                    String label = (String) this.value;
                    j1.e_2 content = (j1.e_2) (Object) this.state;
                    b1.u_2 composer = (b1.u_2) obj;
                    ((Integer) obj2).intValue();
                    int changed = b1.v_2.K(391);
                    StreamSourceHelper.LabeledSection(setAudioTrack, label, content, composer, changed);
                    break;
                }
        }
        return vd.r_2.a;
    }
}
