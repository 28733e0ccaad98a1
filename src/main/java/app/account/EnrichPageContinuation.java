/*
 * Saves enrichPage's iterator, stage and offset across suspension, and sends each resumption back
 * to the owner.
 */
package app.account;

import be.ContinuationImpl;
import java.util.Iterator;

/** Suspend state for MetadataEnricher.enrichPage. */
public final class EnrichPageContinuation extends ContinuationImpl {

    public final MetadataEnricher owner;

    public EnrichPageContinuation(MetadataEnricher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public Iterator iterator;
    public int stage;
    public long offset;
    public int resultState;

@Override
    public final Object invokeSuspend(Object p0) {
        result = p0;
        // Setting the sign bit marks re-entry before enrichPage is called with 0L and this object.
        resultState |= Integer.MIN_VALUE;
        return owner.enrichPage(0L, this);
    }
}
