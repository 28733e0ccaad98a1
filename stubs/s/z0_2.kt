/*
 * Stands in for androidx.compose.animation.core.SeekableTransitionState's internals (shortened
 * name) as its target-observer reads them: l the observed block, o its mutex, g the current
 * state, i_3 the value the composed transition took, n a waiting continuation; k the total
 * duration, s_3 the current seek animation, R0/U0 its end-all and seek-to-fraction steps (as the
 * duration observer, MetaPreviewDispatcher kind 13, reads them). Plain: the library keeps these
 * private.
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

    /** totalDurationNanos, which the observed block recalculates */
    @JvmField var k: Long = 0L

    /** currentAnimation (null while none runs) */
    @JvmField var s_3: SeekingAnimation? = null

    /** endAllAnimations: the library's private step; plain here (no animation runs in this holder). */
    fun R0() {}

    /** seekToFraction: the library's private step; plain here (no transition is composed in this holder). */
    fun U0() {}

    /**
     * A running seek animation: a its progress, b its initial velocity (null when none), e its
     * start vector (a(index) a component), g its duration, h its animation spec's duration (nanos).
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
}
