/*
 * Stands in for androidx.compose.runtime.MutableState under the project's package (same states
 * as b1.d1_2).
 */
package app.slots;

public interface d1_2<T> extends b1.d1_2<T>, f3_2<T> {
}
