/*
 * Extension steps for ChannelListViewModel that gate personal channel lists on tier entitlements
 * and load the user's lists, then fetch each list's channels in its own coroutine.
 */
package app.player2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun ChannelListViewModel.syncTierEntitlements() {
    val entitlements = contentConfig.getTierEntitlements()
    // A missing entitlements result counts as disabled, and refreshIfNeeded runs only when
    // enabled.
    val enabled = entitlements?.personalChannelListsEnabled == true
    _state.update { it.copy(isEnabled = enabled) }
    if (enabled) {
        refreshIfNeeded()
    }
}

internal suspend fun ChannelListViewModel.loadUserChannelLists() {
    _state.update { it.copy(isLoading = true, error = null) }
    repository.fetchAll()
        .onSuccess { lists ->
            updateChannelLists(lists)
            _state.update { it.copy(isLoading = false) }
            lists.forEach { summary ->
                viewModelScope.launch { loadChannels(summary.id) }
            }
        }
        .onFailure(::setError)
}
