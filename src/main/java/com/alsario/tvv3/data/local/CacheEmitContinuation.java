package com.alsario.tvv3.data.local;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the paused state of BooleanPreferenceMapper.emit. result holds the value it resumes with
 * and label the step reached. invokeSuspend calls emit again with a null value, and emit restores
 * its progress from here.
 */
public final class CacheEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BooleanPreferenceMapper collector;

    public CacheEmitContinuation(BooleanPreferenceMapper booleanPreferenceMapper, Continuation continuation) {
        super(continuation);
        this.collector = booleanPreferenceMapper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
