/*
 * The result tabs of the unified search, in the order the search job falls back through them when
 * the selected one is empty: movies, series, live. The tab chips' callers name it DrmConfig, the
 * search job SearchTab (a typealias of it).
 */
package app.layout

enum class DrmConfig {
    MOVIES,
    SERIES,
    LIVE
}
