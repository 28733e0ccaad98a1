/*
 * View model of the person screen (the cast_detail route; SwitchingProvider2 case 2): it loads the
 * person the route names (cast_detail/{personId}/{personName}?preferCrew=…) through the TMDB
 * metadata service's person fetch, in the TMDB settings' language, into [state].
 */
package person

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.detail.loadPersonDetail
import app.media.TmdbImageUrls
import app.person.ui.PersonDetailRequest
import app.person.ui.PersonDetailState
import app.sync.fetchPersonDetail
import com.alsario.tvv3.data.local.LocalLibraryRepository
import kotlinx.coroutines.launch

class PersonViewModel(
    val context: Context,
    val tmdbImageUrls: TmdbImageUrls,
    val localLibraryRepository: LocalLibraryRepository,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /** The loaded details, or the message why they could not be loaded; null while loading. */
    val state: MutableState<PersonDetailState?> = mutableStateOf(null)

    init {
        val request = PersonDetailRequest(
            { personId, language, isDirector -> tmdbImageUrls.fetchPersonDetail(personId, isDirector, language) },
            localLibraryRepository,
            savedStateHandle.get<String>("personId")!!.toInt(),
            savedStateHandle.get<String>("personName").orEmpty(),
            savedStateHandle.get<Boolean>("preferCrew"),
            state,
            context,
        )
        viewModelScope.launch { loadPersonDetail(request) }
    }
}
