/*
 * Wraps either a CatalogGridComposables.ShowSeriesInfo call (variant 0) or a
 * PlayerComposablesKt.SubtitleDelayControl call (variant 1), chosen by which constructor built the
 * instance.
 */
package app.home;

import app.player2.PlayerComposablesKt;

public final class TrailerButtonContent implements ke.n_2 {
    public final int variant;
    /**
     * value plays a different role in each variant. Variant 0 ORs 1 into it to build the flags for
     * b1.v_2.K, while variant 1 passes it as the first data argument and always uses K(1).
     */
    public final int value;
    public final boolean selected;
    public final boolean focused;
    /**
     * Holds the HeroPreview or the ke.a_2, and is cast back in the matching case.
     */
    public final Object target;

    public TrailerButtonContent(HeroPreview heroPreview, boolean selected, boolean focused, int value) {
        this.variant = 0;
        this.target = heroPreview;
        this.selected = selected;
        this.focused = focused;
        this.value = value;
    }

    public TrailerButtonContent(int value, boolean selected, boolean focused, ke.a_2 onClick, int flags) {
        this.variant = 1;
        this.value = value;
        this.selected = selected;
        this.focused = focused;
        this.target = onClick;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        switch (this.variant) {
            case 0: {
                b1.u_2 composer = (b1.u_2) obj0;
                ((Integer) obj1).intValue();
                int flags = b1.v_2.K(this.value | 1);
                CatalogGridComposables.ShowSeriesInfo((HeroPreview) this.target, this.selected, this.focused, composer, flags);
                return vd.r_2.a;
            }
            default: {
                b1.u_2 composer = (b1.u_2) obj0;
                ((Integer) obj1).intValue();
                int flags = b1.v_2.K(1);
                PlayerComposablesKt.SubtitleDelayControl(this.value, this.selected, this.focused, (ke.a_2) this.target, composer, flags);
                return vd.r_2.a;
            }
        }
    }
}
