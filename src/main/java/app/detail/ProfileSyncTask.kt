/*
 * Small helpers that each run one call on a view model, repository, pager or grid state as a task.
 * Most forward the call directly. The profile delete wraps its network call in a Result, and the
 * collection move rebuilds the whole list before saving it.
 */
package app.detail

import android.util.Log
import app.catalog6.CollectionsEditorViewModel
import app.focus.FocusTarget
import app.lazy.GridScrollState
import app.pager.PagerController
import app.player2.PlayerViewModel2
import app.profile.ProfileRepository
import app.profile2.ProfilePinViewModel
import kotlinx.coroutines.flow.first

/**
 * Does nothing when there are no items or no focus target is attached.
 */
internal suspend fun focusFirstItemTask(itemCount: Int, focusTarget: FocusTarget?) {
    if (itemCount > 0 && focusTarget != null) {
        retryFocus(focusTarget, 2)
    }
}

internal fun GridScrollState.snapToItemTask(index: Int, scrollOffset: Int) {
    snapToItem(index, scrollOffset)
}

internal suspend fun PagerController.scrollToPageTask(page: Int) {
    scroller.scrollToPage(page)
}

/**
 * A non-success HTTP response is turned into an exception. Any exception is logged and returned as
 * Result.failure rather than rethrown.
 */
internal suspend fun ProfileRepository.deleteProfileDataTask(profileId: Int): Result<Unit> {
    return try {
        // Profile 1 has no backend data to delete.
        if (profileId != 1) {
            val response = apiService.deleteProfile(profileId)
            if (!response.isSuccessful) {
                throw ProfileRepository.httpError("deleteProfile", response.code(), response.errorBody()?.string())
            }
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Log.e("ProfileSyncService", "Failed to delete backend profile data for profile $profileId", e)
        Result.failure(e)
    }
}

internal suspend fun PlayerViewModel2.saveSettingsTask(value: Int) {
    settingsStore.saveSetting(value)
}

/**
 * Suspends until unlockedProfiles emits a value containing profileIndex, then returns that
 * emission.
 */
internal suspend fun ProfilePinViewModel.unlockProfileTask(profileIndex: Int) =
    pinRepository.unlockedProfiles.first { unlocked -> profileIndex in unlocked }

// Moves the collection at the given index one place up.
internal suspend fun CollectionsEditorViewModel.moveCollectionTask(index: Int) {
    // Example: [A, B, C] with index 2 removes C and inserts it at 1, giving [A, C, B]. The
    // function writes the list only to dataStore.
    val mutableCollections = state.value.collections.toMutableList()
    mutableCollections.add(index - 1, mutableCollections.removeAt(index))
    dataStore.saveCollections(mutableCollections)
}
