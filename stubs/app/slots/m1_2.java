/*
 * Stands in for androidx.compose.runtime.ParcelableSnapshotMutableState under the project's
 * package; b1.m1_2 (mutableStateOf) implements it.
 */
package app.slots;

public interface m1_2<T> extends MutableState<T> {
}
