/*
 * Stands in for androidx.compose.ui.graphics.Brush under its shortened name (the library's type).
 */
package w1

typealias g0_2 = androidx.compose.ui.graphics.Brush
