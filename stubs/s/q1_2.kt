/*
 * Stands in for androidx.compose.animation.core.Transition under its shortened name, as the
 * compiled transition effects read it: j its child transitions, i its animation states (both
 * internal to the library; the same lists that app.coil.fetch.AnimatableValue holds).
 */
package s

import app.coil.fetch.AnimatableValue
import app.coil.fetch.FetchKey

class q1_2<S> : AnimatableValue() {
    @JvmField val j: MutableList<AnimatableValue> = animations
    @JvmField val i: MutableList<FetchKey> = keys

    /** The target a seek moves the transition to (q) and its play time in ns (o). */
    @JvmField var seekTarget: Any? = null
    @JvmField var playTimeNanos: Long = 0L

    fun q(target: Any?) {
        seekTarget = target
    }

    fun o(playTime: Long) {
        playTimeNanos = playTime
    }

    /**
     * Its transition state (a, whose z0() is the current state) and its target state (d), as
     * AnimatedVisibility's dispose check reads them (SavedItemFlowMapper's last mode). Plain: the
     * library builds these itself.
     */
    @JvmField val a: CurrentState = CurrentState()
    @JvmField val d: androidx.compose.runtime.MutableState<S?> = androidx.compose.runtime.mutableStateOf(null)

    /** The transition state's current state (z0()). */
    class CurrentState {
        @JvmField var current: Any? = null

        fun z0(): Any? = current
    }
}
