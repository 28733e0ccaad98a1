/*
 * Holds the suspended state of PreferenceSettingsCollector.emit. On resumption it stores the
 * delivered value in result and calls emit again with this object, so it continues from label.
 */
package com.alsario.tvv3.data.local;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerEmitContinuationA extends ContinuationImpl
{
    public Object result;
    public int label;
    public final PreferenceSettingsCollector collector;
    
    public OwnerEmitContinuationA(PreferenceSettingsCollector preferenceSettingsCollector, final Continuation continuation) {
        super(continuation);
        this.collector = preferenceSettingsCollector;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption and keeps the original step bits in label.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
