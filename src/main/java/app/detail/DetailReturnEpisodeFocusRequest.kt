/*
 * Holds an optional season and episode number, either of which may be null.
 */
package app.detail

internal data class DetailReturnEpisodeFocusRequest(
    val season: Int?,
    val episode: Int?
)
