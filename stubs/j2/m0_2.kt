/*
 * Stands in for androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt under its
 * shortened name: a(modifier, key1, block) is Modifier.pointerInput(key1, block).
 */
package j2

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import p1.real
import p1.ref

object m0_2 {
    @JvmStatic fun a(modifier: Modifier?, key1: Any?, block: PointerInputEventHandler): p1.r_2 =
        modifier.real().pointerInput(key1, block).ref()
}
