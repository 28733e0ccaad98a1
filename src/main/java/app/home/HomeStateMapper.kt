/*
 * Turns watch history and broadcast lists into the values the home state uses, and copies loading
 * flags into a HomeState. mapWatched and visibleBroadcasts are pure functions, and invoke replaces
 * only two fields.
 */
package app.home

import com.alsario.tvv3.domain.model.BroadcastInfo
import com.alsario.tvv3.domain.model.WatchProgress
import com.alsario.tvv3.domain.model.WatchedItem

internal class HomeStateMapper(
) {
    companion object {
        // Completed content plus watched movies, without anything that is currently in progress.
        fun mapWatched(progress: List<WatchProgress>, watchedItems: List<WatchedItem>): Set<String> {
            val completed = linkedSetOf<String>()
            val partial = linkedSetOf<String>()
            progress.forEach { item ->
                if (item.isCompleted()) {
                    completed += item.contentId
                } else if (item.position > 0L || (item.progressPercent ?: 0f) > 0f) {
                    partial += item.contentId
                }
            }
            // The expression is evaluated left to right: completed ids are joined with watched
            // entries that have no season and no episode, and then every in-progress id is
            // removed, including ones that were marked watched.
            return completed + watchedItems.filter { item -> item.season == null && item.episode == null }.map { item -> item.contentId }.toSet() - partial
        }

        fun visibleBroadcasts(broadcasts: List<BroadcastInfo>, hiddenIds: Set<String>): List<BroadcastInfo> {
            // Ids are compared in their toString form, so hiddenIds must hold strings in that
            // form.
            return broadcasts.filter { broadcast -> !hiddenIds.contains(broadcast.id.toString()) }
        }

    }
    operator fun invoke(
        state: HomeState,
        loadingFlags: Pair<Boolean, Boolean>
    ): HomeState {
        return state.copy(
            isLoadingRecommendations = loadingFlags.first,
            isRefreshing = loadingFlags.second
        )
    }
}
