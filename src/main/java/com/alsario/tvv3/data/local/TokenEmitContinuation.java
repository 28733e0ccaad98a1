/*
 * Captures a suspended MultiFlowCollector.emit call so it can continue. It saves the delivered
 * result and calls emit again with itself as the continuation.
 */
package com.alsario.tvv3.data.local;

import app.detail.MultiFlowCollector;
import be.ContinuationImpl;
import zd.Continuation;

// class kotlin.coroutines.jvm.internal.ContinuationImpl
final public class TokenEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MultiFlowCollector flow;

    public TokenEmitContinuation(MultiFlowCollector flow, Continuation c) {
        super(c);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption. The value is null because the saved state is
        // carried here.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
