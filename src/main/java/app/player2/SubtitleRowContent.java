/*
 * Holds the arguments of one SourcesScreenKt.StreamOptionRow call and replays them with the given
 * composer each time it is invoked. The changed argument is not read. The row receives flags with
 * bit 0 forced on and passed through b1.v_2.K, followed by extra unchanged.
 */
package app.player2;

public final class SubtitleRowContent implements ke.n_2 {
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final boolean enabled;
    /**
     * min and max are forwarded as given; nothing here checks that min is not greater than max.
     */
    public final int min;
    public final int max;
    public final ke.n_2 icon;
    public final ke.a_2 onClick;
    public final ke.a_2 onLongClick;
    public final int flags;
    public final int extra;

    public SubtitleRowContent(String title, String subtitle, boolean selected, boolean enabled, int min, int max, ke.n_2 icon, ke.a_2 onClick, ke.a_2 onLongClick, int flags, int extra) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.enabled = enabled;
        this.min = min;
        this.max = max;
        this.icon = icon;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        b1.u_2 composerImpl = (b1.u_2)composer;
        SourcesScreenKt.StreamOptionRow(this.title, this.subtitle, this.selected, this.enabled, this.min, this.max, this.icon, this.onClick, this.onLongClick, composerImpl, b1.v_2.K(this.flags | 1), this.extra);
        return vd.r_2.a;
    }
}
