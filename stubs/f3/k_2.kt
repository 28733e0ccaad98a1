/*
 * Stands in for androidx.compose.ui.text.input.ImeOptions under its shortened name, as the
 * text-field tasks pass it on. Plain.
 */
package f3

interface k_2
