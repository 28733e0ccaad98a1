/*
 * The launched effect that makes an animatable follow a target state (kind 11: the animated
 * magnifier position of ComposeLambda2's kind 9): every new target value the state takes is
 * animated to, a newer target taking over from a running animation.
 */
package motion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ColorAnimationEffect(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val animatable: s.c_2<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val state = target as State<Any?>
        val anim = animatable.animatable as Animatable<Any?, AnimationVector>
        snapshotFlow { state.value }.collect { value ->
            scope.launch { anim.animateTo(value) }
        }
        return Unit
    }
}
