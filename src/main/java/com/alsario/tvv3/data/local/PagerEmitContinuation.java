/*
 * Stores the paused state of SeriesProgressMapper.emit. The resume value goes into result and the
 * reached step into label. invokeSuspend calls emit again with a null value, so emit rebuilds its
 * progress from these fields.
 */
package com.alsario.tvv3.data.local;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagerEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SeriesProgressMapper collector;

    public PagerEmitContinuation(SeriesProgressMapper seriesProgressMapper, Continuation continuation) {
        super(continuation);
        this.collector = seriesProgressMapper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
