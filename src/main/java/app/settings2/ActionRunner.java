/*
 * Deferred render call that passes the stored HomeViewModel and callback to
 * SettingAction.renderRow for variant 0, or to CatalogScreenKt.OnboardingStep for any other
 * variant. The flag value is always b1.v_2.K(1); the constructor's changed argument is not stored,
 * so it never affects rendering.
 */
package app.settings2;

import app.catalog5.CatalogScreenKt;

public final class ActionRunner implements ke.n_2 {
    public final int variant;
    public final HomeViewModel $action;
    public final ke.a_2 $row;

    public ActionRunner(HomeViewModel action, ke.a_2 row, int changed, int variant) {
        this.variant = variant;
        this.$action = action;
        this.$row = row;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        b1.u_2 composer = (b1.u_2) obj;
        switch (i) {
            case 0:
                SettingAction.renderRow(this.$action, this.$row, composer, b1.v_2.K(1));
                break;
            default:
                int updateChangedFlags = b1.v_2.K(1);
                HomeViewModel homeViewModel = this.$action;
                ke.a_2 row = this.$row;
                CatalogScreenKt.OnboardingStep(homeViewModel, row, composer, updateChangedFlags);
                break;
        }
        return vd.r_2.a;
    }
}
