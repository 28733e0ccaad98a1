/*
 * Holds the paused state of PreferenceSettingsCollector.emit. result keeps the value it resumes
 * with and label the step reached. Resuming re-enters emit with a null value, so emit must restore
 * its place from this object.
 */
package com.alsario.tvv3.data.local;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceSettingsCollector collector;

    public SettingsEmitContinuation(PreferenceSettingsCollector preferenceSettingsCollector, Continuation continuation) {
        super(continuation);
        this.collector = preferenceSettingsCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
