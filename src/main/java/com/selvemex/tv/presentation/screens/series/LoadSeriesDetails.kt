/*
 * Loads a series' details by content id, then refreshes its resume progress.
 */
package com.selvemex.tv.presentation.screens.series

internal suspend fun loadSeriesDetails(
    viewModel: SeriesDetailViewModel,
    contentId: String,
) {
    viewModel.loadSeriesDetailsByContentId(contentId)
    viewModel.refreshResumeProgress(contentId)
}
