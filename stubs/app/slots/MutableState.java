/*
 * Stands in for androidx.compose.runtime.MutableState under the project's package; the same
 * states as b1.d1_2 (b1.m1_2 objects).
 */
package app.slots;

public interface MutableState<T> extends d1_2<T>, State<T> {
}
