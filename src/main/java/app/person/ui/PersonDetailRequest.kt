/*
 * What a person-detail load (loadPersonDetail in app/detail/ProfileActionCoroutine.kt) reads: where
 * the details come from, the TMDB settings store (its language), the person's id, name and
 * director flag, the state it fills and the context its messages come from.
 */
package app.person.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.alsario.tvv3.data.local.LocalLibraryRepository
import com.alsario.tvv3.domain.model.PersonDetail

class PersonDetailRequest(
    val urls: PersonDetailSource,
    val settings: LocalLibraryRepository,
    val personId: Int,
    val personName: String,
    val isFocused: Boolean?,
    val state: MutableState<PersonDetailState?>,
    val context: Context,
)

/**
 * The person fetch of the TMDB metadata service (app.media.TmdbImageUrls.fetchPersonDetail in
 * app/sync/MetadataContinuation.kt, which takes the director flag before the language): the
 * details in the given language, or null when they can't be had.
 */
fun interface PersonDetailSource {
    suspend fun fetchPersonDetail(personId: Int, language: String, isDirector: Boolean?): PersonDetail?
}
