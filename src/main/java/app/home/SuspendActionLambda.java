/*
 * Replays one of two display calls with a captured pair of objects and a long color when invoked
 * with a composer. caseIndex 0 calls CatalogGridComposables.RatingCaption, and any other index
 * calls i0.b_2.a.
 */
package app.home;

public final class SuspendActionLambda implements ke.n_2 {

    public final int caseIndex;
    public final long color;
    public final Object state;
    public final Object target;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Object state = this.state;
        Object target = this.target;
        long color = this.color;
        switch (this.caseIndex) {
            case 0: {
                // Case 0 requires state to be a String and target an a3.r0_2; a mismatched pair
                // only fails here, as a ClassCastException.
                String text = (String) state;
                a3.r0_2 textStyle = (a3.r0_2) target;
                b1.u_2 composer = (b1.u_2) composerObject;
                ((Number) changedObject).intValue();
                int changed = b1.v_2.K(385);
                CatalogGridComposables.RatingCaption(text, textStyle, color, composer, changed);
                break;
            }
            default: {
                t0.k_2 content = (t0.k_2) state;
                p1.r_2 modifier = (p1.r_2) target;
                b1.u_2 composer = (b1.u_2) composerObject;
                ((Number) changedObject).intValue();
                int changed = b1.v_2.K(1);
                i0.b_2.a(content, modifier, color, composer, changed);
                break;
            }
        }
        return vd.r_2.a;
    }

    /**
     * The fourth constructor argument is not stored; color is kept as given and passed unchanged
     * in both branches.
     */
    public SuspendActionLambda(Object state, Object target, long color, int unused, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.target = target;
        this.color = color;
    }
}
