/*
 * Keeps the resume state of a suspended SyncEmitter.emit call: the result delivered on resumption,
 * the step label, and the emitter itself.
 */
package com.alsario.tvv3.data.local;

import be.ContinuationImpl;
import zd.Continuation;

// class kotlin.coroutines.jvm.internal.ContinuationImpl
final public class SyncEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncEmitter owner;

    public SyncEmitContinuation(SyncEmitter owner, Continuation c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells emit this is a resumption. The null value is passed because the state
        // rides in this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
