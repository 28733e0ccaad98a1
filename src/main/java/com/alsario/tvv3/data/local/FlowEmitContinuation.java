/*
 * Captures a suspended MultiFlowCollector.emit call so it can be resumed. It saves the delivered
 * result and re-enters emit, passing itself as the continuation.
 */
package com.alsario.tvv3.data.local;

import app.detail.MultiFlowCollector;
import be.ContinuationImpl;
import zd.Continuation;

// class kotlin.coroutines.jvm.internal.ContinuationImpl
final public class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MultiFlowCollector flow;

    public FlowEmitContinuation(MultiFlowCollector flow, Continuation c) {
        super(c);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label as a resumption. The value argument is null on re-entry
        // because the saved state travels in this continuation.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
