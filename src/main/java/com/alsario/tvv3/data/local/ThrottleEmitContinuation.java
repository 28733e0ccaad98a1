/*
 * Keeps the resume state of a suspended LibraryPreferencesCollector.emit call: the delivered
 * result, the step label, and the collector to re-enter.
 */
package com.alsario.tvv3.data.local;

import be.ContinuationImpl;
import zd.Continuation;

// class kotlin.coroutines.jvm.internal.ContinuationImpl
final public class ThrottleEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LibraryPreferencesCollector owner;

    public ThrottleEmitContinuation(LibraryPreferencesCollector owner, Continuation c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this as a resumption. emit is re-entered with a null value because
        // the saved state lives in this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
