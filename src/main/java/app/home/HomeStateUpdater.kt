/*
 * Applies a change the home view model follows to its state, by kind: 0 the active profile (its
 * content limit is read again), 1 the progress source (the cached continue-watching entries are
 * read again), 2 the dismissed continue-watching keys (dismissed next-up entries leave the items),
 * 3 the pending sign-in notice (kept for the screen).
 */
package app.home

import app.detail.CoroutineTask2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class HomeStateUpdater(
    private val owner: HomeViewModel2,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> HomeViewModel2.refreshContentLimit(owner)
            1 -> withContext(Dispatchers.IO, CoroutineTask2(4, owner, null) as suspend CoroutineScope.() -> Unit)
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val dismissed = value as Set<String>
                owner.homeStateFlow.update { state ->
                    state.copy(items = state.items.filterNot { item ->
                        item is NextUp && (item.info.contentId in dismissed ||
                            ContinueWatchingUseCase.nextUpKey(item.info.contentId, item.info.seedSeason, item.info.seedEpisode) in dismissed)
                    })
                }
            }
            else -> owner.pendingNotice.value = value
        }
    }
}
