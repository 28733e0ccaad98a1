// Stands in for kotlinx.coroutines.flow.FlowKt (the members the code calls, under their
// shortened names): StateFlowKt.MutableStateFlow (c), collectLatest (h), debounce (k), distinctUntilChanged (l), ensureActive (o), transformLatest (u).
package kh;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class t0_2 {
    private t0_2() {
    }

    /** StateFlowKt.MutableStateFlow(initial), handed over as kh.e1_2 */
    public static e1_2 c(Object initial) {
        return e1_2.of(kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(initial));
    }

    /** FlowKt.collectLatest(flow, action) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object h(Flow flow, Function2 action, Continuation continuation) {
        return kotlinx.coroutines.flow.FlowKt.collectLatest(flow, action, continuation);
    }

    /** FlowKt.debounce(flow, timeoutMillis) */
    public static <T> Flow<T> k(Flow<? extends T> flow, long timeoutMillis) {
        return kotlinx.coroutines.flow.FlowKt.debounce(flow, timeoutMillis);
    }

    /** FlowKt.distinctUntilChanged(flow) */
    public static <T> Flow<T> l(Flow<? extends T> flow) {
        return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(flow);
    }

    /** FlowKt.ensureActive(collector) */
    public static void o(FlowCollector<?> collector) {
        kotlinx.coroutines.flow.FlowKt.ensureActive(collector);
    }

    /**
     * FlowKt.transformLatest(flow, transform); transform is a suspend lambda of
     * (FlowCollector, value), which the JVM sees as the Function3 the library takes.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Flow<Object> u(Flow<?> flow, Object transform) {
        return kotlinx.coroutines.flow.FlowKt.transformLatest(flow, (kotlin.jvm.functions.Function3) transform);
    }
}
