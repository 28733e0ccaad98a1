/*
 * Stands in for androidx.compose.runtime.CompositionLocalMap under the project's name ComposeApplier
 * (the composer's current locals, b1.s1_2, which implements it).
 */
package app.slots;

public interface ComposeApplier extends androidx.compose.runtime.CompositionLocalMap {
}
