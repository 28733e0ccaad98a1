/*
 * Suspend helpers for profile and detail screens. Most raise a MutableState flag around one
 * service call, write the outcome into view-model state and then report through a callback. The
 * rest scroll a catalog list to a profile, debounce a callback, sync watched keys, close a shared
 * channel once its collectors finish, and load a person's details into a state holder.
 */
package app.detail

import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.person.ui.ErrorState
import app.person.ui.PersonDetailRequest
import app.person.ui.SuccessState
import app.profile.ProfileViewModel
import app.profile2.ProfilePinViewModel
import app.sync.ApiMigrationDeps
import com.selvemex.tv.R
import app.error.ErrorMessages
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

suspend fun clearSelectedProfileIndex(
    availableProfileIds: List<Int>,
    profileId: Int,
    catalogState: LazyListState,
    isInitialLoading: MutableState<Boolean>,
) {
    // indexOf gives the first match, or -1 when the id is missing, in which case nothing happens.
    val orderIndex = availableProfileIds.indexOf(profileId)
    if (orderIndex < 0) return

    // With items 3 to 7 on screen and orderIndex 5, this is true and the function returns without
    // scrolling.
    val activeCatalogIndex = catalogState.layoutInfo.visibleItemsInfo
        .map { it.index }.contains(orderIndex)
    if (activeCatalogIndex) return // already visible, no scroll needed

    // Flag is raised only while the scroll is running
    isInitialLoading.value = true
    catalogState.scrollToItem(orderIndex, 0)
    isInitialLoading.value = false
}


suspend fun fireCallbackAfterDelay(
    isLoading: MutableState<Int>,
    isInitialized: MutableState<Boolean>,
    callbackHolder: MutableState<() -> Unit>,
) {
    // Fires the callback 140 ms later, but only if the screen is still
    // initialized and the observed counter value has not changed meanwhile.
        if (isLoading.value == 0) {
            return // nothing to wait for
        }
        if (!isInitialized.value) {
            return
        }
        // With observed = 2, a change to 3 during the delay makes the check after it skip the
        // callback.
        val observed = isLoading.value

        delay(140L)

        if (!isInitialized.value) return
        if (isLoading.value != observed) return
        callbackHolder.value.invoke()
}


suspend fun migrateWatchedForProfile(deps: ApiMigrationDeps, newProfileId: Int): Boolean {
    val pending = deps.watchedItemsPreferences.pendingWatchedKeys(newProfileId)
    if (pending.isEmpty()) return true // No-op if nothing pending
    // Only the keys returned here are removed from the profile's store, so keys that failed stay
    // pending for a later call.
    val successfullySynced = deps.watchProgressSyncService.syncWatchedKeys(pending)
    if (successfullySynced.isNotEmpty()) {
        deps.watchedItemsPreferences.dataStores.forProfile(newProfileId, "watched_items_preferences").edit { prefs ->
            successfullySynced.forEach { key -> prefs.remove(booleanPreferencesKey(key)) }
        }
    }

    // True only when every pending key synced: with 5 pending and 3 synced, 3 keys are removed and
    // false is returned.
    return successfullySynced.size == pending.size
}


suspend fun checkProfileOnServer(
    viewModel: ProfileViewModel,
    profileId: Int,
    name: String,
    callback: (Boolean) -> Unit,
) {
    viewModel.isSyncing.value = true
    // A successful update counts as the profile existing, and any failed Result reports false.
    val exists = viewModel.profileSync.updateProfile(profileId, name, null).isSuccess
    viewModel.isSyncing.value = false
    callback(exists)
}


suspend fun submitPinCoroutine(
    viewModel: ProfilePinViewModel,
    clickedUserId: Int,
    pin: String,
    onResult: (Boolean) -> Unit,
) {
    viewModel.pinDialogState.value = true
    val failed = viewModel.profileSyncService.fetchByKey(clickedUserId, pin).isFailure
    if (!failed) {
        // Adding the pair builds a new map that replaces any earlier entry for this user, and
        // assigning it gives observers a new value.
        viewModel.adultChangeState.value = viewModel.adultChangeState.value + (clickedUserId to false)
    }
    viewModel.pinDialogState.value = false
    onResult(!failed)
}


