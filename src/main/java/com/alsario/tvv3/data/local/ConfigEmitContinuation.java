/*
 * Captures a MultiFlowCollector.emit call that suspended. It stores the delivered result and
 * re-enters emit with itself as the continuation.
 */
package com.alsario.tvv3.data.local;

import app.detail.MultiFlowCollector;
import be.ContinuationImpl;
import zd.Continuation;

// class kotlin.coroutines.jvm.internal.ContinuationImpl
final public class ConfigEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MultiFlowCollector flow;

    public ConfigEmitContinuation(MultiFlowCollector flow, Continuation c) {
        super(c);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags the label as a resumption. Null is passed for the value because this
        // continuation holds the saved state.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
