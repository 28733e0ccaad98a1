/*
 * Holds the suspended state of WatchedItemFlowMapper.emit. On resumption it stores the delivered
 * value in result and re-enters emit with this object, which continues from the step saved in
 * label.
 */
package com.alsario.tvv3.data.local;

import app.detail.WatchedItemFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SharedCollectorEmitContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public final WatchedItemFlowMapper mapper;
    
    public SharedCollectorEmitContinuation(WatchedItemFlowMapper watchedItemFlowMapper, final Continuation continuation) {
        super(continuation);
        this.mapper = watchedItemFlowMapper;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption and keeps the original step bits in label.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
