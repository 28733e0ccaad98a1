/*
 * Deferred render call that, when invoked with a composer, forwards the stored selection and both
 * callbacks. Variant 0 calls SettingAction.renderSelectionSection and any other variant calls
 * renderSelectionPanel. The flag value is b1.v_2.K(changedBase | 1), so the lowest bit is always
 * set first; for example, a changedBase of 6 becomes 7. The second invoke argument is ignored.
 */
package app.settings2;

public final class RenderSection implements ke.n_2 {
    public final int variant;
    public final int $changedBase;
    public final ke.a_2 $onAction;
    public final int $rawSelection;
    public final ke.k_2 $onSelect;

    public RenderSection(int rawSelection, ke.k_2 onSelect, ke.a_2 onAction, int changedBase, int variant) {
        this.variant = variant;
        this.$rawSelection = rawSelection;
        this.$onSelect = onSelect;
        this.$onAction = onAction;
        this.$changedBase = changedBase;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        b1.u_2 composer = (b1.u_2) obj;
        int updateChangedFlags = b1.v_2.K(this.$changedBase | 1);
        switch (i) {
            case 0:
                SettingAction.renderSelectionSection(this.$rawSelection, this.$onSelect, this.$onAction, composer, updateChangedFlags);
                break;
            default:
                SettingAction.renderSelectionPanel(this.$rawSelection, this.$onSelect, this.$onAction, composer, updateChangedFlags);
                break;
        }
        return vd.r_2.a;
    }
}
