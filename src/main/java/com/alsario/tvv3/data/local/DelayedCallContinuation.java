/*
 * Saves the locals of StreamLinkKeys.resolve across a suspension. key, every and max hold values
 * the call needs after it resumes, and result and label hold the resume value and step.
 * invokeSuspend re-enters resolve with zero and null, which relies on those saved fields.
 */
package com.alsario.tvv3.data.local;

import androidx.datastore.preferences.core.Preferences;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayedCallContinuation extends ContinuationImpl {
    public Preferences.Key key;
    public long every;
    public ApiService max;
    public Object result;
    public int label;
    public final StreamLinkKeys owner;

    public DelayedCallContinuation(StreamLinkKeys streamLinkKeys, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = streamLinkKeys;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(0L, this, null);
    }
}
