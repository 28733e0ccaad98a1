/*
 * Sends each resumption of purchaseOffer back into the owner, with the resumed value stored in
 * result.
 */
package app.account;

import be.ContinuationImpl;

/** Suspend state for AccountRepository2.purchaseOffer. */
public final class PurchaseOfferContinuation extends ContinuationImpl {

    public final AccountRepository2 owner;

    public PurchaseOfferContinuation(AccountRepository2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int resultState;

@Override
    public final Object invokeSuspend(Object p0) {
        result = p0;
        // The sign bit set here marks re-entry, and purchaseOffer then gets two nulls and this
        // continuation.
        resultState |= Integer.MIN_VALUE;
        return owner.purchaseOffer(null, null, this);
    }
}
