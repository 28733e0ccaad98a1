/*
 * Two-argument callback that captures every argument of SettingsComposablesKt.SettingRow and
 * replays them when invoked, adding only the composer it receives at call time.
 */
package app.settings2;

public final class RenderContentBlock implements ke.n_2 {
    public final String title;
    public final String description;
    public final String valueText;
    public final ke.a_2 onClick;
    public final p1.r_2 modifier;
    public final ke.a_2 onSecondaryAction;
    public final boolean enabled;
    public final c2.f_2 icon;
    public final int changedFlags;
    public final int defaultFlags;

    public RenderContentBlock(String title, String description, String valueText, ke.a_2 onClick, p1.r_2 modifier, ke.a_2 onSecondaryAction, boolean enabled, c2.f_2 icon, int changedFlags, int defaultFlags) {
        this.title = title;
        this.description = description;
        this.valueText = valueText;
        this.onClick = onClick;
        this.modifier = modifier;
        this.onSecondaryAction = onSecondaryAction;
        this.enabled = enabled;
        this.icon = icon;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changedFlags is ORed with 1 before going through b1.v_2.K, while defaultFlags is passed
        // as is; changedFlags 6 enters K as 7, and 7 stays 7.
        SettingsComposablesKt.SettingRow(this.title, this.description, this.valueText, this.onClick, this.modifier, this.onSecondaryAction, this.enabled, this.icon, (b1.u_2) composer, b1.v_2.K(this.changedFlags | 1), this.defaultFlags);
        return vd.r_2.a;
    }
}
