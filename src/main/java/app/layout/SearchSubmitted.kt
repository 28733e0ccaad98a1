/*
 * Sent to the search view model when a (trimmed, non-empty) query is submitted.
 */
package app.layout

data class SearchSubmitted(val query: String)
