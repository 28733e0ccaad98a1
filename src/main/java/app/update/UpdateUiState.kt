/*
 * An immutable snapshot of the update screen: checking, the found AppUpdate, download progress and
 * byte counts, the downloaded APK path, dialog flags and error texts. The defaults describe an
 * idle screen.
 */
package app.update

import model.AppUpdate

data class UpdateUiState(
    val isChecking: Boolean = false,
    val update: AppUpdate? = null,
    val isUpdateAvailable: Boolean = false,
    val isDownloading: Boolean = false,
    val downloadProgress: Float? = null,
    val downloadedBytes: Long = 0L,
    val totalBytes: Long? = null,
    val downloadedApkPath: String? = null,
    val showDialog: Boolean = false,
    val showNoUpdateToastHint: Boolean = false,
    val showUnknownSourcesDialog: Boolean = false,
    val errorMessage: String? = null,
    val downloadError: String? = null,
    val installRequested: Boolean = false,
    val permissionNeeded: Boolean = false,
)
