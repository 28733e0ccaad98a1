/*
 * Stands in for androidx.compose.ui.input.key's functions as the compiled key handlers call them:
 * Key(nativeKeyCode) (keyCodeToButton, keyFromCode) and KeyEvent.type (eventType: 1 KeyUp, 2
 * KeyDown, 0 otherwise, as h2.c_2.c gives it).
 */
package app.input

import android.view.KeyEvent
import androidx.compose.ui.input.key.Key

object ClickModifiers {
    @JvmStatic fun keyCodeToButton(keyCode: Int): InputKey = InputKey(Key(keyCode))

    @JvmStatic fun keyFromCode(keyCode: Int): InputKey = InputKey(Key(keyCode))

    @JvmStatic fun eventType(event: KeyEvent): Int = h2.c_2.c(event)
}
