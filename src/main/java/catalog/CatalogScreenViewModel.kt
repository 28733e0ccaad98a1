/*
 * View model of the catalog screen. Only the DI graph names it (SwitchingProvider2 case 14) and no
 * screen reads a member, so it holds the dependencies the graph hands it.
 */
package catalog

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth.AuthStateHolder
import app.library2.LibraryRepository
import app.library2.WatchProgressRepository
import com.alsario.tvv3.data.local.LayoutPreferenceStore
import com.alsario.tvv3.data.local.LibraryItemStore
import com.alsario.tvv3.data.local.LibraryPrefsStore

class CatalogScreenViewModel(
    val libraryRepository: LibraryRepository,
    val layoutPreferenceStore: LayoutPreferenceStore,
    val libraryItemStore: LibraryItemStore,
    val authStateHolder: AuthStateHolder,
    val watchProgressRepository: WatchProgressRepository,
    val libraryPrefsStore: LibraryPrefsStore,
    val context: Context,
) : ViewModel()
