/*
 * Forwards each entered password string to the login view model as a function value.
 */
package com.selvemex.tv.presentation.screens.auth

class UpdatePasswordCallback(
    private val viewModel: UserLoginViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.updatePassword(value)
    }
}
