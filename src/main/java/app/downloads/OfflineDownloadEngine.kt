/*
 * The download engine the Application starts: the graph's OfflineDownloadManager (provider 35),
 * which BaseApplication injects into this field.
 */
package app.downloads

typealias OfflineDownloadEngine = OfflineDownloadManager
