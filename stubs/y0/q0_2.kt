/*
 * Stands in for material3's OutlinedTextField file class (OutlinedTextFieldKt) under its shortened
 * name: a is its OutlinedTextFieldInnerPadding, the gap kept on each side of the label cutout (the
 * library's value, 4.dp, as a float; the library's constant is internal).
 */
package y0

object q0_2 {
    @JvmField val a: Float = 4f
}
