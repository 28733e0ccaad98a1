/*
 * Holds the suspended state of DataStoreProvider.removeProfileStores. An int, a string and an
 * iterator are kept here across suspensions, while result and label carry the resumed value and
 * the step to continue from.
 */
package com.alsario.tvv3.data.local;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagingLoadContinuation extends ContinuationImpl
{
    public int savedInt;
    public String savedString;
    public Iterator savedIterator;
    public Object result;
    public int label;
    public final DataStoreProvider provider;
    
    public PagingLoadContinuation(DataStoreProvider dataStoreProvider, final ContinuationImpl continuation) {
        super(continuation);
        this.provider = dataStoreProvider;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks this object as a resumption, so the re-entered call continues
        // from label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.provider.removeProfileStores(0, this);
    }
}
