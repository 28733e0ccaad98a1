/*
 * Stands in for androidx.compose.ui.text.input.OffsetMapping under its shortened name: n is
 * originalToTransformed.
 */
package f3

fun interface r_2 {
    fun n(offset: Int): Int
}
