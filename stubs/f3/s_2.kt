/*
 * Stands in for androidx.compose.ui.text.input.PasswordVisualTransformation under its shortened
 * name: the library's own class.
 */
package f3

typealias s_2 = androidx.compose.ui.text.input.PasswordVisualTransformation
