/*
 * Saves the state of LibraryItemStore.fetch across a suspension, with result holding the resume
 * value and label the step. invokeSuspend re-enters fetch with 0 and this object so that it can
 * continue.
 */
package com.alsario.tvv3.data.local;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LibraryItemStore store;

    public FetchContinuation(LibraryItemStore libraryItemStore, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.store = libraryItemStore;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.store.fetch(0, this);
    }
}
