/*
 * Stands in for androidx.compose.runtime.State under the project's package (same states as
 * b1.f3_2).
 */
package app.slots;

public interface f3_2<T> extends b1.f3_2<T> {
}
