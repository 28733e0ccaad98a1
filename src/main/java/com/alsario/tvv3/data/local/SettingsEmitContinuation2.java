/*
 * Saves the state needed to resume an EnumPreferenceMapper.emit call after suspension: the
 * delivered result, the label, and the mapper to call back.
 */
package com.alsario.tvv3.data.local;

import be.ContinuationImpl;
import zd.Continuation;

// class kotlin.coroutines.jvm.internal.ContinuationImpl
final public class SettingsEmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final EnumPreferenceMapper owner;

    public SettingsEmitContinuation2(EnumPreferenceMapper owner, Continuation c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on the label marks a resumption. Null stands in for the value because this
        // object carries what emit needs.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
