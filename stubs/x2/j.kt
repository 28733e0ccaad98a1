/*
 * Stands in for androidx.compose.ui.semantics.ScrollAxisRange under its shortened name: the
 * library's own type (the value of the scroll-axis-range semantics keys).
 */
package x2

typealias j = androidx.compose.ui.semantics.ScrollAxisRange
