/*
 * The download state one title's screen shows: whether the download action is offered, the
 * download's state and progress, and whether it runs or is done.
 */
package app.detail

import app.downloads.DownloadState

data class TrackedItemUiState(
    val showDownload: Boolean = false,
    val downloadState: DownloadState? = null,
    val progress: Int = 0,
    val isDownloading: Boolean = false,
    val isDownloaded: Boolean = false,
) {
    companion object {
        /** copy in its compiled form: a set bit of [mask] keeps the field of [state]. */
        @JvmStatic
        fun copyWith(
            state: TrackedItemUiState,
            showDownload: Boolean,
            downloadState: DownloadState?,
            progress: Int,
            isDownloading: Boolean,
            isDownloaded: Boolean,
            mask: Int,
        ): TrackedItemUiState = TrackedItemUiState(
            showDownload = if (mask and 1 != 0) state.showDownload else showDownload,
            downloadState = if (mask and 2 != 0) state.downloadState else downloadState,
            progress = if (mask and 4 != 0) state.progress else progress,
            isDownloading = if (mask and 8 != 0) state.isDownloading else isDownloading,
            isDownloaded = if (mask and 16 != 0) state.isDownloaded else isDownloaded,
        )
    }
}
