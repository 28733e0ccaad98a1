/*
 * Stands in for androidx.compose.ui.text.font.FontStyle under its shortened name: the library's
 * own value class (0 Normal, 1 Italic).
 */
package e3

typealias p_2 = androidx.compose.ui.text.font.FontStyle
