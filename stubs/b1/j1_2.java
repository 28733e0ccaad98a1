/*
 * Stands in for androidx.compose.runtime.ParcelableSnapshotMutableIntState (mutableIntStateOf):
 * holds the runtime's own int state and hands reads and writes to it.
 */
package b1;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class j1_2 implements app.slots.j1_2, app.slots.Counter {
    final MutableIntState state;

    public j1_2(int value) {
        state = SnapshotIntStateKt.mutableIntStateOf(value);
    }

    /** getIntValue */
    public int e() { return state.getIntValue(); }
    /** setIntValue */
    public void g(int value) { state.setIntValue(value); }
    @Override public int getIntValue() { return state.getIntValue(); }
    @Override public void setIntValue(int value) { state.setIntValue(value); }
    @Override public Integer getValue() { return state.getIntValue(); }
    @Override public void setValue(Integer value) { state.setIntValue(value); }
    @Override public Integer component1() { return state.getIntValue(); }
    @Override public Function1<Integer, Unit> component2() { return state.component2(); }
    @Override public String toString() { return state.toString(); }
}
