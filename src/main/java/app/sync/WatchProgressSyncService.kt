/*
 * The watch-progress sync service is the repository itself: the DI graph hands provider4
 * (WatchProgressRepository) to every constructor that asks for a WatchProgressSyncService.
 */
package app.sync

typealias WatchProgressSyncService = WatchProgressRepository
