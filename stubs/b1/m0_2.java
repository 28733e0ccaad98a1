/*
 * Stands in for androidx.compose.runtime.DisposableEffectScope: wraps the scope the runtime hands
 * a DisposableEffect (see b1.v_2.e).
 */
package b1;

import androidx.compose.runtime.DisposableEffectScope;

public final class m0_2 implements app.slots.CleanupScope {
    public final DisposableEffectScope scope;

    public m0_2(DisposableEffectScope scope) {
        this.scope = scope;
    }
}
