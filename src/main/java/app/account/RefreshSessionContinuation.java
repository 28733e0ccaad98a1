/*
 * Keeps refreshSession's state between suspensions, including the session object in entry, and
 * sends each resumption back into the owner.
 */
package app.account;

import be.ContinuationImpl;

/** Suspend state for AccountRepository.refreshSession. */
public final class RefreshSessionContinuation extends ContinuationImpl {

    public final AccountRepository owner;

    public RefreshSessionContinuation(AccountRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public rh.a_2 context;
    public AlsaRioAuthSession entry;
    public int stage;
    public int index;
    public long offset;
    public int resultState;

@Override
    public final Object invokeSuspend(Object p0) {
        result = p0;
        // The sign bit set here flags the re-entry, and the owner receives this object rather than
        // a fresh continuation.
        resultState |= Integer.MIN_VALUE;
        return owner.refreshSession(this);
    }
}
