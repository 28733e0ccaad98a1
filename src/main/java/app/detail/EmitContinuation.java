/*
 * Continuation frame used to resume WatchedItemFlowMapper.emit, holding the resumed result and a
 * label.
 */
package app.detail;

import coroutines.Continuation;
import coroutines.impl.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WatchedItemFlowMapper mapper;

    public EmitContinuation(WatchedItemFlowMapper mapper, Continuation continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, so label 1 becomes -2147483647, before re-entering emit with
        // a null value and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
