/*
 * Holds the resume state of a suspended SyncStateMachine.sync call: the value delivered on
 * resumption, the step label, and the machine to re-enter.
 */
package com.alsario.tvv3.data.local;

import be.ContinuationImpl;

// class kotlin.coroutines.jvm.internal.ContinuationImpl
final public class LoadContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncStateMachine owner;

    public LoadContinuation2(SyncStateMachine owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under the Kotlin continuation convention, the sign bit tells sync that it is resuming
        // with this object rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sync(this);
    }
}
