/*
 * Forwards each entered username string to the login view model as a function value.
 */
package com.selvemex.tv.presentation.screens.auth

class UpdateUsernameCallback(
    private val viewModel: UserLoginViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.updateUsername(value)
    }
}
