/*
 * Resumes the owner's fetchLive and wraps a finished outcome in a Result.
 */
package app.account;

import ae.CoroutineSingletons;
import be.ContinuationImpl;
import result.Result;

/** Suspend state for XuiRepository.fetchLive; wraps the outcome in a Result. */
public final class FetchLiveContinuation extends ContinuationImpl {

    public final XuiRepository owner;

    public FetchLiveContinuation(XuiRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int resultState;

@Override
    public final Object invokeSuspend(Object p0) {
        result = p0;
        resultState |= Integer.MIN_VALUE;
        Object fetchResult = owner.fetchLive(this);
        // The suspension marker is handed back unwrapped so the caller keeps waiting. Wrapping it
        // would look like a completed fetch.
        if (fetchResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchResult;
        }
        return new Result(fetchResult);
    }
}
