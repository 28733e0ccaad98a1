/*
 * Immutable key, label and integer count, with value equality from the data class.
 */
package app.catalog.ui

data class FilterOption(val key: String, val label: String, val count: Int)
