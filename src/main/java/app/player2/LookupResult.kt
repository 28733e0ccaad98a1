/*
 * What a query lookup found: the query and the matching entries.
 */
package app.player2

data class LookupResult(
    val query: String,
    val items: List<Any?>,
)
