/*
 * The state of one offline download as the screens show it: OfflineDownloadManager.stateOf folds
 * media3's download states into these; IN_PROGRESS and PAUSED are the further states the detail
 * and downloads screens name. StartDownload reads FAILED as ordinal 4.
 */
package app.downloads

enum class DownloadState {
    NONE,
    QUEUED,
    DOWNLOADING,
    IN_PROGRESS,
    FAILED,
    PAUSED,
    COMPLETED,
}
