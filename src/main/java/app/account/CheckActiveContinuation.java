/*
 * Keeps checkActive's resumed value and flag, and sends each resumption back into the owner.
 */
package app.account;

import be.ContinuationImpl;

/** Suspend state for AccountRepository2.checkActive. */
public final class CheckActiveContinuation extends ContinuationImpl {

    public final AccountRepository2 owner;

    public CheckActiveContinuation(AccountRepository2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int resultState;

@Override
    public final Object invokeSuspend(Object p0) {
        result = p0;
        // Setting the sign bit marks this as a resumption before checkActive is re-entered with
        // this continuation.
        resultState |= Integer.MIN_VALUE;
        return owner.checkActive(null, this);
    }
}
