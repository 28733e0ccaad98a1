/*
 * Wraps the login view model's login call as a no-argument function value.
 */
package com.selvemex.tv.presentation.screens.auth

class LoginAction(
    private val viewModel: UserLoginViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.login()
    }
}
