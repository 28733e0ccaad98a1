/*
 * Stands in for androidx.compose.ui.platform.WindowInfo under its shortened name: the library's own
 * type.
 */
package q2

typealias r2 = androidx.compose.ui.platform.WindowInfo
