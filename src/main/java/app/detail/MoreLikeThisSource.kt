/*
 * Where the detail screen's "More like this" row came from.
 */
package app.detail

enum class MoreLikeThisSource {
    TMDB,
}
