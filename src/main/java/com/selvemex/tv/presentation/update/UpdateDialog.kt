/*
 * Shows the update offer as a full-width dialog and turns the current download phase into a status
 * line. That line goes into UpdateCard's release-notes slot. The card's secondary action starts
 * the update, and both its primary action and its dismiss call onLater. Back press, outside clicks
 * and the dismiss request do nothing while the update is forced or a download is running, so the
 * user cannot leave the dialog in those states. Focus is requested when the dialog is first
 * composed so a remote can operate it right away.
 */
package com.selvemex.tv.presentation.update

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.update.UpdateCard
import com.selvemex.tv.R
import com.selvemex.tv.data.remote.dto.VersionCheckResponseDto

@Composable
fun UpdateDialog(
    versionInfo: VersionCheckResponseDto,
    onUpdate: () -> Unit,
    onLater: () -> Unit,
    onDismiss: (() -> Unit)? = null,
    isDownloading: Boolean,
    downloadProgress: Int,
    downloadPhase: UpdateDownloadPhase
) {
    val isForced = versionInfo.forceUpdate
    // The bar is determinate only for a positive percentage in DOWNLOADING or STALLED. For
    // example, 0 while DOWNLOADING shows an indeterminate bar, and 40 while INSTALLING does too.
    val showDeterminateProgress = downloadProgress > 0 && downloadPhase in listOf(
        UpdateDownloadPhase.DOWNLOADING,
        UpdateDownloadPhase.STALLED
    )

    val statusText = when (downloadPhase) {
        UpdateDownloadPhase.IDLE -> stringResource(R.string.update_preparing)
        UpdateDownloadPhase.PREPARING -> stringResource(R.string.update_preparing)
        // A progress of 0 shows the background-download text, so "0%" is never displayed.
        UpdateDownloadPhase.DOWNLOADING -> if (downloadProgress > 0) {
            stringResource(R.string.update_downloading, downloadProgress)
        } else {
            stringResource(R.string.update_downloading_background)
        }
        UpdateDownloadPhase.STALLED -> stringResource(R.string.update_download_stalled)
        UpdateDownloadPhase.INSTALLING -> stringResource(R.string.update_opening_installer)
        UpdateDownloadPhase.AWAITING_CONFIRMATION -> stringResource(R.string.update_waiting_confirmation)
        UpdateDownloadPhase.FAILED -> stringResource(R.string.update_download_failed)
    }

    // Auto-focus the dialog when it appears
    val focusRequester = remember { FocusRequester() }
    // The Unit key makes this run once per entry into composition. requestFocus can throw if the
    // requester is not yet attached, and in that case focus is simply left unset.
    LaunchedEffect(Unit) {
        try {
            focusRequester.requestFocus()
        } catch (e: Exception) {
            // Ignore focus request errors
        }
    }

    // The lambda is rebuilt when any of its keys changes. Its own guard means that even a dismiss
    // request that gets past DialogProperties does nothing while forced or downloading.
    val onDismissRequest = remember(isForced, isDownloading, onLater) {
        {
            if (!isForced && !isDownloading) {
                onLater()
            }
        }
    }

    // Back press and click outside dismiss only when the update is neither forced nor downloading
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = !isForced && !isDownloading,
            dismissOnClickOutside = !isForced && !isDownloading,
            usePlatformDefaultWidth = false
        )
    ) {
        // UpdateCard returns a composable function value, which is invoked immediately inside the
        // dialog's content.
        UpdateCard(
            versionInfo = versionInfo,
            isMandatory = isForced,
            onSecondaryAction = onUpdate,
            onPrimaryAction = onLater,
            onDismiss = onLater,
            focusRequester = focusRequester,
            isDownloading = isDownloading,
            showDeterminateProgress = showDeterminateProgress,
            progressValue = downloadProgress,
            releaseNotes = statusText
        ).invoke()
    }
}
