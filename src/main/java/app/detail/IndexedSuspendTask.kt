/*
 * A view model's start-up job, chosen by index and run in its viewModelScope. Index 24 is the TMDB
 * settings screen's: it follows the active profile's "tmdb_settings" store and puts every stored
 * value (or its default: enrichment, modern home off; continue-watching enrichment and the
 * sections on; English) into the SettingsViewModel's state, so the screen shows what was saved
 * and each toggle's change comes back through the store.
 */
package app.detail

import app.settings2.SettingsState
import app.settings2.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlin.coroutines.Continuation

class IndexedSuspendTask(
    @JvmField val index: Int,
    @JvmField val owner: Any?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            else -> {
                val viewModel = owner as SettingsViewModel
                val repository = viewModel.libraryRepository
                repository.profileManager.activeProfileId
                    .flatMapLatest { profileId -> repository.store(profileId).a() }
                    .collect { prefs ->
                        viewModel._state.value = SettingsState(
                            prefs.c(repository.ninthFlagKey) ?: false,
                            prefs.c(repository.tenthFlagKey) ?: false,
                            prefs.c(repository.eleventhFlagKey) ?: true,
                            prefs.prefs[repository.languageKey] ?: "en",
                            prefs.c(repository.twelfthFlagKey) ?: true,
                            prefs.c(repository.thirteenthFlagKey) ?: true,
                            prefs.c(repository.thirdFlagKey) ?: true,
                            prefs.c(repository.eighthFlagKey) ?: true,
                            prefs.c(repository.secondFlagKey) ?: true,
                            prefs.c(repository.seventhFlagKey) ?: true,
                            prefs.c(repository.sixthFlagKey) ?: true,
                            prefs.c(repository.fourthFlagKey) ?: true,
                            prefs.c(repository.fifthFlagKey) ?: true,
                            prefs.c(repository.firstFlagKey) ?: true,
                        )
                    }
            }
        }
    }
}
