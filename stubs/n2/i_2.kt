/*
 * Stands in for androidx.compose.ui.layout.ContentScale (the interface) under its shortened name:
 * the library's own type.
 */
package n2

typealias i_2 = androidx.compose.ui.layout.ContentScale
