/*
 * Holds the suspended state of SavedItemFlowMapper.emit. result keeps the resume value and label
 * the step reached. Resuming calls emit with a null value, so emit must take its progress from
 * this object.
 */
package com.alsario.tvv3.data.local;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SnapshotEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SavedItemFlowMapper collector;

    public SnapshotEmitContinuation(SavedItemFlowMapper savedItemFlowMapper, Continuation continuation) {
        super(continuation);
        this.collector = savedItemFlowMapper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
