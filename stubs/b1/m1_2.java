/*
 * Stands in for androidx.compose.runtime.ParcelableSnapshotMutableState (what mutableStateOf
 * makes): holds the runtime's own mutableStateOf(value, policy) state and hands reads and writes
 * to it, so snapshots and recomposition see them.
 */
package b1;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class m1_2<T> implements app.slots.m1_2<T> {
    final MutableState<T> state;

    public m1_2(T value, SnapshotMutationPolicy<T> policy) {
        state = SnapshotStateKt.mutableStateOf(value, policy);
    }

    @Override public T getValue() { return state.getValue(); }
    @Override public void setValue(T value) { state.setValue(value); }
    @Override public T component1() { return state.getValue(); }
    @Override public Function1<T, Unit> component2() { return state.component2(); }
    @Override public String toString() { return state.toString(); }
}
