/*
 * Stands in for androidx.compose.ui.text.TextRange's static members under its shortened name, on a
 * packed range (start high, end low): the c property is the Companion, c(packed) getCollapsed-impl,
 * d getLength-impl, e getEnd-impl.
 */
package a3

import androidx.compose.ui.text.TextRange

object q0_2 {
    /** TextRange.Companion (this holder), as compiled code loads it before a range call. */
    val c: q0_2 get() = this
    private fun range(packed: Long) = TextRange((packed shr 32).toInt(), packed.toInt())
    @JvmStatic fun c(packed: Long): Boolean = range(packed).collapsed
    @JvmStatic fun d(packed: Long): Int = range(packed).length
    @JvmStatic fun e(packed: Long): Int = range(packed).end
}
