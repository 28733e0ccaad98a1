/*
 * Resumes the owner's fetchPage for channels and wraps a finished outcome in a Result.
 */
package app.account;

import ae.CoroutineSingletons;
import be.ContinuationImpl;
import result.Result;

/** Suspend state for ChannelRepository.fetchPage; wraps the outcome in a Result. */
public final class ChannelPageContinuation extends ContinuationImpl {

    public final ChannelRepository owner;

    public ChannelPageContinuation(ChannelRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int resultState;

@Override
    public final Object invokeSuspend(Object p0) {
        result = p0;
        resultState |= Integer.MIN_VALUE;
        Object fetchResult = owner.fetchPage(0L, 0L, this);
        // Re-entry uses two 0L arguments and this continuation. A suspension marker passes through
        // unwrapped, and only a completed value is wrapped, so the caller receives it as a Result.
        if (fetchResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchResult;
        }
        return new Result(fetchResult);
    }
}
