/*
 * Stands in for androidx.compose.animation.core.Animatable under its shortened name: holds the
 * library's Animatable; d() is its current value.
 */
package s

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector

class c_2<T, V : AnimationVector>(@JvmField val animatable: Animatable<T, V>) {
    fun d(): T = animatable.value
}
