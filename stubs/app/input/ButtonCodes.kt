/*
 * Stands in for androidx.compose.ui.input.key.Key's companion constants the compiled key handlers
 * compare with: the D-pad, select, enter and back keys, each the library's own Key.
 */
package app.input

import androidx.compose.ui.input.key.Key

object ButtonCodes {
    @JvmField val up = InputKey(Key.DirectionUp)
    @JvmField val down = InputKey(Key.DirectionDown)
    @JvmField val left = InputKey(Key.DirectionLeft)
    @JvmField val right = InputKey(Key.DirectionRight)
    @JvmField val center = InputKey(Key.DirectionCenter)
    @JvmField val enter = InputKey(Key.Enter)
    @JvmField val numPadEnter = InputKey(Key.NumPadEnter)
    @JvmField val back = InputKey(Key.Back)
}
