/*
 * Stores the arguments for one of two button composables and replays them when invoked with a
 * composer. Mode 0 forwards to PlayerComposablesKt.ActionButton and mode 1 forwards to
 * CatalogComposables.LabeledButton.
 */
package app.player2;

import app.catalog3.CatalogComposables;

public final class RowContentLambda implements ke.n_2 {
    /**
     * The constructor that runs chooses the mode: the one taking enabled before content sets 0,
     * and the one taking content before enabled sets 1. Any value other than 0 takes the catalog
     * branch.
     */
    public final int mode;
    public final String label;
    public final ke.a_2 action;
    public final p1.r_2 content;
    public final boolean enabled;
    public final int flags;
    public final int id;

    public RowContentLambda(String label, ke.a_2 action, boolean enabled, p1.r_2 content, int flags, int id) {
        this.mode = 0;
        this.label = label;
        this.action = action;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
        this.id = id;
    }

    public RowContentLambda(String label, ke.a_2 action, p1.r_2 content, boolean enabled, int flags, int id) {
        this.mode = 1;
        this.label = label;
        this.action = action;
        this.content = content;
        this.enabled = enabled;
        this.flags = flags;
        this.id = id;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(this.mode) {
            case 0: {
                b1.u_2 composerImpl = (b1.u_2) composer;
                PlayerComposablesKt.ActionButton(b1.v_2.K(this.flags | 1), this.id, composerImpl, this.label, this.action, this.content, this.enabled);
                return vd.r_2.a;
            }
            default: {
                b1.u_2 composerImpl = (b1.u_2) composer;
                CatalogComposables.LabeledButton(b1.v_2.K(this.flags | 1), this.id, composerImpl, this.label, this.action, this.content, this.enabled);
                return vd.r_2.a;
            }
        }
    }
}
