/*
 * The downloads screen's item under the name it gives it: the OfflineDownloadItem the manager's
 * download list, ItemNavigator's play route and the library actions all carry.
 */
package app.downloads

typealias DownloadItem = OfflineDownloadItem
