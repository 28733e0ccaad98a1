/*
 * Stands in for androidx.compose.ui.input.key.Key (the value class, packed as its Long key code)
 * under its shortened name: equals-impl0 (a) and the companion's keys the code compares with,
 * named in the library's declaration order: DirectionDown (e), DirectionLeft (f), DirectionRight
 * (g), DirectionCenter (h), Enter (r), NumPadEnter (E). Each is the library's own key code.
 */
package h2

import androidx.compose.ui.input.key.Key

object a_2 {
    @JvmField val e: Long = Key.DirectionDown.keyCode
    @JvmField val f: Long = Key.DirectionLeft.keyCode
    @JvmField val g: Long = Key.DirectionRight.keyCode
    @JvmField val h: Long = Key.DirectionCenter.keyCode
    @JvmField val r: Long = Key.Enter.keyCode
    @JvmField val E: Long = Key.NumPadEnter.keyCode

    /** Key.equals-impl0: the same key. */
    @JvmStatic fun a(key: Long, other: Long): Boolean = Key(key) == Key(other)
}
