/*
 * Two-argument callback that draws one of three screens, chosen by the variant fixed at
 * construction: 0 draws ItemsScreen, 1 draws ProfilesScreen, and any other value draws
 * ActionsScreen, each given the stored callback and the composer.
 */
package app.settings2;

public final class DispatchAction implements ke.n_2 {
    public final int variant;
    public final ke.a_2 callback;

    /**
     * The first constructor argument is dropped; only variant and callback are kept.
     */
    public DispatchAction(int ignored, int variant, ke.a_2 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        b1.u_2 currentComposer = (b1.u_2) composer;
        switch (this.variant) {
            case 0:
                SettingsItems.ItemsScreen(this.callback, currentComposer, b1.v_2.K(1));
                return vd.r_2.a;
            case 1:
                SettingsScreensKt.ProfilesScreen(this.callback, currentComposer, b1.v_2.K(1));
                return vd.r_2.a;
            default:
                SettingsActionsKt.ActionsScreen(this.callback, currentComposer, b1.v_2.K(1));
                return vd.r_2.a;
        }
    }
}
