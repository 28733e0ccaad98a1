/*
 * View model of the person screen. Only the DI graph names it (SwitchingProvider2 case 2) and no
 * screen reads a member, so it holds the dependencies the graph hands it.
 */
package person

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.media.TmdbImageUrls
import com.alsario.tvv3.data.local.LocalLibraryRepository

class PersonViewModel(
    val context: Context,
    val tmdbImageUrls: TmdbImageUrls,
    val localLibraryRepository: LocalLibraryRepository,
    val savedStateHandle: SavedStateHandle,
) : ViewModel()
