/*
 * Stands in for androidx.compose.ui.graphics.Shape under the name some callers import from
 * graphics: the library's own type.
 */
package graphics

typealias Shape = androidx.compose.ui.graphics.Shape
