/*
 * The state of a profile screen's offline download, as its download task reads and writes it: the
 * download's state, whether a start or removal is in progress, and whether the last start failed.
 */
package app.detail

import app.downloads.DownloadState

data class ProfileState(
    val state: DownloadState = DownloadState.NONE,
    val working: Boolean = false,
    val failed: Boolean = false,
)
