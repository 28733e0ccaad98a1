/*
 * Stands in for androidx.compose.ui.graphics.drawscope.Fill under its shortened name: a is the
 * library's Fill.
 */
package y1

import androidx.compose.ui.graphics.drawscope.Fill

object g_2 {
    @JvmField val a: e_2 = Fill
}
