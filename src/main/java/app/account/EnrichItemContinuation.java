/*
 * Sends each resumption of the owner's enrichItem back into that method.
 */
package app.account;

import be.ContinuationImpl;

/** Suspend state for MetadataEnricher.enrichItem. */
public final class EnrichItemContinuation extends ContinuationImpl {

    public final MetadataEnricher owner;

    public EnrichItemContinuation(MetadataEnricher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int resultState;

@Override
    public final Object invokeSuspend(Object p0) {
        result = p0;
        // The sign bit in resultState marks re-entry, and enrichItem is then called with 0L and
        // this continuation.
        resultState |= Integer.MIN_VALUE;
        return owner.enrichItem(0L, this);
    }
}
