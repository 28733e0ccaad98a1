/*
 * Refreshes the view model's adult PIN and profile PIN states from the sync service. If the first
 * fetch fails, it falls back to states fetched remotely.
 */
package app.profile2

import android.util.Log

internal class RefreshPinStates(
  private val viewModel: ProfilePinViewModel
) {
  suspend fun refreshAdultPinStates() {
    val repository = this.viewModel.profileSyncService
    val result = repository.fetchAll()
    if (result.isSuccess) {
      this.viewModel.adultPinState.value = result.getOrThrow()
    }

    // A Result is either a success or a failure, so this branch runs only when the block above did
    // not update the state. A null fallback leaves the old value in place.
    val error: Throwable? = result.exceptionOrNull()
    if (error != null) {
      Log.e("ProfileSelectionVM", "Failed to refresh adult PIN states", error)
      val remote = repository.fetchRemoteAdultPinStates()
      if (remote != null) {
        this.viewModel.adultPinState.value = remote
      }
    }
  }

  suspend fun refreshProfilePinStates() {
    val repository = this.viewModel.profileSyncService
    val result = repository.fetchProfiles()
    if (result.isSuccess) {
      this.viewModel.pinState.value = result.getOrThrow()
      // pinSetState becomes true only together with a new pinState, from either fetchProfiles or
      // the remote fallback.
      this.viewModel.pinSetState.value = true
    }

    val error: Throwable? = result.exceptionOrNull()
    if (error != null) {
      Log.e("ProfileSelectionVM", "Failed to refresh profile PIN states", error)
      val remote = repository.fetchRemoteProfilePinStates()
      if (remote != null) {
        this.viewModel.pinState.value = remote
        this.viewModel.pinSetState.value = true
      }
    }
  }
}
