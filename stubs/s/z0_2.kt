/*
 * Stands in for androidx.compose.animation.core.SeekableTransitionState's internals (shortened
 * name) as its target-observer reads them: l the observed block, o its mutex, g the current
 * state, i_3 the value the composed transition took, n a waiting continuation. Plain: the library
 * keeps these private. As the merged seek task (app.detail.CoroutineTask2 kind 25) reads them: h
 * the target shown, m the fraction, q the last frame time (Long.MIN_VALUE: none yet), t the frame
 * callback, k the total duration (ns), s_3 the running animation; V0 sets the fraction, I0 the
 * state the transition seeks from, Q0 and the companion's M0/N0/O0/P0 are the library's
 * bookkeeping steps (plain: they record nothing); w and x are the zero and target velocities.
 */
package s

import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex

class z0_2(initial: Any?) {
    @JvmField val l: () -> Unit = {}
    @JvmField val o: Mutex = Mutex()
    @JvmField val g = androidx.compose.runtime.mutableStateOf(initial)
    @JvmField var i_3: Any? = initial
    @JvmField var n: Continuation<Any?>? = null
    @JvmField val h = androidx.compose.runtime.mutableStateOf(initial)
    @JvmField val m: Fraction = Fraction()
    @JvmField var q: Long = Long.MIN_VALUE
    @JvmField val t: (Long) -> Unit = { frameTime -> q = frameTime }
    @JvmField var k: Long = 0L
    @JvmField var s_3: r0_2? = null
    @JvmField var seekFrom: Any? = null

    fun V0(fraction: Float) {
        m.value = fraction
    }

    fun I0(state: Any?) {
        seekFrom = state
    }

    fun Q0() {
        q = Long.MIN_VALUE
    }

    /** The seek fraction; e() reads it. */
    class Fraction {
        @JvmField var value: Float = 0f

        fun e(): Float = value
    }

    companion object {
        @JvmField val w: l_2 = l_2(0f)
        @JvmField val x: l_2 = l_2(1f)

        @JvmStatic fun M0(state: z0_2) {}

        @JvmStatic fun N0(state: z0_2) {}

        @JvmStatic fun O0(state: z0_2) {}

        @JvmStatic fun P0(state: z0_2) {}
    }
}
