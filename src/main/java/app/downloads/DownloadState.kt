/*
 * The state of one offline download as the screens show it: OfflineDownloadManager.stateOf folds
 * media3's download states into these; IN_PROGRESS and PAUSED are the further states the detail
 * and downloads screens name.
 */
package app.downloads

enum class DownloadState {
    NONE,
    QUEUED,
    DOWNLOADING,
    IN_PROGRESS,
    PAUSED,
    COMPLETED,
    FAILED,
}
