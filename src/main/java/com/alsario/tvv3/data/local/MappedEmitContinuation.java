/*
 * Keeps the suspended state of a MappingCollector.emit call. result holds the resume value and
 * label the step reached. invokeSuspend re-enters emit with a null value, and emit continues from
 * what is stored here.
 */
package com.alsario.tvv3.data.local;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MappedEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public MappedEmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
