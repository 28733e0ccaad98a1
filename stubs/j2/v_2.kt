/*
 * Stands in for androidx.compose.ui.input.pointer.PointerInputChange under its shortened name:
 * holds the library's change; c is its position (Offset's packed value), a() consume.
 */
package j2

import androidx.compose.ui.input.pointer.PointerInputChange

class v_2(@JvmField val change: PointerInputChange) {
    @JvmField val c: Long = change.position.packedValue
    fun a() = change.consume()
}
