/*
 * View model of the collection content pipeline. Only the DI graph names it (SwitchingProvider2
 * case 9) and no screen reads a member, so it holds the dependencies the graph hands it.
 */
package collections

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.account.AddonManifestBuilder
import app.account.MetaCastRepository
import app.catalog.CatalogRepository
import app.library2.WatchProgressRepository
import app.media.TmdbIdResolver
import app.media.TmdbImageUrls
import com.alsario.tvv3.data.local.CollectionsDataStore
import com.alsario.tvv3.data.local.LayoutPreferenceStore
import com.alsario.tvv3.data.local.LibraryPrefsStore
import com.alsario.tvv3.data.local.LocalLibraryRepository

class ContentPipelineViewModel(
    val context: Context,
    val savedStateHandle: SavedStateHandle,
    val collectionsDataStore: CollectionsDataStore,
    val addonManifestBuilder: AddonManifestBuilder,
    val catalogRepository: CatalogRepository,
    val layoutPreferenceStore: LayoutPreferenceStore,
    val watchProgressRepository: WatchProgressRepository,
    val libraryPrefsStore: LibraryPrefsStore,
    val tmdbIdResolver: TmdbIdResolver,
    val tmdbImageUrls: TmdbImageUrls,
    val localLibraryRepository: LocalLibraryRepository,
    val metaCastRepository: MetaCastRepository,
) : ViewModel()
