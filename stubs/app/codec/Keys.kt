/*
 * Stands in for androidx.compose.ui.input.key.Key's companion constants and Key equality (matches)
 * under the names the player's key handlers call; each constant is the library's own Key.
 */
package app.codec

import androidx.compose.ui.input.key.Key
import app.input.InputKey

object Keys {
    @JvmField val directionUp = InputKey(Key.DirectionUp)
    @JvmField val directionDown = InputKey(Key.DirectionDown)
    @JvmField val directionLeft = InputKey(Key.DirectionLeft)
    @JvmField val directionRight = InputKey(Key.DirectionRight)
    @JvmField val directionCenter = InputKey(Key.DirectionCenter)
    @JvmField val enter = InputKey(Key.Enter)

    @JvmStatic fun matches(key: InputKey, other: InputKey): Boolean = key.matches(other)
}
