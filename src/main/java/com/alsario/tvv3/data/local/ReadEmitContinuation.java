/*
 * Keeps the suspended state of ReadFlow.emit. result holds the value it resumes with and label
 * holds the step reached. Resuming re-enters emit with a null value, so emit must rebuild its
 * progress from this object.
 */
package com.alsario.tvv3.data.local;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReadFlow collector;

    public ReadEmitContinuation(ReadFlow readFlow, Continuation continuation) {
        super(continuation);
        this.collector = readFlow;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
