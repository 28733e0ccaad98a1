/*
 * Stands in for the Key constants and Key equality a compiled focus handler compares with: the key
 * that moves focus right (FocusDirection 4, the reverse step) and the one that moves it left
 * (FocusDirection 3, the forward step), each the library's own Key.
 */
package app.input

import androidx.compose.ui.input.key.Key

object RectCompat {
    @JvmField val reverseKey = InputKey(Key.DirectionRight)
    @JvmField val forwardKey = InputKey(Key.DirectionLeft)

    @JvmStatic fun matches(key: InputKey, other: InputKey): Boolean = key.matches(other)
}
