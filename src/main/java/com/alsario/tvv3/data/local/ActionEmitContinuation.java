/*
 * Holds the resume state of a suspended BooleanPreferenceMapper.emit call: the delivered result,
 * the step label, and the mapper that must be re-entered.
 */
package com.alsario.tvv3.data.local;

import be.ContinuationImpl;
import zd.Continuation;

// class kotlin.coroutines.jvm.internal.ContinuationImpl
final public class ActionEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BooleanPreferenceMapper owner;

    public ActionEmitContinuation(BooleanPreferenceMapper owner, Continuation c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption. The value argument is null because the
        // continuation keeps the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
