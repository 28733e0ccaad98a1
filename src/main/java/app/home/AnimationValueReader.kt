/*
 * Reads an animation's current value when called (kind 5: the animated magnifier position that
 * ComposeLambda2's kind 9 hands to its modifier factory), so the value is read where it is used.
 */
package app.home

import androidx.compose.runtime.State

class AnimationValueReader(@JvmField val state: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (state as State<*>).value
}
