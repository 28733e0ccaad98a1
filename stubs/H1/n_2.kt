/*
 * Stands in for androidx.core.text.TextDirectionHeuristicsCompat's direction heuristic (its
 * TextDirectionHeuristicInternal, private to the library) under its shortened name, made from an
 * algorithm and the default direction: with no algorithm it is the library's LTR or RTL, with one
 * (the first-strong algorithm the callers pass) its FIRSTSTRONG_LTR or FIRSTSTRONG_RTL. d(text, length)
 * is isRtl over the first length characters.
 */
package H1

import androidx.core.text.TextDirectionHeuristicCompat
import androidx.core.text.TextDirectionHeuristicsCompat

class n_2(algorithm: Any?, defaultIsRtl: Boolean) : TextDirectionHeuristicCompat {
    private val heuristic: TextDirectionHeuristicCompat = when {
        algorithm == null -> if (defaultIsRtl) TextDirectionHeuristicsCompat.RTL else TextDirectionHeuristicsCompat.LTR
        else -> if (defaultIsRtl) TextDirectionHeuristicsCompat.FIRSTSTRONG_RTL else TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR
    }

    fun d(text: CharSequence, length: Int): Boolean = heuristic.isRtl(text, 0, length)

    override fun isRtl(array: CharArray, start: Int, count: Int): Boolean = heuristic.isRtl(array, start, count)

    override fun isRtl(cs: CharSequence, start: Int, count: Int): Boolean = heuristic.isRtl(cs, start, count)
}
