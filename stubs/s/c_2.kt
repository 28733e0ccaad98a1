/*
 * Stands in for androidx.compose.animation.core.Animatable under its shortened name: holds the
 * library's Animatable; d() is its current value, c its state (the library's internal
 * AnimationState, read through asState()). The four-argument constructor is the compiled call
 * Animatable(initialValue, typeConverter, visibilityThreshold) with its default mask (the label
 * keeps its default).
 */
package s

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.State

class c_2<T, V : AnimationVector>(@JvmField val animatable: Animatable<T, V>) {
    fun d(): T = animatable.value
    @Suppress("UNUSED_PARAMETER")
    constructor(initialValue: T, typeConverter: TwoWayConverter<T, V>, visibilityThreshold: T?, defaults: Int) :
        this(Animatable(initialValue, typeConverter, visibilityThreshold))

    val c: State<T> get() = animatable.asState()
}
