/*
 * Wraps a source Flow so that each of its values passes through a MappingCollector tied to a
 * PreferencesStore before it reaches the downstream collector. variant picks the mapping. A
 * variant of 0 reaches the collector unchanged, and every other value becomes 1.
 */
package com.alsario.tvv3.data.local;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow {
    // Selects which mapping the collector applies.
    public final int variant;
    public final Flow source;
    public final PreferencesStore store;

    public TransformingFlow(Flow flowSource2, PreferencesStore preferencesStore, int i2) {
        this.variant = i2;
        this.source = flowSource2;
        this.store = preferencesStore;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int i2 = this.variant;
        PreferencesStore preferencesStore = this.store;
        switch (i2) {
            case 0:
                Object collect = this.source.collect(new MappingCollector(flowCollector, preferencesStore, 0), continuation);
                // COROUTINE_SUSPENDED is passed back so the caller suspends as well. Any other
                // finish of the source is reported as Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                Object collect2 = this.source.collect(new MappingCollector(flowCollector, preferencesStore, 1), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
        }
    }
}
