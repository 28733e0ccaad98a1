/*
 * Immutable pair of a label and a value, compared by content.
 */
package app.catalog.ui

data class LibraryOption(val label: String, val value: String)
