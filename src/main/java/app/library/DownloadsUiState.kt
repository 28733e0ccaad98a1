/*
 * Loading flag, plan entitlement and download items rendered by DownloadsScreen.
 */
package app.library

import app.downloads.DownloadItem

data class DownloadsUiState(
    val loading: Boolean,
    val entitled: Boolean,
    val items: List<DownloadItem>
)
