/*
 * Stands in for androidx.compose.animation.core.Transition as the compiled transition cleanups
 * read it (CleanupAction 20-22): its child transitions (animations) and animation states (keys),
 * which the library keeps internal. s.q1_2, the shortened name the effects use, is this type.
 */
package app.coil.fetch

open class AnimatableValue {
    @JvmField val animations: MutableList<AnimatableValue> = mutableListOf()
    @JvmField val keys: MutableList<FetchKey> = mutableListOf()
}
