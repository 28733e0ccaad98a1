/*
 * Wraps SettingsViewModel.checkForUpdates as a no-argument function so it can be passed as a
 * callback.
 */
package com.selvemex.tv.presentation.screens.settings

internal class CheckForUpdatesAction(
    private val viewModel: SettingsViewModel
) : () -> Unit {
    public override fun invoke() {
        viewModel.checkForUpdates()
    }
}
