/*
 * The remote's confirm keys: DPAD centre, Enter and the numeric pad's Enter.
 */
package app.profile2

import android.view.KeyEvent

fun isConfirmKey(keyCode: Int): Boolean =
    keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER ||
        keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
