/*
 * Draws one of three navigation composables for a shared w1.g0_2, and variant, fixed at
 * construction, chooses which one.
 */
package app.catalog3;

public final class NavigationAction implements ke.n_2 {
    public final int variant;
    public final w1.g0_2 navController;

    public NavigationAction(w1.g0_2 navController, int flags, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = variant;
        b1.u_2 composer = (b1.u_2) p1;

        // Variant 0 draws renderNavigationItem, variant 1 draws renderNavigationItemAlt, and any
        // other value draws renderNavigationSpacer. Each receives K of 1 as changed.
        switch (i) {
            case 0:
                int changed = b1.v_2.K(1);
                CatalogComposables.renderNavigationItem(navController, composer, changed);
                break;
            case 1:
                changed = b1.v_2.K(1);
                CatalogComposables.renderNavigationItemAlt(navController, composer, changed);
                break;
            default:
                changed = b1.v_2.K(1);
                CatalogComposables.renderNavigationSpacer(navController, composer, changed);
                break;
        }
        // Every branch breaks to this single return of vd.r_2.a.
        return vd.r_2.a;
    }
}
