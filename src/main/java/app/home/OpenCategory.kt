/*
 * Pairs a category id with a type as a CategoryKey, compared by both values.
 */
package app.home

data class OpenCategory(val categoryId: String, val type: String) : CategoryKey()
