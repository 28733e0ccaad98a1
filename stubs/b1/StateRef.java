/*
 * Part of the stand-ins for androidx.compose.runtime.State / DerivedState (b1.f3_2, b1.j0_2):
 * holds a State the runtime made and hands every read on to it.
 */
package b1;

import androidx.compose.runtime.State;

final class StateRef<T> implements j0_2<T>, app.slots.State<T> {
    final State<T> state;

    StateRef(State<T> state) {
        this.state = state;
    }

    @Override public T getValue() { return state.getValue(); }
    @Override public boolean equals(Object o) { return o instanceof StateRef && ((StateRef<?>) o).state == state; }
    @Override public int hashCode() { return state.hashCode(); }
    @Override public String toString() { return state.toString(); }
}
