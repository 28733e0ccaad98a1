/*
 * Two-argument callback whose variant picks the target. Variant 0 sends first and second as p1.r_2
 * and j1.e_2 to SettingsComposablesKt.ContentPanel; any other variant sends them as
 * SettingsViewModel and u1.x to SettingsScreensKt.TmdbSettingsScreen. Both calls get the first
 * invoke argument, b1.v_2.K of changed with bit 0 set, and defaults unchanged.
 */
package app.settings2;

public final class DelegatingCallWithFlags implements ke.n_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final int changed;
    public final int defaults;

    public DelegatingCallWithFlags(Object obj, Object obj2, int i, int i2, int i3) {
        this.variant = i3;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                // The casts happen only inside the chosen branch, so stored objects that do not
                // match the variant fail with ClassCastException when invoked, not when
                // constructed.
                p1.r_2 modifier2 = (p1.r_2) this.first;
                j1.e_2 composableLambda = (j1.e_2) this.second;
                b1.u_2 composer = (b1.u_2) obj;
                ((Integer) obj2).intValue();
                // OR-ing in 1 sets the lowest bit: a changed of 6 becomes 7, and a changed of 7
                // stays 7.
                SettingsComposablesKt.ContentPanel(modifier2, composableLambda, composer, b1.v_2.K(this.changed | 1), this.defaults);
                break;
            default:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.first;
                u1.x closeable2 = (u1.x) this.second;
                b1.u_2 composer2 = (b1.u_2) obj;
                ((Integer) obj2).intValue();
                SettingsScreensKt.TmdbSettingsScreen(settingsViewModel, closeable2, composer2, b1.v_2.K(this.changed | 1), this.defaults);
                break;
        }
        return vd.r_2.a;
    }
}
