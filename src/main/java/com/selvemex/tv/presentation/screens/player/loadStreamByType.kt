/*
 * Routes a stream load by type. Episodes and schedules load by id alone, and any other type loads
 * content with a position and autoplay.
 */
package com.selvemex.tv.presentation.screens.player

private suspend fun loadStreamByType(
    type: String,
    viewModel: PlayerViewModel,
    id: String,
    position: Long?,
    autoplay: Boolean
) {
    when (type) {
        "episode" -> viewModel.loadEpisodeStream(id)
        "schedule" -> viewModel.loadScheduleStream(id)
        else -> viewModel.loadContentStream(id, position, autoplay)
    }
}
