/*
 * Holds two suspend helpers for the live-TV player. The first waits, collects at most 12 channel
 * ids for the given route and category, and hands them to the view model. The second closes the
 * player after a network loss.
 */
package app.player2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import controls.Closeable2
import kotlinx.coroutines.delay
import ui.style.NetworkStateSource
import ui.style.NetworkStatus

internal suspend fun saveChannelsAfterDelay(
    channels: List<LiveTvChannelUi>,
    query: String,
    viewModel: LiveTvViewModel,
    context: Pair<Int, Int>
) {
    val (routeNumber, screenKey) = context
    // Cancelling the coroutine during this wait skips the save entirely.
    delay(250)
    val channelIds = collectChannelIds(
        entries = channels,
        route = routeNumber,
        categoryNumber = screenKey,
        urlToken = query,
        maxPageSize = 12
    )
    // An empty result leaves the view model's pending channels untouched.
    if (channelIds.isEmpty()) return
    viewModel.setPendingChannels(channelIds)
}

internal suspend fun closeAfterNetworkLoss(
    networkStatus: NetworkStateSource,
    playerActive: MutableState<Boolean>,
    navigateBack: Closeable2
) {
    // This does nothing unless the player is active and the network status is exactly `Closed`.
    if (!playerActive.value || networkStatus.status() != NetworkStatus.Closed) return
    // Let two frames pass before acting.
    repeat(2) {
        withFrameNanos { }
    }
    // A failing close request is swallowed, so the active flag below is still reset.
    runCatching { navigateBack.request() }
    playerActive.value = false
}
