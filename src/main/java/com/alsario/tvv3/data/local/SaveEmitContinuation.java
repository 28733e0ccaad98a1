/*
 * Stores the resume state of a FilteringCollector.emit call that suspended: the delivered result,
 * the step label, and the collector to call back.
 */
package com.alsario.tvv3.data.local;

import be.ContinuationImpl;
import zd.Continuation;

// class kotlin.coroutines.jvm.internal.ContinuationImpl
final public class SaveEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FilteringCollector owner;

    public SaveEmitContinuation(FilteringCollector owner, Continuation c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells emit it is resuming. The null value suffices because this object
        // holds the state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
