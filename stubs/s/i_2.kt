/*
 * Stands in for androidx.compose.animation.core.AnimationScope under its shortened name (the
 * scope an animate block runs in): e is the animated value as a state, a() cancelAnimation.
 */
package s

import androidx.compose.runtime.State

interface i_2 {
    val e: State<*>

    fun a()
}
