/*
 * Flow that collects its source through a WatchedItemFlowMapper built around the downstream
 * collector, the stored title and a variant number. The source only ever emits into that mapper
 * and never directly to the downstream collector.
 */
package app.detail;

import coroutines.Continuation;
import flow.FlowCollector;
import flow.FlowSource2;
import flow.source.SourceFlow;
import intrinsics.CoroutineSingletons;
import result.Unit;

public final class TitleFilteredFlow implements FlowSource2 {
    public final int $variant;
    public final FlowSource2 $source;
    public final String $title;

    public TitleFilteredFlow(SourceFlow source, String title, int variant) {
        this.$variant = variant;
        this.$source = source;
        this.$title = title;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Each branch builds a new mapper for every collect call, with mode 0, 1, or 2 for any
        // other variant. If the source suspends, the suspension marker is returned as is;
        // otherwise completion yields Unit.
        switch (this.$variant) {
            case 0:
                WatchedItemFlowMapper watchedItemFlowMapper = new WatchedItemFlowMapper(flowCollector, this.$title, 0);
                Object collect = this.$source.collect(watchedItemFlowMapper, continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                WatchedItemFlowMapper watchedItemFlowMapper2 = new WatchedItemFlowMapper(flowCollector, this.$title, 1);
                Object collect2 = this.$source.collect(watchedItemFlowMapper2, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            default:
                WatchedItemFlowMapper watchedItemFlowMapper3 = new WatchedItemFlowMapper(flowCollector, this.$title, 2);
                Object collect3 = this.$source.collect(watchedItemFlowMapper3, continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
        }
    }
}
