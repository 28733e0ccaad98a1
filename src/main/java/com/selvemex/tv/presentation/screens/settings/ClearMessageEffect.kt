/*
 * Suspend effect body that clears the view model's message each time it runs and ignores the scope
 * it receives.
 */
package com.selvemex.tv.presentation.screens.settings

import kotlinx.coroutines.CoroutineScope

internal class ClearMessageEffect(
    private val viewModel: SettingsViewModel
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        viewModel.clearMessage()
    }
}
