/*
 * Two-argument function taking a composer and a change mask, with kind choosing what is drawn.
 * Kinds 0 and 1 draw the label of a LibraryOption or a DiscoverOption through a3_2.b with key.
 * Kind 2 hands a g0_2 item and key to CatalogComposables.TintedContent.
 */
package app.catalog.ui;

import app.catalog3.CatalogComposables;
import app.layout.DiscoverOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.style.a3_2;

import w1.g0_2;

public final class ComposeLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final long key;

    public ComposeLambda(Object target, long key, int kind) {
        this.kind = kind;
        this.target = target;
        this.key = key;
    }

    /**
     * This constructor ignores id and always sets kind 2, so instances built from a g0_2 go to the
     * default branch.
     */
    public ComposeLambda(g0_2 item, long key, int id) {
        this.target = item;
        this.key = key;
        this.kind = 2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    b1.u_2 composer = (b1.u_2) p1;
                    // The low two bits of the mask decide shouldCompose. Changed 2 gives 2 & 3 = 2
                    // and so false, while 1 or 3 gives true; changed 6 also yields false, since 6
                    // & 3 = 2. The lowest bit is passed on as the first argument to U.
                    boolean shouldCompose = true;
                    int changed = (Integer) p2;
                    if ((changed & 3) == 2) {
                        shouldCompose = false;
                    }
                    // Skips the text when the composer reports nothing to redo
                    if (composer.U(changed & 1, shouldCompose)) {
                        // The target must be a LibraryOption in this branch, or the cast throws.
                        a3_2.b(((LibraryOption) this.target).label, null, this.key, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120826);
                    } else {
                        composer.X();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    b1.u_2 composer = (b1.u_2) p1;
                    boolean shouldCompose = true;
                    int changed = (Integer) p2;
                    if ((changed & 3) == 2) {
                        shouldCompose = false;
                    }
                    if (composer.U(changed & 1, shouldCompose)) {
                        // Same as kind 0, except the target is read as a DiscoverOption.
                        a3_2.b(((DiscoverOption) this.target).label, null, this.key, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120826);
                    } else {
                        composer.X();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    g0_2 item = (g0_2) this.target;
                    b1.u_2 composer = (b1.u_2) p1;
                    ((Integer) p2).intValue();
                    // In this branch the incoming mask is not checked at all: it is only unboxed
                    // and replaced by b1.v_2.K(1).
                    int changed = b1.v_2.K(1);
                    CatalogComposables.TintedContent(item, this.key, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
