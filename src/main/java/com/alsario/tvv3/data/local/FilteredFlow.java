/*
 * Wraps a Flow so that every collector is passed through a BooleanPreferenceMapper tied to a
 * FeatureFlagsRepository. Kind selects the mapper variant. collect passes COROUTINE_SUSPENDED
 * through when the source suspends and otherwise reports Unit.
 */
package com.alsario.tvv3.data.local;

import ae.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import result.Unit;
import kotlin.coroutines.Continuation;

public final class FilteredFlow implements Flow {
    public final int kind;
    public final Flow source;
    public final FeatureFlagsRepository owner;
    
    public FilteredFlow(Flow source, FeatureFlagsRepository owner, int kind) {
        this.kind = kind;
        this.source = source;
        this.owner = owner;
    }
    
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                Object result = this.source.collect(new BooleanPreferenceMapper(collector, this.owner, 0), continuation);
                
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED) ? Unit.INSTANCE : result;
            }
            default: {
                // Any kind other than 0 builds variant 1, so only two distinct behaviors exist.
                // FeatureFlagsRepository uses exactly 0 and 1.
                Object result = this.source.collect(new BooleanPreferenceMapper(collector, this.owner, 1), continuation);
                
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED) ? Unit.INSTANCE : result;
            }
        }
    }
}
