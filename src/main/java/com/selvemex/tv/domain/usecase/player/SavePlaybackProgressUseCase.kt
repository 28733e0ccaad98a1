package com.selvemex.tv.domain.usecase.player

import com.selvemex.tv.domain.repository.PlaybackProgressRepository
import javax.inject.Inject

/** The player saves local positions through its repository. */
class SavePlaybackProgressUseCase @Inject constructor(val repository: PlaybackProgressRepository)
