/*
 * Stands in for androidx.compose.runtime.ParcelableSnapshotMutableLongState (mutableLongStateOf):
 * holds the runtime's own long state and hands reads and writes to it.
 */
package b1;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotLongStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class k1_2 implements MutableLongState, app.slots.MutableState<Long> {
    final MutableLongState state;

    public k1_2(long value) {
        state = SnapshotLongStateKt.mutableLongStateOf(value);
    }

    /** getLongValue */
    public long e() { return state.getLongValue(); }
    /** setLongValue */
    public void g(long value) { state.setLongValue(value); }
    @Override public long getLongValue() { return state.getLongValue(); }
    @Override public void setLongValue(long value) { state.setLongValue(value); }
    @Override public Long getValue() { return state.getLongValue(); }
    @Override public void setValue(Long value) { state.setLongValue(value); }
    @Override public Long component1() { return state.getLongValue(); }
    @Override public Function1<Long, Unit> component2() { return state.component2(); }
    @Override public String toString() { return state.toString(); }
}
