/*
 * Holds optional display data for one next-up entry: show artwork, episode details, rating and
 * language. Every field is nullable, and as a data class it compares by value.
 */
package app.home

data class NextUpTmdbData(
        /** The thumbnail. */
        val thumbnail: String?, val backdrop: String?,
        /** The poster. */
        val poster: String?,
        /** The logo. */
        val logo: String?,
        /** The name. */
        val name: String?,
        /** The episode title. */
        val episodeTitle: String?,
        /** The air date. */
        val airDate: String?,
        /** The episode overview. */
        val overview: String?,
        /** The show description. */
        val showDescription: String?,
        /** The rating. */
        val rating: Double?,
        /** The content language. */
        val contentLanguage: String?
)
