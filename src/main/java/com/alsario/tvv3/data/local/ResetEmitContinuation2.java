/*
 * Stores the resume state of a suspended FilteringCollector.emit call: the delivered result, the
 * step label, and the collector to call back.
 */
package com.alsario.tvv3.data.local;

import be.ContinuationImpl;
import zd.Continuation;

// class kotlin.coroutines.jvm.internal.ContinuationImpl
final public class ResetEmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FilteringCollector owner;

    public ResetEmitContinuation2(FilteringCollector owner, Continuation c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. The null value is passed because emit's state travels
        // in this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
