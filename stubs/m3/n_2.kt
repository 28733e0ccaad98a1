/*
 * Stands in for androidx.compose.ui.unit.LayoutDirection under its shortened name: the library's
 * enum.
 */
package m3

typealias n_2 = androidx.compose.ui.unit.LayoutDirection
