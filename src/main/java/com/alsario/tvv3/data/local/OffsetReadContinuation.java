/*
 * Holds the suspended state of LocalPrefsKeys.readOffset. The offset and a b_2 instance are kept
 * across suspension, and resuming re-enters readOffset with this object to continue from label.
 */
package com.alsario.tvv3.data.local;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import p4.b_2;

public final class OffsetReadContinuation extends ContinuationImpl
{
    public long offset;
    public b_2 preferences;
    public Object result;
    public int label;
    public final LocalPrefsKeys keys;
    
    public OffsetReadContinuation(LocalPrefsKeys localPrefsKeys, final ContinuationImpl continuation) {
        super(continuation);
        this.keys = localPrefsKeys;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks this as a resumed call, so the step bits in label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.keys.readOffset(0L, this);
    }
}
