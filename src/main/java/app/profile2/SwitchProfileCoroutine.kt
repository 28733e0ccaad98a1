/*
 * Holds three suspend callables that run from coroutines. SwitchProfileCoroutine selects a profile
 * through the profile manager and pushes the updated profile list through the sync service. If the
 * push fails, it rolls the selection back, and it reports the outcome through its callback.
 * DialogFocusEffect resets the dialog's shared state after a short delay and a focus request.
 * CatalogRowScrollEffect feeds the row list's first visible index into a RowScrollCollector.
 */
package app.profile2

import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import app.catalog.CatalogActions
import app.catalog.CatalogUiState
import app.catalog.row.RowFocusController
import app.catalog.row.RowItemCallbacks
import app.catalog.row.RowScrollCollector
import app.navigation.NavigationHandler
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.UserProfile
import kotlinx.coroutines.delay

internal class SwitchProfileCoroutine(
    private val viewModel: ProfilePinViewModel,
    private val profileId: String,
    private val pin: String,
    private val adultPin: String,
    private val remember: Boolean,
    private val callback: (Boolean) -> Unit
) {
    /**
     * pinVerified stays true from the start of the call until one of the two exits clears it, and
     * both exits clear it before the callback runs.
     */
    suspend operator fun invoke() {
        val profileManager = viewModel.profileManager
        viewModel.pinVerified.value = true
        // The snapshot is taken before selectProfile, so the pushed list is built from the
        // profiles as they were before the selection.
        val startingSnapshot = profileManager.profileStore.profiles.value
        val currentProfile: UserProfile? =
            profileManager.selectProfile(profileId, pin, adultPin, remember)
        // A null profile means the selection failed: nothing is pushed, and the final callback
        // gets false.
        if (currentProfile != null) {
            val profileSyncService = viewModel.profileSyncService
            val startingProfiles = ArrayList<UserProfile>()
            // Drops any entry with the selected id. For example, profiles [A, B, C] with B
            // selected are pushed as [A, C, B].
            for (profile in startingSnapshot) {
                if (profile.id != currentProfile.id) {
                    startingProfiles.add(profile)
                }
            }
            // The selected profile replaces its old entry and goes last.
            val startingProfileList = startingProfiles + currentProfile
            val pushProfilesResult = profileSyncService.pushProfiles(startingProfileList)
            if (pushProfilesResult.isSuccess) {
                viewModel.reloadProfiles()
            } else {
                Log.e(
                    "ProfileSelectionVM",
                    "Failed to push new profile; rolling back",
                    pushProfilesResult.exceptionOrNull()
                )
                // The selection is undone by id before the callback reports false. The return
                // keeps the shared exit below from invoking the callback a second time.
                profileManager.rollback(currentProfile.id)
                viewModel.pinVerified.value = false
                callback.invoke(false)
                return
            }
        }
        viewModel.pinVerified.value = false
        callback.invoke(currentProfile != null)
    }
}

internal class DialogFocusEffect(
    private val enabled: Boolean,
    private val visible: MutableState<Boolean>,
    private val uiState: MutableState<CatalogUiState>,
    private val focusRequester: FocusRequester,
    private val selection: MutableState<Any?>,
    private val primaryToggle: MutableState<Boolean>,
    private val secondaryToggle: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // Returns at once, with no delay and no state change, unless the dialog is visible, the
        // effect is enabled and the catalog has at least one row.
        if (!visible.value || !enabled || uiState.value.rows.isEmpty()) {
            return
        }
        delay(100L)
        // A focus request that fails is ignored.
        runCatching { focusRequester.requestFocus() }
        // The dialog state is reset after the 100 ms wait and the focus attempt, whether or not
        // focus was granted.
        visible.value = false
        selection.value = null
        primaryToggle.value = false
        secondaryToggle.value = false
    }
}

internal class CatalogRowScrollEffect(
    private val listState: LazyListState,
    private val row: CatalogRow,
    private val focusController: RowFocusController,
    private val itemCallbacks: RowItemCallbacks,
    private val rowKey: String,
    private val isActive: Boolean,
    private val actions: CatalogActions,
    private val navigationHandler: NavigationHandler
) {
    suspend operator fun invoke() {
        // snapshotFlow emits the first visible index whenever it changes, and each value passes
        // through kh.t0_2.l to a collector built from this effect's row, key and handlers.
        val scrollFlow = kh.t0_2.l(snapshotFlow { listState.firstVisibleItemIndex })
        scrollFlow.collect(
            RowScrollCollector(row, focusController, itemCallbacks, rowKey, isActive, actions, navigationHandler)
        )
    }
}
