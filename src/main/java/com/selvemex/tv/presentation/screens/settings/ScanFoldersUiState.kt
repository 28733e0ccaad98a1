/*
 * Snapshot of a folder-scan screen: its options, whether a scan is running, the last result, log
 * lines and a user message.
 */
package com.selvemex.tv.presentation.screens.settings

import com.selvemex.tv.data.remote.dto.ScanFolderResultDto

data class ScanFoldersUiState(
    val rootPath: String,
    val media: String?,
    val duplicatePolicy: String?,
    val addSubs: Boolean,
    val isScanning: Boolean,
    val lastResult: ScanFolderResultDto?,
    val logs: List<String>,
    val message: String?
)
