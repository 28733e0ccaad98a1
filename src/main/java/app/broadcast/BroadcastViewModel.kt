/*
 * Keeps the raw fetched broadcasts in a MutableStateFlow and derives the visible list by combining
 * it with the dismissed-id flow from the repository. runBroadcastRefresh writes the raw list
 * through the public api and broadcasts members, while the UI collects uiState. The combine runs
 * only while uiState has a subscriber and for five seconds after the last one leaves, and it
 * starts from an empty list.
 */
package app.broadcast

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AlsaRioApiService
import com.alsario.tvv3.data.local.DismissedBroadcastsRepository
import com.alsario.tvv3.domain.model.BroadcastInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** Re-poll interval for the broadcast fetch (15 min). */
internal const val BROADCAST_REFRESH_INTERVAL_MS: Long = 15 * 60 * 1_000L

/**
 * Holds the app-wide broadcast announcements fetched from the API. Locally-dismissed broadcasts
 * are filtered out using the dismiss set kept by [DismissedBroadcastsRepository].
 */
class BroadcastViewModel(
    val api: AlsaRioApiService,
    val dismissStore: DismissedBroadcastsRepository,
) : ViewModel() {

    /** Set once the refresh loop has been launched, so a second launch is skipped. */
    var dismissed: Boolean = false

    /**
     * Holds the full fetched list, dismissed entries included; the dismissed ones are removed only
     * in uiState, so an id later taken out of the dismiss set shows again without a refetch.
     */
    val broadcasts = MutableStateFlow<List<BroadcastInfo>>(emptyList())

    /** The broadcasts to show now: fetched ones minus the locally-dismissed ones. */
    @JvmField val uiState: StateFlow<List<BroadcastInfo>> =
        combine(broadcasts, dismissStore.store) { broadcasts, dismissed ->
            broadcasts.filterNot { it.id.toString() in dismissed }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = emptyList(),
        )
}
