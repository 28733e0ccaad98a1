/*
 * Stands in for androidx.compose.ui.graphics' ColorKt.Color(long) and RectangleShapeKt's
 * RectangleShape under the names the compiled callers use (package colors): Color gives the packed
 * value of the library's Color for an ARGB long; RectangleShape is the library's shape.
 */
package colors

import androidx.compose.ui.graphics.Shape

object ColorKt {
    @JvmStatic fun Color(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

    @JvmField val RectangleShape: Shape = androidx.compose.ui.graphics.RectangleShape
}
