/*
 * Keeps the resume state of a suspended LibraryPreferencesCollector.emit call: the delivered
 * result, the step label, and the collector to re-enter.
 */
package com.alsario.tvv3.data.local;

import be.ContinuationImpl;
import zd.Continuation;

// class kotlin.coroutines.jvm.internal.ContinuationImpl
final public class ToggleEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LibraryPreferencesCollector owner;

    public ToggleEmitContinuation(LibraryPreferencesCollector owner, Continuation c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. emit receives a null value because the saved state is
        // carried by this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
