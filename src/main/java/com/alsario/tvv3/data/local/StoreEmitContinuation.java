/*
 * Keeps the suspended state of StoreFlow.emit. result takes the value it resumes with and label
 * the step reached. invokeSuspend re-enters emit with a null value, so emit recovers its progress
 * from this object.
 */
package com.alsario.tvv3.data.local;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StoreFlow collector;

    public StoreEmitContinuation(StoreFlow storeFlow, Continuation continuation) {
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
