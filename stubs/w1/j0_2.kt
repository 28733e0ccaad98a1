/*
 * Stands in for androidx.compose.ui.graphics.Outline.Rectangle under its shortened name: f is its
 * rectangle.
 */
package w1

class j0_2(@JvmField val f: v1.b_2)
