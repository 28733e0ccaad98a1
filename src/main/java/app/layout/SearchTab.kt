/*
 * The result tabs of the unified search, in the order the search job falls back through them when
 * the selected one is empty: movies, series, live.
 */
package app.layout

enum class SearchTab {
    MOVIES,
    SERIES,
    LIVE
}
