/*
 * Stores width, height and a w1.g0_2 and draws them through CatalogComposables.renderSpacer when
 * invoked with a composer.
 */
package app.catalog3;

public final class SpacerContent implements ke.n_2 {
    public final float width;
    public final float height;
    public final w1.g0_2 modifier;
    public final int flags;

    public SpacerContent(float width, float height, w1.g0_2 modifier, int flags) {
        this.width = width;
        this.height = height;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        b1.u_2 composer = (b1.u_2) p1;
        // flags only shapes changed: its lowest bit is set, so 0 becomes 1.
        int changed = b1.v_2.K(flags | 1);
        CatalogComposables.renderSpacer(width, height, modifier, composer, changed);
        return vd.r_2.a;
    }
}
