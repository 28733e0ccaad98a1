/*
 * Stands in for a shrinker-merged Compose effect lambda class under its shortened name (the
 * constructor's last argument picks the body). Kind 24 is the DisposableEffect block of
 * foundation's tap-and-press text-field modifier: when it leaves the composition, a press still
 * held in the press state is cancelled on the interaction source (PressInteraction.Cancel) and the
 * state cleared. It receives the DisposableEffectScope as b1.m0_2 and returns the result as b1.l0_2.
 */
package a0

import androidx.compose.foundation.interaction.PressInteraction

class h1_2(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        if (kind != 24) throw IllegalArgumentException("a0.h1_2 kind $kind")
        val pressState = first as b1.d1_2<Any?>
        val source = second as y.k_2
        return object : b1.l0_2 {
            override fun a() {
                val press = pressState.value as PressInteraction.Press?
                if (press != null) {
                    source.b(PressInteraction.Cancel(press))
                    pressState.value = null
                }
            }
        }
    }
}
