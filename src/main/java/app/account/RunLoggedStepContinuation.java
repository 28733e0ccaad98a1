/*
 * Holds runLoggedStep's saved string key and resumed value between suspensions, then returns
 * control to the owner.
 */
package app.account;

import be.ContinuationImpl;

/** Suspend state for LogoutCoordinator.runLoggedStep. */
public final class RunLoggedStepContinuation extends ContinuationImpl {

    public final LogoutCoordinator owner;

    public RunLoggedStepContinuation(LogoutCoordinator owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public String key;
    public int resultState;

@Override
    public final Object invokeSuspend(Object p0) {
        result = p0;
        // Flags resumption with the sign bit before calling runLoggedStep with two nulls and this
        // object.
        resultState |= Integer.MIN_VALUE;
        return owner.runLoggedStep(null, null, this);
    }
}
