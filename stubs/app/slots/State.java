/*
 * Stands in for androidx.compose.runtime.State under the project's package; the same states as
 * b1.f3_2.
 */
package app.slots;

public interface State<T> extends f3_2<T> {
}
