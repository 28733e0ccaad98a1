/*
 * Two-argument lambda that captures every argument of LiveTvStreamHelper.TrackItem and replays
 * them when invoked with a composer. Both mode branches make the identical call, so mode does not
 * change what is drawn. Because every captured value is final, one instance always renders the
 * same track row with the same callback and focus requesters.
 */
package app.player2;

public final class PlayerFlagsLambda implements ke.n_2 {
    public final int mode;
    public final TrackInfo2 trackInfo;
    public final boolean selected;
    public final boolean focused;
    public final boolean visible;
    public final String title;
    public final boolean enabled;
    public final String subtitle;
    public final Integer tag;
    public final ke.a_2 action;
    public final u1.x focusRequester;
    public final u1.x nextFocusRequester;
    public final p1.r_2 modifier;

    /**
     * The int passed just before the mode is accepted but never stored. Only i2 is kept, as mode.
     */
    public PlayerFlagsLambda(TrackInfo2 trackInfo, boolean z, boolean z2, boolean z3, String str, boolean z4, String str2,
            Integer num, ke.a_2 function0, u1.x focusRequester, u1.x nextFocusRequester, p1.r_2 modifier, int i, int i2) {
        this.mode = i2;
        this.trackInfo = trackInfo;
        this.selected = z;
        this.focused = z2;
        this.visible = z3;
        this.title = str;
        this.enabled = z4;
        this.subtitle = str2;
        this.tag = num;
        this.action = function0;
        this.focusRequester = focusRequester;
        this.nextFocusRequester = nextFocusRequester;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed as an Integer, but its value is not used. The change
        // flags come from a fixed constant instead.
        int mode = this.mode;
        b1.u_2 composer = (b1.u_2) obj;
        switch (mode) {
            case 0:
                {
                    ((Integer) obj2).intValue();
                    // Both branches pass b1.v_2.K(805306369) as the flags, so an edit to one
                    // branch must be copied to the other to keep their behaviour the same.
                    int changed = b1.v_2.K(805306369);
                    LiveTvStreamHelper.TrackItem(trackInfo, selected, focused, visible, title, enabled, subtitle, tag,
                            action, focusRequester, nextFocusRequester, modifier, composer, changed);
                    break;
                }
            default:
                {
                    ((Integer) obj2).intValue();
                    int changed = b1.v_2.K(805306369);
                    LiveTvStreamHelper.TrackItem(trackInfo, selected, focused, visible, title, enabled, subtitle, tag,
                            action, focusRequester, nextFocusRequester, modifier, composer, changed);
                    break;
                }
        }
        return vd.r_2.a;
    }
}
