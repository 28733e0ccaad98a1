/*
 * The search screen's state as its error view reads it: the message of a failed search (null:
 * the view's own "Search failed").
 */
package search

data class SearchUiState(val errorMessage: String? = null)
