/*
 * Callable action that asks the view model to clear watch history.
 */
package com.selvemex.tv.presentation.screens.profile

class ProfileClearWatchHistoryAction(
    private val viewModel: ProfileViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.clearWatchHistory()
    }
}
