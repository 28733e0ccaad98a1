/*
 * Wraps a Flow so that each collector passes through a FilteringCollector tied to a
 * ProfileLockStore. Kind selects one of four collector variants, 0 to 3. Every branch returns
 * COROUTINE_SUSPENDED when the source suspends and Unit when collection completes.
 */
package com.alsario.tvv3.data.local;

import ae.CoroutineSingletons;
import kh.Flow;
import kh.FlowCollector;
import result.Unit;
import zd.Continuation;

public final class TransformedFlow implements Flow {
    public final int kind;
    public final Flow source;
    public final ProfileLockStore owner;
    
    public TransformedFlow(Flow source, ProfileLockStore owner, int kind) {
        this.kind = kind;
        this.source = source;
        this.owner = owner;
    }
    
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Kinds 0, 1 and 2 select their own variant. Any other value, including negatives, falls
        // to the default and builds variant 3; for example, kind 7 behaves exactly like kind 3.
        switch (this.kind) {
            case 0: {
                Object result = this.source.collect(new FilteringCollector(collector, this.owner, 0), continuation);
                
                // Only the suspension marker passes through; any completed result is reported as
                // Unit.
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED) ? Unit.INSTANCE : result;
            }
            case 1: {
                Object result = this.source.collect(new FilteringCollector(collector, this.owner, 1), continuation);
                
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED) ? Unit.INSTANCE : result;
            }
            case 2: {
                Object result = this.source.collect(new FilteringCollector(collector, this.owner, 2), continuation);
                
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED) ? Unit.INSTANCE : result;
            }
            default: {
                Object result = this.source.collect(new FilteringCollector(collector, this.owner, 3), continuation);
                
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED) ? Unit.INSTANCE : result;
            }
        }
    }
}
