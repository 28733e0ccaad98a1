/*
 * Stands in for androidx.compose.runtime.ParcelableSnapshotMutableIntState under the project's
 * package; b1.j1_2 (mutableIntStateOf) implements it.
 */
package app.slots;

public interface j1_2 extends androidx.compose.runtime.MutableIntState, MutableState<Integer> {
}
