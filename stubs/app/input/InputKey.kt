/*
 * Stands in for androidx.compose.ui.input.key.Key (the value class over a packed key code) as the
 * compiled key handlers hold it boxed: matches is Key's equality.
 */
package app.input

import androidx.compose.ui.input.key.Key

class InputKey(val key: Key) {
    fun matches(other: InputKey): Boolean = key == other.key

    override fun equals(other: Any?): Boolean = other is InputKey && other.key == key
    override fun hashCode(): Int = key.hashCode()
    override fun toString(): String = key.toString()
}
