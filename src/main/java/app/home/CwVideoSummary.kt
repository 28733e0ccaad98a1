/*
 * Immutable record of one video, with a required id and nullable details.
 */
package app.home

data class CwVideoSummary(
    val id: String,
    val title: String?,
    val released: String?,
    val thumbnail: String?,
    val season: Int?,
    val episode: Int?,
    val overview: String?,
    val available: Boolean?
)
