/*
 * The search field's query holder: search runs the search for the current query after the given
 * delay in milliseconds (0: at once, as on the keyboard's search action).
 */
package app.layout

fun interface SearchQueryState {
    fun search(delayMs: Long)
}
