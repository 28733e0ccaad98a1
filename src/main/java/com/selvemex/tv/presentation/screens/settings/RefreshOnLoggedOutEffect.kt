/*
 * Suspend effect that reads the current SettingsUiState once per run and calls onRefresh only when
 * isLoggedOut is true. The scope argument is unused.
 */
package com.selvemex.tv.presentation.screens.settings

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class RefreshOnLoggedOutEffect(
    private val onRefresh: () -> Unit,
    private val state: State<SettingsUiState>
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        if (state.value.isLoggedOut) {
            onRefresh()
        }
    }
}
