/*
 * Stands in for androidx.compose.runtime.CompositionLocalMap under the project's name s1_2
 * (the composer's current locals, b1.s1_2, which implements it).
 */
package app.slots;

public interface s1_2 extends androidx.compose.runtime.CompositionLocalMap {
}
