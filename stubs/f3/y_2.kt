/*
 * Stands in for androidx.compose.ui.text.input.TextFieldValue under its shortened name, as the
 * cursor task reads it: b the selection (a packed TextRange).
 */
package f3

class y_2(@JvmField val b: Long)
