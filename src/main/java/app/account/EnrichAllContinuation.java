/*
 * Sends each resumption of enrichAll back into the owner, storing the resumed value in result.
 */
package app.account;

import be.ContinuationImpl;

/** Suspend state for MetadataEnricher.enrichAll. */
public final class EnrichAllContinuation extends ContinuationImpl {

    public final MetadataEnricher owner;

    public EnrichAllContinuation(MetadataEnricher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int resultState;

@Override
    public final Object invokeSuspend(Object p0) {
        result = p0;
        // Setting the sign bit flags re-entry before enrichAll receives this continuation.
        resultState |= Integer.MIN_VALUE;
        return owner.enrichAll(this);
    }
}
