/*
 * Saves the state of LibraryRepository.getPendingItems across a suspension, with the resume value
 * in result and the step in label. Resuming calls getPendingItems with 0 and this object, which
 * restores its progress.
 */
package com.alsario.tvv3.data.local;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LibraryRepository repository;

    public LoadContinuation(LibraryRepository libraryRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = libraryRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getPendingItems(0, this);
    }
}
