/*
 * Stands in for androidx.compose.ui.graphics.Outline.Generic under its shortened name: f is its
 * path.
 */
package w1

class i0_2(@JvmField val f: j)
