/*
 * Keeps the state of SyncStateMachine.refresh across a suspension, with the resume value in result
 * and the step in label. invokeSuspend re-enters refresh with 0 and this object.
 */
package com.alsario.tvv3.data.local;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncStateMachine machine;

    public RefreshContinuation(SyncStateMachine syncStateMachine, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.machine = syncStateMachine;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.machine.refresh(0, this);
    }
}
