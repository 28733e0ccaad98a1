/*
 * Returns the first value emitted by the token manager's flow, suspending until one arrives.
 */
package com.selvemex.tv.presentation.screens.player

import kotlinx.coroutines.flow.first

internal suspend fun playEpisodeToken(viewModel: EpisodicPlayerViewModel): String? {
    return viewModel.tokenManager.getTokenFlow().first()
}
