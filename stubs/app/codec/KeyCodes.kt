/*
 * Stands in for androidx.compose.ui.input.key's Key(nativeKeyCode) (keyOf) and KeyEvent.type
 * (typeOf: 1 KeyUp, 2 KeyDown, 0 otherwise) under the names the player's key handlers call.
 */
package app.codec

import android.view.KeyEvent
import androidx.compose.ui.input.key.Key
import app.input.InputKey

object KeyCodes {
    @JvmStatic fun keyOf(keyCode: Int): InputKey = InputKey(Key(keyCode))

    @JvmStatic fun typeOf(event: KeyEvent): Int = h2.c_2.c(event)
}
