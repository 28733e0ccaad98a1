/*
 * Stands in for androidx.compose.ui.layout.Placeable under its shortened name: the library's own
 * type (what a measured child hands back).
 */
package n2

typealias i1_2 = androidx.compose.ui.layout.Placeable
