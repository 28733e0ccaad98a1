/*
 * Maps a numeric actionId to one player action, so many buttons can share this class. Most ids
 * forward a fixed event to PlayerViewModel.onEvent. Ids 1 and 3 run a stored pending action on the
 * controller, 20 restarts polling and refreshes controls, and 21 resets the view model state. Any
 * id above 28 or below 0 sends ReviewData.
 */
package app.player2

import kotlinx.coroutines.flow.update

class NavigationActionDispatcher(
    val screenViewModel: PlayerViewModel,
    val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> screenViewModel.onEvent(DismissPendingAction)
            1 -> {
                // Takes the stored action, clears its prompt, then runs it once.
                val controller = screenViewModel.playerController
                val pending = controller.pendingAction
                // The field and the prompt are cleared before invoking, so the action runs at most
                // once even if it triggers another dispatch. Any new pending action it sets is
                // also kept.
                controller.pendingAction = null
                controller.uiState.update { it.copy(pendingActionPrompt = null) }
                pending?.invoke()
            }
            2 -> screenViewModel.onEvent(DismissPendingSecondaryAction)
            3 -> {
                val controller = screenViewModel.playerController
                // Same take, clear and run sequence as id 1, applied to the secondary action slot.
                val pending = controller.pendingSecondaryAction
                controller.pendingSecondaryAction = null
                controller.uiState.update { it.copy(pendingSecondaryActionPrompt = null) }
                pending?.invoke()
            }
            // Several ids send the same event: 4 and 22 both send CatalogRepository, and 6, 7, 9
            // and 11 all send CatalogSortOrder.
            4 -> screenViewModel.onEvent(CatalogRepository)
            5 -> screenViewModel.onEvent(ToggleControls)
            6 -> screenViewModel.onEvent(CatalogSortOrder)
            7 -> screenViewModel.onEvent(CatalogSortOrder)
            8 -> screenViewModel.onEvent(ShowAudioTracks)
            9 -> screenViewModel.onEvent(CatalogSortOrder)
            10 -> screenViewModel.onEvent(ShowSubtitles)
            11 -> screenViewModel.onEvent(CatalogSortOrder)
            12 -> screenViewModel.onEvent(ShowEpisodes)
            13 -> screenViewModel.onEvent(ShowSettings)
            14 -> screenViewModel.onEvent(ItemSorter)
            15 -> screenViewModel.onEvent(CoroutineOwner)
            16 -> screenViewModel.onEvent(ShowPlaybackSpeed)
            17 -> screenViewModel.onEvent(BufferSettings)
            18 -> screenViewModel.onEvent(ShowVideoQuality)
            19 -> screenViewModel.onEvent(ShowSources)
            20 -> {
                restartPollingJob(screenViewModel.playerController)
                updateControls(screenViewModel.playerController)
            }
            21 -> screenViewModel.resetState()
            22 -> screenViewModel.onEvent(CatalogRepository)
            23 -> screenViewModel.onEvent(SkipIntro)
            24 -> screenViewModel.onEvent(PlayNextEpisode)
            25 -> screenViewModel.onEvent(DataStoreFactory)
            26 -> screenViewModel.onEvent(RetryPlayback)
            27 -> screenViewModel.onEvent(LocalStrings)
            28 -> screenViewModel.onEvent(EpisodeClickHandler)
            else -> screenViewModel.onEvent(ReviewData)
        }
    }
}
