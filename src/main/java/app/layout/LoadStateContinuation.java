/*
 * Keeps the suspended state of SearchViewModel.loadState between resumptions. When the awaited
 * call finishes, invokeSuspend stores the result, sets the sign bit of state and calls loadState
 * again with this frame.
 */
package app.layout;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame of {@code SearchViewModel.loadState}.
 */
public final class LoadStateContinuation extends ContinuationImpl {

    public final SearchViewModel owner;
    public Object result;
    public int state;
    public List items;

    public LoadStateContinuation(SearchViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // loadState uses the sign bit to tell a resumed frame from a fresh one.
        this.state |= Integer.MIN_VALUE;
        final Object loadResult = SearchViewModel.loadState(this.owner, this);
        return loadResult;
    }
}
