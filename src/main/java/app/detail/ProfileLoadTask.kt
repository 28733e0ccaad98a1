/*
 * Runs one of two suspend jobs, chosen by the public constructor that built the task. The detail
 * job fetches on Dispatchers.IO, optionally with a second fetch in parallel, and returns both
 * results as a Pair. The profile job creates or updates a profile, makes it active, stores a
 * rebuilt profile list and reports the result, or null, to a ProfileSaveCallback.
 */
package app.detail

import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.TmdbSettings
import com.alsario.tvv3.domain.model.UserProfile

import androidx.lifecycle.ViewModel
import app.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.util.ArrayList

class ProfileLoadTask private constructor(
    private val caseIndex: Int,
    private val viewModel: ViewModel,
    private val query: String,
    private val type: Any?,
    private val options: Any?,
    private val flag: Boolean,
    private val target: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Profile constructor: name, avatar and pin travel in the query, type and options slots, and
     * the callback in target, under caseIndex 1.
     */
    constructor(
        viewModel: ProfileViewModel,
        name: String,
        avatar: String,
        pin: String,
        flag: Boolean,
        onSaved: ProfileSaveCallback,
    ) : this(1, viewModel, name, avatar, pin, flag, onSaved)

    /**
     * Detail constructor: id goes into query and meta into target, under caseIndex 0.
     */
    constructor(
        flag: Boolean,
        viewModel: DetailViewModel,
        id: String,
        type: ContentType,
        settings: TmdbSettings,
        meta: Meta,
    ) : this(0, viewModel, id, type, settings, flag, meta)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> {
                val settings = options as TmdbSettings
                val detailViewModel = viewModel as DetailViewModel
                val contentType = type as ContentType
                // Both requests start before either is awaited, so when flag is true they run
                // concurrently.
                val details = scope.async(Dispatchers.IO, block = DetailFetchTask(detailViewModel, query, contentType, settings))
                // the second request only runs when asked for
                val extra = if (flag) {
                    scope.async(Dispatchers.IO, block = DetailFetchTask(target as Meta, detailViewModel, query, settings))
                } else {
                    null
                }
                val result = details.await()
                // extra is null when flag is false, so the Pair's second part is null.
                val map = extra?.await() as Map<*, *>?
                return Pair(result, map)
            }
            else -> {
                val profileViewModel = viewModel as ProfileViewModel
                val repository = profileViewModel.repository
                val isSaving = profileViewModel.isSaving
                isSaving.value = true
                // The list is read before the save, so it can still hold the old copy of an edited
                // profile; the filter below drops it.
                val profiles = repository.cache.profiles.value
                val profile = profileViewModel.editingProfile()
                val saved: UserProfile? = if (profile == null) {
                    repository.createProfile(query, type as String, options as String, flag)
                } else {
                    // A whitespace-only name such as three spaces trims to empty and keeps the old
                    // name; otherwise the trimmed name replaces it.
                    val name = query.trim()
                    val updated = profile.copy(
                        name = if (name.length == 0) profile.name else name,
                        avatar = type as String,
                        pin = options as String,
                        isKids = flag,
                    )
                    // A false result from updateProfile leaves saved null, so nothing is activated
                    // or stored.
                    if (repository.updateProfile(updated)) updated else null
                }
                if (saved != null) {
                    profileViewModel.activeProfileId = saved.id
                    // Example: profiles A and B with B saved leaves others holding only A.
                    val others = profiles.filterTo(ArrayList<UserProfile>()) { it.id != saved.id }
                    profileViewModel.profileStore.saveProfiles(wd.p_2.u0(saved, others))
                }
                // isSaving is cleared before the callback runs, and the callback receives null
                // whenever the save failed.
                isSaving.value = false
                (target as ProfileSaveCallback).invoke(saved)
                return Unit
            }
        }
    }
}
