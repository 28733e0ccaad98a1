/*
 * Stands in for androidx.compose.animation.core.SeekableTransitionState's internals (shortened
 * name) as its target-observer reads them: l the observed block, o its mutex, g the current
 * state, i_3 the value the composed transition took, n a waiting continuation; k the total
 * duration, s_3 the current seek animation (s.r0_2), R0/U0 its end-all and seek-to-fraction steps
 * (as the duration observer, MetaPreviewDispatcher kind 13, reads them). As the merged seek task
 * (app.detail.CoroutineTask2 kind 25) reads them: h the target shown, m the fraction, q the last
 * frame time (Long.MIN_VALUE: none yet), t the frame callback; V0 sets the fraction, I0 the state
 * the transition seeks from, Q0 and the companion's M0/N0/O0/P0 are the library's bookkeeping
 * steps (plain: they record nothing); w and x are the zero and target velocities. Plain: the
 * library keeps these private.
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
    @JvmField var seekFrom: Any? = null

    /** totalDurationNanos, which the observed block recalculates */
    @JvmField var k: Long = 0L

    /** currentAnimation (null while none runs): the library's SeekingAnimation, s.r0_2 */
    @JvmField var s_3: r0_2? = null

    /** endAllAnimations: the library's private step; plain here (no animation runs in this holder). */
    fun R0() {}

    /** seekToFraction: the library's private step; plain here (no transition is composed in this holder). */
    fun U0() {}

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

    /**
     * A running seek animation as the duration observer first named it: a its progress, b its
     * spec (null when none), e its start vector (a(index) a component), g its duration, h its
     * spec's duration (nanos). s_3 holds the same animation as s.r0_2.
     */
    class SeekingAnimation(@JvmField val e: StartVector) {
        @JvmField var a: Long = 0L
        @JvmField var b: Any? = null
        @JvmField var g: Long = 0L
        @JvmField var h: Long = 0L
    }

    /** The start vector of a seek animation: a(index) its component. */
    fun interface StartVector {
        fun a(index: Int): Float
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
