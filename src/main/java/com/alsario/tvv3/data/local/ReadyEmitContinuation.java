/*
 * Stores the suspended state of EnumPreferenceMapper.emit. result holds the resume value and label
 * the step reached. Resuming re-enters emit with a null value, so emit must recover its place from
 * this object.
 */
package com.alsario.tvv3.data.local;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadyEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EnumPreferenceMapper collector;

    public ReadyEmitContinuation(EnumPreferenceMapper enumPreferenceMapper, Continuation continuation) {
        super(continuation);
        this.collector = enumPreferenceMapper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
