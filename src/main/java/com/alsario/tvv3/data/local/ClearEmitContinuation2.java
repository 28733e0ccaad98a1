/*
 * Keeps what is needed to resume a suspended FilteringCollector.emit call: the delivered result,
 * the label, and the collector to re-enter.
 */
package com.alsario.tvv3.data.local;

import be.ContinuationImpl;
import zd.Continuation;

// class kotlin.coroutines.jvm.internal.ContinuationImpl
final public class ClearEmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FilteringCollector owner;

    public ClearEmitContinuation2(FilteringCollector owner, Continuation c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit signals a resumption. The null value argument relies on the state stored in
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
