/*
 * Stands in for androidx.compose.ui.text.AnnotatedString under its shortened name: the library's
 * own class.
 */
package a3

typealias g_2 = androidx.compose.ui.text.AnnotatedString
