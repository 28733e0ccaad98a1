/*
 * Stores the resume state of a FilteringCollector.emit call that suspended, so it can continue
 * later with the delivered result.
 */
package com.alsario.tvv3.data.local;

import be.ContinuationImpl;
import zd.Continuation;

// class kotlin.coroutines.jvm.internal.ContinuationImpl
final public class CacheEmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FilteringCollector owner;

    public CacheEmitContinuation2(FilteringCollector owner, Continuation c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so emit treats the call as a resumption. The null value works because
        // the state is kept here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
