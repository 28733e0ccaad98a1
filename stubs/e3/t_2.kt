/*
 * Stands in for androidx.compose.ui.text.font.FontWeight under its shortened name: holds the
 * library's FontWeight; the companion constants are FontWeight.Normal (j), Medium (k),
 * SemiBold (l) and Bold (m).
 */
package e3

import androidx.compose.ui.text.font.FontWeight

class t_2(weight: Int) {
    @JvmField val weight: FontWeight = FontWeight(weight)
    override fun equals(other: Any?): Boolean = other is t_2 && other.weight == weight
    override fun hashCode(): Int = weight.hashCode()

    companion object {
        @JvmField val j = t_2(400)
        @JvmField val k = t_2(500)
        @JvmField val l = t_2(600)
        @JvmField val m = t_2(700)
    }
}
