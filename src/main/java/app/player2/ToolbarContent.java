/*
 * Replays a toolbar composable with the stored modifier: kind 0 draws
 * LiveTvStreamHelper.PlayerToolbar and any other kind draws CatalogComposables.CatalogToolbar.
 * Both pass the change flags b1.v_2.K(1), and the changed argument is not read.
 */
package app.player2;

import app.catalog3.CatalogComposables;

public final class ToolbarContent implements ke.n_2 {
    public final int kind;
    public final p1.r_2 modifier;

    public ToolbarContent(int flags, int kind, p1.r_2 modifier) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        b1.u_2 composerImpl = (b1.u_2)composer;
        switch(kind) {
            case 0:
                LiveTvStreamHelper.PlayerToolbar(this.modifier, composerImpl, b1.v_2.K(1));
                break;
            default:
                CatalogComposables.CatalogToolbar(this.modifier, composerImpl, b1.v_2.K(1));
        }

        return vd.r_2.a;
    }
}
