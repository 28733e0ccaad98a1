/*
 * Pairs a source name with its chip status, compared by value.
 */
package app.catalog3

data class SourceChipItem(val name: String, val status: ChipStatus)
