/*
 * Stands in for androidx.compose.ui.text.input.TextInputService under its shortened name, as the
 * text-field tasks pass it on. Plain.
 */
package f3

interface z_2
