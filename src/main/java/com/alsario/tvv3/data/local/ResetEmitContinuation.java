/*
 * Holds the paused state of a ReadFlow.emit call. The resume value is kept in result and the step
 * in label. On resume emit runs again with a null value and picks up its progress from these
 * fields.
 */
package com.alsario.tvv3.data.local;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReadFlow collector;

    public ResetEmitContinuation(ReadFlow readFlow, Continuation continuation) {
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
