/*
 * Two-argument callback that casts its first argument to b1.u_2 and passes modifier, content and
 * that object on. Variant 0 sends them to SettingsComposablesKt.ContentFrame and any other variant
 * sends them to se.c_2.a.
 */
package app.settings2;

public final class DelegatingCallTwoArgs implements ke.n_2 {
    public final j1.e_2 content;
    public final p1.r_2 modifier;
    public final int variant;

    public DelegatingCallTwoArgs(p1.r_2 modifier2, j1.e_2 composableLambda, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier2;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        b1.u_2 composer = (b1.u_2) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                p1.r_2 modifier2 = modifier;
                SettingsComposablesKt.ContentFrame(modifier2, content, composer, b1.v_2.K(55));
                break;
            default:
                p1.r_2 modifier22 = modifier;
                j1.e_2 composableLambda = content;
                se.c_2.a(modifier22, composableLambda, composer, b1.v_2.K(49));
                break;
        }
        return vd.r_2.a;
    }
}
