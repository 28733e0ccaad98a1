/*
 * Adapts a two-argument callback to draw the focused avatar background in the stored color,
 * passing flags from b1.v_2.K(1); the second argument is only null-checked.
 */
package app.profile2;

public final class LayoutColorAction implements ke.n_2 {
    public final long color;

    public LayoutColorAction(long j, int i) {
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        int changedFlags = b1.v_2.K(1);
        ProfileSelectionKt.drawFocusedAvatarBackground(this.color, (b1.u_2) obj, changedFlags);
        return vd.r_2.a;
    }
}
