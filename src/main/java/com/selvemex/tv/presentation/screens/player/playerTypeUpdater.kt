package com.selvemex.tv.presentation.screens.player

/**
 * Exposes the view model's updatePlayerType as a plain string callback.
 */
private fun playerTypeUpdater(viewModel: PlayerViewModel): (String) -> Unit = viewModel::updatePlayerType
