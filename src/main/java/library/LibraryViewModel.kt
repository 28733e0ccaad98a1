/*
 * View model of the offline library. Only the DI graph names it (SwitchingProvider2 case 8) and no
 * screen reads a member, so it holds the dependencies the graph hands it.
 */
package library

import androidx.lifecycle.ViewModel
import app.account.MetadataEnricher
import app.downloads.OfflineDownloadManager
import app.downloads.OfflineDownloadSync

class LibraryViewModel(
    val downloadManager: OfflineDownloadManager,
    val metadataEnricher: MetadataEnricher,
    val downloadSync: OfflineDownloadSync,
) : ViewModel()
