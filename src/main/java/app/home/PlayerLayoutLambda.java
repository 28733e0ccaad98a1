/*
 * Deferred call that, when invoked with a composer, renders the review section for a hero preview
 * with the captured review flags and modifier. Every variant renders the same section, and the
 * second invoke argument is ignored.
 */
package app.home;

import ke.Function2;
import result.Unit;

public final class PlayerLayoutLambda implements Function2 {
    public final int variant;
    public final HeroPreview $mainItem;
    public final boolean $isReviewing;
    public final boolean $reviewButtonEnabled;
    public final boolean $reviewVerified;
    public final p1.r_2 $modifier;

    public PlayerLayoutLambda(HeroPreview heroPreview, boolean z, boolean z2, boolean z3, p1.r_2 modifier, int i,
            int variant) {
        this.variant = variant;
        this.$mainItem = heroPreview;
        this.$isReviewing = z;
        this.$reviewButtonEnabled = z2;
        this.$reviewVerified = z3;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object object, Object obj) {
        switch (variant) {
            case 0:
                {
                    b1.u_2 composer = (b1.u_2) object;
                    // ReviewSection always gets b1.v_2.K(1) as its flags, whatever the caller's
                    // change flags were. The three booleans reach it in the order reviewing,
                    // button enabled, verified.
                    int flags = b1.v_2.K(1);
                    CatalogGridComposables.ReviewSection($mainItem, $isReviewing, this.$reviewButtonEnabled,
                            $reviewVerified, $modifier, composer, flags);
                    break;
                }
            default:
                {
                    b1.u_2 composer = (b1.u_2) object;
                    int flags = b1.v_2.K(1);
                    CatalogGridComposables.ReviewSection($mainItem, $isReviewing, this.$reviewButtonEnabled,
                            $reviewVerified, $modifier, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
