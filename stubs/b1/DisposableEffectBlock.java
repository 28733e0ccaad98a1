/*
 * Part of the stand-in b1.v_2 (DisposableEffect): hands the effect the runtime's
 * DisposableEffectScope as b1.m0_2 and returns its DisposableEffectResult (b1.l0_2).
 */
package b1;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
final class DisposableEffectBlock implements Function1<DisposableEffectScope, DisposableEffectResult> {
    final Function1 effect;

    DisposableEffectBlock(Function1 effect) {
        this.effect = effect;
    }

    @Override
    public DisposableEffectResult invoke(DisposableEffectScope scope) {
        return (DisposableEffectResult) effect.invoke(new m0_2(scope));
    }
}
