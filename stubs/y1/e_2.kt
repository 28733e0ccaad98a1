/*
 * Stands in for androidx.compose.ui.graphics.drawscope.DrawStyle under its shortened name: the
 * library's own class.
 */
package y1

typealias e_2 = androidx.compose.ui.graphics.drawscope.DrawStyle
