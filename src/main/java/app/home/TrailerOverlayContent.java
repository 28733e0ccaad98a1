/*
 * Holds the arguments for one CatalogGridComposables.TrailerOverlay call and replays them on each
 * invoke, ignoring the value of the Integer it receives.
 */
package app.home;

public final class TrailerOverlayContent implements ke.n_2 {
    public final long color;
    public final boolean visible;
    public final p1.r_2 modifier;
    public final int changed;

    public TrailerOverlayContent(long color, boolean visible, p1.r_2 modifier, int changed) {
        this.color = color;
        this.visible = visible;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object originalInstance, Object obj) {
        b1.u_2 composer = (b1.u_2) originalInstance;
        ((Integer) obj).intValue();
        // Bit 0 is always set in the stored changed value before it goes to b1.v_2.K; for example,
        // changed 6 becomes 7.
        int flags = b1.v_2.K(this.changed | 1);
        CatalogGridComposables.TrailerOverlay(this.color, this.visible, this.modifier, composer, flags);
        return vd.r_2.a;
    }
}
