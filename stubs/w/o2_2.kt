/*
 * Stands in for foundation's NoPressGesture (TapGestureDetector.kt, private in the library; the
 * shortened name the code calls): the press handler detectTapGestures takes by default, which
 * does nothing.
 */
package w

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

object o2_2 {
    @JvmField
    val a: suspend PressGestureScope.(Offset) -> Unit = {}
}
