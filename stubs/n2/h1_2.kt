/*
 * Stands in for androidx.compose.ui.layout.Placeable.PlacementScope under its shortened name (the
 * receiver of a layout's placement block): the library's own type.
 */
package n2

typealias h1_2 = androidx.compose.ui.layout.Placeable.PlacementScope
