/*
 * Bundles a watch-progress record with optional episode details, genres, release info and language
 * into one data-class value.
 */
package app.home

import com.alsario.tvv3.domain.model.WatchProgress

data class InProgressItem(
    val progress: WatchProgress,
    val episodeDescription: String?,
    val episodeThumbnail: String?,
    val episodeImdbRating: Float?,
    val genres: List<String>,
    val releaseInfo: String?,
    val contentLanguage: String?
) : ContinueItem()
