/*
 * Holds the resume state of a suspended SeriesProgressMapper.emit call: the value delivered on
 * resumption, the step label, and the mapper to re-enter.
 */
package com.alsario.tvv3.data.local;

import be.ContinuationImpl;
import zd.Continuation;

// class kotlin.coroutines.jvm.internal.ContinuationImpl
final public class HistoryEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SeriesProgressMapper owner;

    public HistoryEmitContinuation(SeriesProgressMapper mapper, Continuation continuation) {
        super(continuation);
        this.owner = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label as a resumption. emit gets a null value because this
        // continuation carries the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
