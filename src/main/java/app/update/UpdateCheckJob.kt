/*
 * Checks for the latest release and turns the outcome into UpdateViewModel's uiState. start
 * launches run in viewModelScope. run marks the check as started, reads the skipped tag, fetches
 * the release, records the current time through LocalDataTask whatever the outcome, and then
 * branches on the result. The view model's retryScheduled flag is shared state that limits
 * retries.
 */
package app.update

import androidx.lifecycle.viewModelScope
import com.alsario.tvv3.data.local.LocalDataTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateCheckJob(private val viewModel: UpdateViewModel) {
    fun start() {
        viewModel.viewModelScope.launch { run() }
    }

    suspend fun run() {
        val preferences = viewModel.preferences
        val uiState = viewModel.uiState
        uiState.update { it.copy(isChecking = true, isStale = false, message = null) }
        // The skipped tag is read before fetching, so a skip saved while the fetch runs is not
        // seen by this check.
        val skippedTag = preferences.skippedTag.first()
        val result = viewModel.updateService.fetchLatestRelease()
        withContext(preferences.dispatcher, LocalDataTask(preferences, System.currentTimeMillis(), null, 2))

        result.onSuccess { release ->
            viewModel.retryScheduled = false
            viewModel.onReleaseFetched(release.tag)
            // A release counts as new unless its tag is the one the user skipped
            val isNewTag = skippedTag != release.tag
            // For example, if the release is not mandatory, its tag equals the skipped tag and
            // nothing is pending, showDialog becomes false.
            uiState.update {
                it.copy(
                    isChecking = false,
                    update = release,
                    hasRelease = true,
                    showDialog = release.isMandatory || isNewTag || it.pendingInstall != null,
                    isStale = false
                )
            }
        }.onFailure { error ->
            if (error is UpdateSourceException) {
                val cached = preferences.cachedRelease.first()
                if (cached != null) {
                    viewModel.applyCachedRelease(cached)
                }
            }
            uiState.update {
                // Keep an already shown prompt with its message if something is waiting to be installed
                val keepDialog = it.showDialog && it.pendingInstall != null
                it.copy(
                    isChecking = false,
                    update = null,
                    hasRelease = false,
                    showDialog = keepDialog,
                    message = if (keepDialog) it.message else error.message ?: "Update check failed"
                )
            }
            // Retry once after a short delay, unless the source itself reported the failure
            if (!viewModel.retryScheduled && error !is UpdateSourceException) {
                viewModel.retryScheduled = true
                delay(5000L)
                // start launches a new coroutine. retryScheduled stays true until a later success
                // clears it, so a second failure in a row does not retry again.
                start()
            }
        }
    }
}
