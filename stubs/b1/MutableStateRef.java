/*
 * Part of the stand-in for androidx.compose.runtime.MutableState (b1.d1_2.of): holds a
 * MutableState the runtime made and hands reads and writes on to it.
 */
package b1;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class MutableStateRef<T> implements app.slots.m1_2<T> {
    final MutableState<T> state;

    MutableStateRef(MutableState<T> state) {
        this.state = state;
    }

    @Override public T getValue() { return state.getValue(); }
    @Override public void setValue(T value) { state.setValue(value); }
    @Override public T component1() { return state.getValue(); }
    @Override public Function1<T, Unit> component2() { return state.component2(); }
    @Override public boolean equals(Object o) { return o instanceof MutableStateRef && ((MutableStateRef<?>) o).state == state; }
    @Override public int hashCode() { return state.hashCode(); }
    @Override public String toString() { return state.toString(); }
}
