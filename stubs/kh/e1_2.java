// Stands in for kotlinx.coroutines.flow.MutableStateFlow (shortened name used by the code, which
// names compareAndSet i). of() hands a library state flow over under this name; every call is
// passed on to it.
package kh;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public interface e1_2 extends MutableStateFlow<Object> {
    /** Declared once, raw, so that Flow's and SharedFlow's collect() meet in one method. */
    @Override
    @SuppressWarnings("rawtypes")
    Object collect(FlowCollector collector, Continuation continuation);

    default boolean i(Object expect, Object update) {
        return compareAndSet(expect, update);
    }

    @SuppressWarnings("unchecked")
    static e1_2 of(MutableStateFlow<?> delegate) {
        if (delegate instanceof e1_2) return (e1_2) delegate;
        MutableStateFlow<Object> flow = (MutableStateFlow<Object>) delegate;
        return new e1_2() {
            @Override public Object getValue() { return flow.getValue(); }
            @Override public void setValue(Object value) { flow.setValue(value); }
            @Override public boolean compareAndSet(Object expect, Object update) { return flow.compareAndSet(expect, update); }
            @Override public List<Object> getReplayCache() { return flow.getReplayCache(); }
            @SuppressWarnings({"unchecked", "rawtypes"}) @Override public Object collect(FlowCollector collector, Continuation continuation) { return flow.collect(collector, continuation); }
            @Override public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) { return flow.emit(value, continuation); }
            @Override public boolean tryEmit(Object value) { return flow.tryEmit(value); }
            @Override public StateFlow<Integer> getSubscriptionCount() { return flow.getSubscriptionCount(); }
            @Override public void resetReplayCache() { flow.resetReplayCache(); }
            @Override public String toString() { return flow.toString(); }
        };
    }
}
