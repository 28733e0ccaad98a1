/*
 * Carries a PurchaseRequiredInfo, the query text, and submit and dismiss callbacks into
 * CatalogComposables.renderSearchBar when invoked with a composer, then returns vd.r_2.a.
 */
package app.catalog3;

import app.account.PurchaseRequiredInfo;

public final class SearchBarContent implements ke.n_2 {
    public final int variant;
    public final PurchaseRequiredInfo repository;
    public final String query;
    public final ke.a_2 onSubmit;
    public final ke.a_2 onDismiss;

    public SearchBarContent(PurchaseRequiredInfo repository, String query, ke.a_2 onSubmit, ke.a_2 onDismiss,
            int flags, int variant) {
        this.variant = variant;
        this.repository = repository;
        this.query = query;
        this.onSubmit = onSubmit;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        b1.u_2 composer = (b1.u_2) p1;
        // K receives a fixed 1, so changed is the same no matter what the stored fields hold.
        int changed = b1.v_2.K(1);
        CatalogComposables.renderSearchBar(repository, query, onSubmit, onDismiss, composer, changed);
        return vd.r_2.a;
    }
}
