/*
 * Keeps the suspended state of StoreFlow.emit. result stores the resume value and label the step
 * reached. invokeSuspend calls emit again with a null value, and emit reads its progress back from
 * here.
 */
package com.alsario.tvv3.data.local;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StoreFlow collector;

    public ClearEmitContinuation(StoreFlow storeFlow, Continuation continuation) {
        super(continuation);
        this.collector = storeFlow;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
