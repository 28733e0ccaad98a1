/*
 * Immutable snapshot of main-screen state: launch and init flags, update details, download
 * progress and phase; changes are made by copying.
 */
package com.selvemex.tv.presentation

import com.selvemex.tv.data.remote.dto.VersionCheckResponseDto
import com.selvemex.tv.presentation.update.UpdateDownloadPhase

data class MainUiState(
    val isFirstLaunch: Boolean,
    val isInitialized: Boolean,
    val updateInfo: VersionCheckResponseDto?,
    val isDownloading: Boolean,
    val downloadProgress: Int,
    val updateDownloadPhase: UpdateDownloadPhase,
)
