/*
 * Keeps fetchCatalogFlow's resumed value and flag, and sends each resumption back into the owner.
 */
package app.account;

import be.ContinuationImpl;

/** Suspend state for AlsaRioCatalogRepository.fetchCatalogFlow. */
public final class FetchCatalogFlowContinuation extends ContinuationImpl {

    public final AlsaRioCatalogRepository owner;

    public FetchCatalogFlowContinuation(AlsaRioCatalogRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int resultState;

@Override
    public final Object invokeSuspend(Object p0) {
        result = p0;
        // The sign bit marks re-entry, and fetchCatalogFlow is then called with null and this
        // continuation.
        resultState |= Integer.MIN_VALUE;
        return owner.fetchCatalogFlow(null, this);
    }
}
