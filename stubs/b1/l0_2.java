/*
 * Stands in for androidx.compose.runtime.DisposableEffectResult (a = dispose).
 */
package b1;

import androidx.compose.runtime.DisposableEffectResult;

public interface l0_2 extends DisposableEffectResult {
    void a();

    @Override
    default void dispose() {
        a();
    }
}
