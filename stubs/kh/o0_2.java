// Stands in for kotlinx.coroutines.flow.ReadonlyStateFlow (shortened name used by the code): the
// read-only view FlowKt.asStateFlow gives of a MutableStateFlow; every call is passed on to it.
package kh;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class o0_2 implements StateFlow<Object> {
    private final StateFlow<Object> view;

    @SuppressWarnings("unchecked")
    public o0_2(MutableStateFlow<?> flow) {
        this.view = kotlinx.coroutines.flow.FlowKt.asStateFlow((MutableStateFlow<Object>) flow);
    }

    @Override public Object getValue() { return view.getValue(); }
    @Override public List<Object> getReplayCache() { return view.getReplayCache(); }
    @SuppressWarnings({"unchecked", "rawtypes"}) @Override public Object collect(FlowCollector collector, Continuation continuation) { return view.collect(collector, continuation); }
    @Override public String toString() { return view.toString(); }
}
