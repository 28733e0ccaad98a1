/*
 * Holds the suspended state of EpisodeSyncer.count. Resuming saves the delivered value in result,
 * flags label, and re-enters count with this object so it continues from the saved step.
 */
package com.alsario.tvv3.data.local;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerCountContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public final EpisodeSyncer syncer;
    
    public OwnerCountContinuation(EpisodeSyncer episodeSyncer, final ContinuationImpl continuation) {
        super(continuation);
        this.syncer = episodeSyncer;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks this as a resumed call rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.syncer.count(0, this);
    }
}
