/*
 * Shows the main activity's UI from MainViewModel state. While an update offer is present, it puts
 * an update dialog above the app content. The dialog's confirm and dismiss lambdas do nothing
 * while a download runs. The app content is composed on every pass.
 */
package com.selvemex.tv.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvemex.tv.presentation.update.UpdateDialog

class MainActivityContent(
    private val activity: MainActivity,
) {
    @Composable
    operator fun invoke() {
        val mainViewModel: MainViewModel = hiltViewModel()
        val uiState = mainViewModel.uiState.collectAsStateWithLifecycle()
        val context = LocalContext.current

        uiState.value.updateInfo?.let {
            // The lambda reads uiState.value when it is clicked, not when it is built, so a second
            // press during a download cannot enqueue another download.
            val stateAction = remember(uiState, context, mainViewModel, it) {
                {
                    if (!uiState.value.isDownloading) {
                        mainViewModel.startUpdateDownload(it)
                    }
                }
            }
            // Dismissal is also ignored mid-transfer. After a failure isDownloading is false
            // again, so dismissing clears updateInfo and the dialog leaves.
            val callbacks = remember(uiState, it, mainViewModel) {
                {
                    if (!uiState.value.isDownloading) {
                        mainViewModel.dismissUpdateInfo()
                    }
                }
            }

            UpdateDialog(
                it,
                stateAction,
                callbacks,
                null,
                uiState.value.isDownloading,
                uiState.value.downloadProgress,
                uiState.value.updateDownloadPhase,
            )
        }

        IPTVAppContent(activity.dataStore)()
    }
}
