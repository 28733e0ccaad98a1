/*
 * Forwards both strings from a two-string callback to SettingsViewModel.changePassword, unchanged
 * and in the same order.
 */
package com.selvemex.tv.presentation.screens.settings

internal class ChangePasswordAction(
    private val viewModel: SettingsViewModel
) : (String, String) -> Unit {
    public override fun invoke(currentPassword: String, confirmPassword: String) {
        viewModel.changePassword(
            currentPassword,
            confirmPassword
        )
    }
}
