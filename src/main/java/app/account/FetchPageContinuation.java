/*
 * Resumes the owner's fetchPage and wraps a finished outcome in a Result.
 */
package app.account;

import ae.CoroutineSingletons;
import be.ContinuationImpl;
import result.Result;

/** Suspend state for XuiRepository.fetchPage; wraps the outcome in a Result. */
public final class FetchPageContinuation extends ContinuationImpl {

    public final XuiRepository owner;

    public FetchPageContinuation(XuiRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int resultState;

@Override
    public final Object invokeSuspend(Object p0) {
        result = p0;
        resultState |= Integer.MIN_VALUE;
        // Re-enters with null and zero arguments and this continuation. A suspension marker is
        // returned as is so the caller keeps waiting, and only a finished value gets wrapped.
        Object fetchResult = owner.fetchPage(null, 0, 0, this);
        if (fetchResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchResult;
        }
        return new Result(fetchResult);
    }
}
