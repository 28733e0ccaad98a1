/*
 * Applies each list of watched items to the player (kind 2, collected by RecoveryRetryJob kind 7):
 * the episodes of the playing title that were watched go into the view model's watchedIds and its
 * UI state, as "contentId:season:episode" (or the bare contentId for a film).
 */
package app.actions

import app.player2.PlayerViewModel2
import com.alsario.tvv3.domain.model.WatchedItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

class WatchedItemsAction(
    @JvmField val kind: Int,
    @JvmField val owner: PlayerViewModel2,
    completion: Continuation<*>?,
) : suspend (List<WatchedItem>) -> Unit {

    override suspend fun invoke(items: List<WatchedItem>) {
        val contentId = owner.contentId ?: return
        val ids = items.filter { it.contentId == contentId }
            .map { item ->
                if (item.season != null && item.episode != null) {
                    "${item.contentId}:${item.season}:${item.episode}"
                } else {
                    item.contentId
                }
            }
            .toSet()
        owner.watchedIds = ids
        owner.mutableUiState.update { it.copy(watchedIds = ids) }
    }
}
