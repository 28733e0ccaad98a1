/*
 * Stands in for androidx.compose.ui.graphics.Outline.Rounded under its shortened name: f is its
 * rounded rectangle.
 */
package w1

class k0_2(@JvmField val f: v1.c_2)
