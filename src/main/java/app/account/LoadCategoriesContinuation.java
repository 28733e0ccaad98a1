/*
 * Holds the state that the owner's loadCategories keeps across suspension, and sends each
 * resumption back into that method.
 */
package app.account;

import be.ContinuationImpl;

/** Suspend state for AlsaRioCatalogRepository.loadCategories. */
public final class LoadCategoriesContinuation extends ContinuationImpl {

    public final AlsaRioCatalogRepository owner;

    public LoadCategoriesContinuation(AlsaRioCatalogRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public rh.a_2 context;
    public int stage;
    public int index;
    public long offset;
    public int resultState;

@Override
    public final Object invokeSuspend(Object p0) {
        result = p0;
        // Sets the sign bit of resultState to mark this call as a resumption, then re-enters with
        // this object as the continuation.
        resultState |= Integer.MIN_VALUE;
        return owner.loadCategories(this);
    }
}
