/*
 * Holds the detail screen's download flags, defaulting to unavailable, zero progress and no
 * failure.
 */
package app.detail

import app.downloads.DownloadState

data class DetailDownloadUiState(
    val available: Boolean = false,
    val state: DownloadState = DownloadState.NONE,
    val progress: Int = 0,
    val working: Boolean = false,
    val failed: Boolean = false,
)
