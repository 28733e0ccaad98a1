/*
 * Stands in for androidx.compose.runtime.DisposableEffectResult under the project's name
 * (run = dispose).
 */
package app.slots;

public interface CleanupHandler extends androidx.compose.runtime.DisposableEffectResult {
    void run();

    @Override
    default void dispose() {
        run();
    }
}
