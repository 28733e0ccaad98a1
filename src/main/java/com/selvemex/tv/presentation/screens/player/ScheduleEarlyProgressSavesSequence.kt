package com.selvemex.tv.presentation.screens.player

import com.selvemex.tv.domain.model.Episode

internal suspend fun EpisodicPlayerViewModel.scheduleEarlyProgressSavesSequence(
    episode: Episode,
    durationMs: Long?
) {
    // Guardado temprano al entrar al episodio
    kotlinx.coroutines.delay(2000)
    // The first save happens 2 s after entry. Later saves fall at 6 s and 12 s, since the delays
    // add up.
    markEpisodeAsLastPlayed(episode, durationMs)

    // Refuerzos tempranos del progreso
    kotlinx.coroutines.delay(4000)
    updateWatchProgress()
    kotlinx.coroutines.delay(6000)
    updateWatchProgress()
}
