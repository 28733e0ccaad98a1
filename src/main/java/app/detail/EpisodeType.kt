/*
 * Which sheet or layout the detail screen shows for a chosen entry: the hero layout, the
 * "more like this" list, a cast member's titles, a company's or network's titles, a collection, or
 * an episode. The screen keeps one of these in a state and each section renders only for its own
 * kind.
 */
package app.detail

enum class EpisodeType {
    HERO,
    EPISODE,
    MORE_LIKE_THIS,
    CAST_MEMBER,
    COMPANY_OR_NETWORK,
    COLLECTION,
}
