/*
 * Resumes the owner's execute and wraps its outcome in a Result, unless the call suspends again.
 */
package app.account;

import ae.CoroutineSingletons;
import be.ContinuationImpl;
import result.Result;

/** Suspend state for XuiRepository.execute; wraps the outcome in a Result. */
public final class ExecuteContinuation extends ContinuationImpl {

    public final XuiRepository owner;

    public ExecuteContinuation(XuiRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int resultState;

@Override
    public final Object invokeSuspend(Object p0) {
        result = p0;
        resultState |= Integer.MIN_VALUE;
        Object executeResult = owner.execute(null, this);
        // The suspension marker must pass through unwrapped. Wrapping it would hand the caller a
        // finished Result instead of signalling that work is still pending.
        if (executeResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return executeResult;
        }
        return new Result(executeResult);
    }
}
