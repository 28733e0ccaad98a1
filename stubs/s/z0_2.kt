/*
 * Stands in for androidx.compose.animation.core.SeekableTransitionState's internals (shortened
 * name) as its target-observer reads them: l the observed block, o its mutex, g the current
 * state, i_3 the value the composed transition took, n a waiting continuation. Plain: the library
 * keeps these private.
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
}
