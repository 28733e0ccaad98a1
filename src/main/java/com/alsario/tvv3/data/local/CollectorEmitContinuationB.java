/*
 * Holds the suspended state of MultiFlowCollector.emit. On resumption it stores the delivered
 * value in result and calls emit again with this object, so the state machine continues from
 * label.
 */
package com.alsario.tvv3.data.local;

import app.detail.MultiFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorEmitContinuationB extends ContinuationImpl
{
    public Object result;
    public int label;
    public final MultiFlowCollector collector;
    
    public CollectorEmitContinuationB(MultiFlowCollector multiFlowCollector, final Continuation continuation) {
        super(continuation);
        this.collector = multiFlowCollector;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption and keeps the original step bits in label.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
