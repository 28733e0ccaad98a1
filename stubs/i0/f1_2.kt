/*
 * Stands in for foundation's text-cursor constants (internal to the library) under their
 * shortened name: a is DefaultCursorThickness, the library's 2 dp, as the float a draw scope turns
 * into pixels. Plain.
 */
package i0

object f1_2 {
    @JvmField val a: Float = 2f
}
