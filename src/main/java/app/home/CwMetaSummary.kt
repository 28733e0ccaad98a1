/*
 * Item metadata summary with optional artwork and rating. copy() shares the mutable videos list.
 */
package app.home

import com.alsario.tvv3.domain.model.Video as VideoParser

data class CwMetaSummary(
    val id: String,
    val name: String,
    val poster: String?,
    val backdropUrl: String?,
    val logo: String?,
    val description: String?,
    val genres: List<String>,
    val releaseInfo: String?,
    val imdbRating: Float?,
    val videos: ArrayList<VideoParser>
)
