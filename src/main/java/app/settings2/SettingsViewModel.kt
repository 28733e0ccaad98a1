/*
 * Holds the settings screen state and turns UI events into background writes. The state starts
 * from positional defaults in _state and is exposed read-only as state, and an init task launched
 * at construction receives this view model. onEvent sends every SettingsEvent to its own coroutine
 * through launchEffect, so all writes run asynchronously in viewModelScope and stop when the view
 * model is cleared.
 */
package app.settings2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.detail.IndexedSuspendTask
import app.playback.TrailerService
import com.alsario.tvv3.data.local.LocalLibraryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class SettingsViewModel(
    val libraryRepository: LocalLibraryRepository,
    val trailerService: TrailerService
) : ViewModel() {
    /**
     * Fourteen positional values seed the state, and collectors of state see exactly these until
     * something assigns _state.
     */
    internal val _state = MutableStateFlow(
        SettingsState(false, false, true, "en", true, true, true, true, true, true, true, true, true, true)
    )
    val state: StateFlow<SettingsState> = _state.asStateFlow()

    init {
        // Runs once per instance, started from the constructor, and is handed this view model
        // itself.
        viewModelScope.launch(block = IndexedSuspendTask(24, this, null))
    }

    fun onEvent(event: SettingsEvent) {
        // Every toggle passes the event and its own fixed index to LibrarySyncAction, and indexes
        // 0 to 12 are each used by exactly one toggle. Only SetLanguage writes through
        // libraryRepository directly.
        when (event) {
            is ToggleEnabled -> launchEffect(LibrarySyncAction(this, event, null, 0))
            is ToggleModernHomeAction -> launchEffect(LibrarySyncAction(this, event, null, 1))
            is ToggleEnrichContinueWatching -> launchEffect(LibrarySyncAction(this, event, null, 2))
            is SetLanguage -> launchEffect(suspend { libraryRepository.setLanguage(event.language) } as Function1<Continuation<*>, Any?>)
            is ToggleArtwork -> launchEffect(LibrarySyncAction(this, event, null, 3))
            is ToggleBasicInfo -> launchEffect(LibrarySyncAction(this, event, null, 4))
            is ToggleDetails -> launchEffect(LibrarySyncAction(this, event, null, 7))
            is ToggleReleaseDatesAction -> {
                launchEffect(LibrarySyncAction(this, event, null, 12))
            }
            is ToggleCredits -> launchEffect(LibrarySyncAction(this, event, null, 6))
            is ToggleProductionsAction -> {
                launchEffect(LibrarySyncAction(this, event, null, 11))
            }
            is ToggleNetworksAction -> {
                launchEffect(LibrarySyncAction(this, event, null, 10))
            }
            is ToggleEpisodesAction -> {
                launchEffect(LibrarySyncAction(this, event, null, 8))
            }
            is ToggleMoreLikeThisAction -> {
                launchEffect(LibrarySyncAction(this, event, null, 9))
            }
            is ToggleCollections -> launchEffect(LibrarySyncAction(this, event, null, 5))
        }
    }

    private fun launchEffect(
        block: Function1<Continuation<*>, Any?>
    ) {
        // Each call starts its own coroutine and nothing awaits it, so two quick events may finish
        // in either order.
        viewModelScope.launch {
            (block as suspend () -> Unit)()
        }
    }
}
