/*
 * Keeps fetchFiltersById's resumed value and sends each resumption back into the owner.
 */
package app.account;

import be.ContinuationImpl;

/** Suspend state for AlsaRioCatalogRepository.fetchFiltersById. */
public final class FetchFiltersByIdContinuation extends ContinuationImpl {

    public final AlsaRioCatalogRepository owner;

    public FetchFiltersByIdContinuation(AlsaRioCatalogRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int resultState;

@Override
    public final Object invokeSuspend(Object p0) {
        result = p0;
        // The sign bit marks re-entry, and the owner is then called with 0L and this continuation.
        resultState |= Integer.MIN_VALUE;
        return owner.fetchFiltersById(0L, this);
    }
}
