/*
 * Wraps the view model's activation-code request as a no-argument function value.
 */
package com.selvemex.tv.presentation.screens.auth

class CreateActivationCodeAction(
    private val viewModel: TvActivationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.createActivationCode()
    }
}
