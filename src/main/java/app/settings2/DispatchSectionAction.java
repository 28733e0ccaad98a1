/*
 * Two-argument callback that draws SettingsItems.TextPicker for variant 0 or
 * SettingsItems.ListPicker for any other variant, passing both the same label, change handler,
 * action and composer.
 */
package app.settings2;

public final class DispatchSectionAction implements ke.n_2 {
    public final int variant;
    public final String label;
    public final ke.k_2 onValueChange;
    public final ke.a_2 action;
    public final int changedFlags;

    public DispatchSectionAction(String label, ke.k_2 onValueChange, ke.a_2 action, int changedFlags, int variant) {
        this.variant = variant;
        this.label = label;
        this.onValueChange = onValueChange;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        b1.u_2 currentComposer = (b1.u_2) composer;
        switch (this.variant) {
            case 0:
                // Both branches OR changedFlags with 1 before b1.v_2.K; changedFlags 2 enters K as
                // 3.
                SettingsItems.TextPicker(this.label, this.onValueChange, this.action, currentComposer, b1.v_2.K(this.changedFlags | 1));
                return vd.r_2.a;
            default:
                SettingsItems.ListPicker(this.label, this.onValueChange, this.action, currentComposer, b1.v_2.K(this.changedFlags | 1));
                return vd.r_2.a;
        }
    }
}
