/*
 * Stands in for androidx.compose.ui.platform.Clipboard under its shortened name: the library's own
 * type (LocalClipboard's value).
 */
package q2

typealias h1_2 = androidx.compose.ui.platform.Clipboard
