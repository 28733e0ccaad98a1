/*
 * Stands in for androidx.compose.ui.text.style.BaselineShift under its shortened name: the
 * library's own value class.
 */
package l3

typealias a_2 = androidx.compose.ui.text.style.BaselineShift
