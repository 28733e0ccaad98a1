/*
 * Pairs a nullable filter value with its display label.
 */
package app.layout

data class FilterOption(val value: String?, val label: String)