suspend fun submitAdultPinCoroutine(
    viewModel: ProfilePinViewModel,
    clickedUserId: Int,
    pin: String,
    onResult: (Boolean) -> Unit,
) {
    viewModel.pinSetState.value = true
    // This mirrors the PIN flow above, but with pinSetState as the busy flag and adultPinState as
    // the map.
    val success = viewModel.profileSyncService.fetchByKey(clickedUserId, pin).isSuccess
    if (success) {
        viewModel.adultPinState.value = viewModel.adultPinState.value + (clickedUserId to false)
    }
    viewModel.pinSetState.value = false
    onResult(success)
}


suspend fun deleteProfileCoroutine(
    viewModel: ProfilePinViewModel,
    clickedUserId: Int,
    onComplete: (Boolean) -> Unit,
) {
    // Snapshot of the remaining profiles, taken before the server call
    val remaining = viewModel.profileManager.store.profiles.value.filter { it.id != clickedUserId }
    // The server delete runs first, and the local store is only changed after it succeeds.
    val failed = viewModel.profileSyncService.deleteProfile(clickedUserId)
    if (failed.isFailure) {
        Log.e(
            "ProfileSelectionVM",
            "Failed to delete profile $clickedUserId on the server",
            failed.exceptionOrNull()
        )
        onComplete(false)
        return
    }
    val success = viewModel.profileManager.deleteProfile(clickedUserId)
    if (!success) {
        onComplete(false)
    } else {
        // The list taken before the delete is pushed to the server, and then the view model
        // reloads.
        viewModel.profileSyncService.pushProfiles(remaining)
        viewModel.refresh()
        onComplete(true)
    }
}


suspend fun collectAndCancelWhenDone(
    flows: Array<Flow<Any?>>,
    index: Int,
    remainingFlows: AtomicInteger,
    scope: SendChannel<Any?>,
) {
    // finally runs on completion, error or cancellation. With three collectors sharing a counter
    // of 3, only the third to finish sees 0 and closes the channel.
    try {
        flows[index].collect { value -> scope.send(IndexedValue(index, value)); yield() }
    } finally {
        // The last collector to finish closes the channel
        if (remainingFlows.decrementAndGet() == 0) {
            scope.close(null)
        }
    }
}


suspend fun loadPersonDetail(request: PersonDetailRequest) {
    try {
        val repository = request.urls
        val personId = request.personId
        val isFocused = request.isFocused
        // first() reads the current settings once instead of following later changes.
        val settings = request.settings.settings.first()
        val language = settings.language
        // The fetch runs on the IO dispatcher, and the state is written after returning from it.
        val details = withContext(Dispatchers.IO) {
            repository.fetchPersonDetail(personId, language, isFocused)
        }
        request.state.value = if (details != null) {
            SuccessState(details)
        } else {
            // A null result becomes an error message built with the person's name.
            ErrorState(request.context.getString(R.string.cast_detail_load_failed, request.personName))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any exception, including one from reading settings, is turned into a user-facing error
        // state.
        request.state.value = ErrorState(ErrorMessages.messageForThrowable(e, request.context))
    }
}


/**
 * The profile jobs as a block to launch on a view model's scope; kind 0 (ProfileUpdateAction kind
 * 0) deletes a profile and hands the outcome to the callback.
 */
class ProfileActionCoroutine(
    private val viewModel: ProfilePinViewModel,
    private val profileId: Int,
    private val callback: (Any?) -> Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ProfilePinViewModel, profileId: Int, onComplete: (Any?) -> Any?) : this(viewModel, profileId, onComplete, 0)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> deleteProfileCoroutine(viewModel, profileId) { callback(it) }
        }
    }
}
