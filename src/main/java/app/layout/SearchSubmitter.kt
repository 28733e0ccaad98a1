/*
 * Forwards submitted text to SearchViewModel.submit, wrapping it as SearchQuery for kind 0,
 * SearchTerm for kind 1 and SearchInput otherwise.
 */
package app.layout

/** Wraps the entered text in the event picked by [kind] and hands it to [controller]. */
class SearchSubmitter(
    val controller: SearchViewModel,
    val kind: Int
) : (String) -> Unit {
    override fun invoke(query: String) {
        when (kind) {
            0 -> controller.submit(SearchQuery(query))
            1 -> controller.submit(SearchTerm(query))
            else -> controller.submit(SearchInput(query))
        }
    }
}
