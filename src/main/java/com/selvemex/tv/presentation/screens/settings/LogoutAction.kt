/*
 * Exposes SettingsViewModel.logout as a no-argument function for use as a callback.
 */
package com.selvemex.tv.presentation.screens.settings

internal class LogoutAction(
    private val viewModel: SettingsViewModel
) : () -> Unit {
    public override fun invoke() {
        viewModel.logout()
    }
}
