/*
 * Stands in for androidx.compose.runtime.DisposableEffectScope under the project's name;
 * b1.m0_2 (the scope a DisposableEffect gets) implements it.
 */
package app.slots;

public interface CleanupScope {
}
