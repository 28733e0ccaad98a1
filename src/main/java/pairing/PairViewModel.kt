/*
 * The view model the graph builds under the key pairing.PairViewModel. It holds the context, the
 * TMDB image URL builder, the local library and the saved state it is handed; nothing in the tree
 * reads more of it.
 */
package pairing

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.media.TmdbImageUrls
import com.alsario.tvv3.data.local.LocalLibraryRepository

class PairViewModel(
    val context: Context,
    val imageUrls: TmdbImageUrls,
    val libraryRepository: LocalLibraryRepository,
    val savedStateHandle: SavedStateHandle
) : ViewModel()
