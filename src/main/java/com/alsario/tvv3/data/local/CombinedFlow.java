/*
 * A Flow with two modes, chosen by which constructor built it. Mode 0 collects one source through
 * a SavedItemFlowMapper configured with two strings. Mode 1 merges two flows through a
 * three-argument suspend transform. In both modes collect passes COROUTINE_SUSPENDED up unchanged
 * and otherwise reports Unit.
 */
package com.alsario.tvv3.data.local;

import ae.CoroutineSingletons;
import be.SuspendLambda;
import java.io.Serializable;
import ke.Function3;
import kh.Flow;
import kh.FlowCollector;
import result.Unit;
import zd.Continuation;

public final class CombinedFlow implements Flow {
    public final int kind;
    public final Flow source;
    /**
     * other is a String in mode 0 and a Flow in mode 1, and function is a String or a
     * SuspendLambda in the same way. The casts in collect are only valid while kind matches the
     * constructor used.
     */
    public final Object other;
    public final Serializable function;
    
    public CombinedFlow(lh.j source, String other, String function) {
        this.kind = 0;
        this.source = source;
        this.other = other;
        this.function = function;
    }
    
    public CombinedFlow(Flow source, Flow other, Function3 function) {
        this.kind = 1;
        this.source = source;
        this.other = other;
        this.function = (SuspendLambda)function;
    }

    /**
     * Mode 1 over library flows and a library suspend transform, the form the Kotlin callers hand
     * over (ProfileViewModel, SyncCoroutine): each flow is collected through its own collect.
     */
    public CombinedFlow(kotlinx.coroutines.flow.Flow source, kotlinx.coroutines.flow.Flow other, kotlin.jvm.functions.Function3 function) {
        this.kind = 1;
        this.source = (collector, continuation) -> source.collect(collector, continuation);
        this.other = (Flow) (collector, continuation) -> other.collect(collector, continuation);
        this.function = (Serializable) function;
    }
    
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                Object result = this.source.collect(new SavedItemFlowMapper(collector, (String)this.other, (String)this.function, 0), continuation);
                
                // A finished result is collapsed to Unit. Only the suspension marker is passed
                // through, so the caller knows the collection has not completed yet.
                return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
            }
            default: {
                // Combines both flows through the suspend transform
                Flow[] flows = {this.source, (Flow)this.other};
                kh.i0_2 combiner = new kh.i0_2((kotlin.jvm.functions.Function3) this.function, null);
                Object result = lh.c_2.a(kh.k0_2.f, combiner, collector, continuation, flows);
                
                return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
            }
        }
    }
}
