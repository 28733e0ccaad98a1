/*
 * Stands in for androidx.compose.ui.text.input.VisualTransformation under its shortened name: the
 * library's own type.
 */
package f3

typealias g0_2 = androidx.compose.ui.text.input.VisualTransformation
