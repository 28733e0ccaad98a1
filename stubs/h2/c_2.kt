/*
 * Stands in for androidx.compose.ui.input.key's functions under one shortened class: Key(keyCode)
 * (a, packed), KeyEvent.key (b), KeyEvent.type (c, 1 KeyUp, 2 KeyDown), Modifier.onKeyEvent (d)
 * and Modifier.onPreviewKeyEvent (e). The project's handlers receive the event as h2.b_2.
 */
package h2

import android.view.KeyEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import p1.r_2
import p1.real
import p1.ref

object c_2 {
    @JvmStatic fun a(keyCode: Int): Long = Key(keyCode).keyCode
    @JvmStatic fun b(event: KeyEvent): Long = androidx.compose.ui.input.key.KeyEvent(event).key.keyCode
    @JvmStatic fun c(event: KeyEvent): Int = when (androidx.compose.ui.input.key.KeyEvent(event).type) {
        KeyEventType.KeyUp -> 1
        KeyEventType.KeyDown -> 2
        else -> 0
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun d(m: Modifier?, handler: Function1<*, *>): r_2 =
        m.real().onKeyEvent { p1.Fn.call1(handler, b_2(it.nativeKeyEvent)) == true }.ref()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun e(m: Modifier?, handler: Function1<*, *>): r_2 =
        m.real().onPreviewKeyEvent { p1.Fn.call1(handler, b_2(it.nativeKeyEvent)) == true }.ref()
}
