/*
 * Wraps each cloud call for profiles, favorites and the watchlist in an IO-dispatched runCatching,
 * so callers get a Result and never a thrown exception. Every request goes through fetchList,
 * which turns a non-2xx response into an IllegalStateException carrying the label, status code and
 * error body. Library calls target the profile focused at the time of the call and map the
 * returned items through LibraryItemMapper. Profile calls normalise the server's reply to slots 1
 * to 4 and then overwrite the locally saved profiles with it, so the store mirrors the server's
 * latest answer rather than what the caller sent.
 */
package app.sync

import api.SyncApiService
import com.alsario.tvv3.data.local.ProfileLockStore
import com.alsario.tvv3.domain.model.SavedLibraryItem
import com.alsario.tvv3.domain.model.UserProfile
import com.alsario.tvv3.alsario.AlsaRioSyncedProfileDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.profile.ProfileLockSignal
import app.profile.ProfileManager
import retrofit2.Response

/**
 * Syncs profiles and library items with the cloud API and maps [AlsaRioSyncedProfileDto] to [UserProfile].
 */
/** PlaybackPrefsSync names this repository by its role. */
typealias ProfileSyncService = ProfileSyncRepository

class ProfileSyncRepository(
    val api: SyncApiService,
    private val profileDataStore: ProfileLockStore,
    private val profileManager: ProfileManager,
    private val profileLockSignal: ProfileLockSignal,
) {
    /** The PIN and lock functions of this package reach the lock store and the lock signal by these names. */
    val lockStore: ProfileLockStore get() = profileDataStore
    val pinState: ProfileLockSignal get() = profileLockSignal
    /** The local profile store, under the name the profile pull writes it by. */
    val profileStore: ProfileLockStore get() = profileDataStore

    suspend fun addFavorite(tmdbId: Int, itemType: String): Result<List<SavedLibraryItem>> = withContext(Dispatchers.IO) {
        runCatching {
            // The focused profile is read fresh on every call, so the request always targets
            // whichever profile is focused at that moment.
            val profileId = profileDataStore.focusedProfileId.toInt()
            // The server answers with the whole updated favorites list, not only the added item;
            // any entry without its own item type takes the itemType passed in here.
            fetchList("addFavorite") {
                api.addFavorite(profileId, tmdbId, LibraryItemMapper.toApiLibraryItemType(itemType))
            }.map { LibraryItemMapper.dtoToSavedLibraryItem(it, itemType) }
        }
    }

    suspend fun removeFavorite(tmdbId: Int, itemType: String): Result<List<SavedLibraryItem>> = withContext(Dispatchers.IO) {
        runCatching {
            val profileId = profileDataStore.focusedProfileId.toInt()
            // Mirrors addFavorite: the result is the server's list after removal, mapped the same
            // way.
            fetchList("removeFavorite") {
                api.removeFavorite(profileId, tmdbId, LibraryItemMapper.toApiLibraryItemType(itemType))
            }.map { LibraryItemMapper.dtoToSavedLibraryItem(it, itemType) }
        }
    }

    suspend fun deleteProfile(profileId: Int): Result<List<UserProfile>> = withContext(Dispatchers.IO) {
        runCatching {
            // The reply holds the remaining profiles; after normalisation it replaces the saved
            // ones, so deleting profile 1 still leaves a default profile 1 locally.
            val dtos = fetchList("deleteProfile") { api.deleteProfile(profileId) }
            val profiles = syncedProfilesToUserProfiles(dtos)
            profileDataStore.saveProfiles(profiles)
            profiles
        }
    }

    suspend fun fetchProfiles(): Result<List<UserProfile>> = withContext(Dispatchers.IO) {
        runCatching {
            val dtos = fetchList("getProfiles") { api.getProfiles() }
            val profiles = syncedProfilesToUserProfiles(dtos)
            profileDataStore.saveProfiles(profiles)
            // If the saved focus points at a profile the server no longer returns, focus falls
            // back to profile 1, which normalisation always supplies, and the profile manager is
            // updated too; for example, focus 3 with a reply of ids 1 and 2 moves focus to 1.
            val focused = profileDataStore.focusedProfileId.toInt()
            if (profiles.none { it.id == focused }) {
                profiles.firstOrNull { it.id == 1 }?.let { p ->
                    profileDataStore.focusProfile(p.id, p.name, p.avatarColorHex)
                    profileManager.setActiveProfileId(p.id)
                }
            }
            profiles
        }
    }

    suspend fun fetchLibrary(): Result<List<SavedLibraryItem>> = withContext(Dispatchers.IO) {
        runCatching {
            val profileId = profileDataStore.focusedProfileId.toInt()
            // A full fetch has no caller-supplied type, so entries lacking an item type are
            // labelled "movie".
            fetchList("getLibrary") { api.getLibrary(profileId = profileId) }
                .map { LibraryItemMapper.dtoToSavedLibraryItem(it, "movie") }
        }
    }

    suspend fun fetchWatchlist(): Result<List<SavedLibraryItem>> = withContext(Dispatchers.IO) {
        runCatching {
            val profileId = profileDataStore.focusedProfileId.toInt()
            fetchList("getWatchlist") { api.getWatchlist(profileId = profileId) }
                .map { LibraryItemMapper.dtoToSavedLibraryItem(it, "movie") }
        }
    }

    suspend fun pushProfiles(profiles: List<UserProfile>): Result<List<UserProfile>> = withContext(Dispatchers.IO) {
        runCatching {
            // The whole local list goes out in one request, and it is the server's reply, not the
            // input, that is saved and returned.
            val dtos = fetchList("updateProfiles") { api.updateProfiles(profiles) }
            val out = syncedProfilesToUserProfiles(dtos)
            profileDataStore.saveProfiles(out)
            out
        }
    }

    suspend fun createProfile(profileId: Int, name: String, avatarColorHex: String): Result<List<UserProfile>> =
        withContext(Dispatchers.IO) {
            runCatching {
                // The caller chooses the slot id; because the reply is filtered to ids 1 to 4, a
                // slot outside that range never appears in the result.
                val dtos = fetchList("createProfile") { api.createProfile(profileId, name, avatarColorHex) }
                val profiles = syncedProfilesToUserProfiles(dtos)
                profileDataStore.saveProfiles(profiles)
                profiles
            }
        }

    /** A null colour leaves the profile's colour as it is (the request then carries none). */
    suspend fun updateProfile(profileId: Int, name: String, avatarColorHex: String?): Result<List<UserProfile>> =
        withContext(Dispatchers.IO) {
            runCatching {
                val dtos = fetchList("updateProfile") { api.updateProfile(profileId, name, avatarColorHex) }
                val profiles = syncedProfilesToUserProfiles(dtos)
                profileDataStore.saveProfiles(profiles)
                profiles
            }
        }

    suspend fun addToWatchlist(tmdbId: Int, itemType: String): Result<List<SavedLibraryItem>> = withContext(Dispatchers.IO) {
        runCatching {
            val profileId = profileDataStore.focusedProfileId.toInt()
            fetchList("addToWatchlist") {
                api.addToWatchlist(profileId, tmdbId, LibraryItemMapper.toApiLibraryItemType(itemType))
            }.map { LibraryItemMapper.dtoToSavedLibraryItem(it, itemType) }
        }
    }

    suspend fun removeFromWatchlist(tmdbId: Int, itemType: String): Result<List<SavedLibraryItem>> = withContext(Dispatchers.IO) {
        runCatching {
            val profileId = profileDataStore.focusedProfileId.toInt()
            fetchList("removeFromWatchlist") {
                api.removeFromWatchlist(profileId, tmdbId, LibraryItemMapper.toApiLibraryItemType(itemType))
            }.map { LibraryItemMapper.dtoToSavedLibraryItem(it, itemType) }
        }
    }

    /** Keeps profile slots 1..4 sorted by id; profile 1 is always present. */
    private fun syncedProfilesToUserProfiles(dtos: List<AlsaRioSyncedProfileDto>): List<UserProfile> {
        // Example: reply ids [3, 7, 1] give [1, 3]; ids [2] give [default 1, 2]; an empty reply
        // gives only the default profile 1.
        val profiles = dtos
            .filter { it.id in 1 until 5 }
            .sortedBy { it.id }
            .map { dto ->
                val name = dto.name.trim().ifBlank { "Profile ${dto.id}" }
                val color = dto.avatarColorHex.ifBlank { "#1E88E5" }
                UserProfile(dto.id, name, color, dto.usesPrimaryAddons, dto.avatarId, dto.isKids, dto.playbackPrefs)
            }
        if (profiles.isNotEmpty() && profiles.any { it.id == 1 }) {
            return profiles
        }
        // Prepending keeps the list sorted, since every other remaining id is 2 to 4.
        return listOf(UserProfile(1, "Profile 1", "#1E88E5")) + profiles
    }

    /** Runs [call] and returns its body, or an empty list when the body is missing. */
    private suspend fun <T> fetchList(label: String, call: suspend () -> Response<List<T>>): List<T> {
        val response = call()
        if (!response.isSuccessful) {
            // The error body's text, when present, is carried into the exception message by
            // httpError.
            throw httpError(label, response.code(), response.errorBody()?.string())
        }
        return response.body() ?: emptyList()
    }

    /** Checks a profile's PIN; the Result fails unless the server unlocks the profile. */
    suspend fun fetchByKey(profileId: Int, pin: String): Result<Unit> =
        verifyProfilePin(this, profileId, pin).mapCatching { check(it.unlocked) { "verifyProfilePin: PIN not accepted" } }

    companion object {
        /** fetchList as the profile pull calls it: [request] is the call, [label] names it in errors. */
        suspend fun callApi(service: ProfileSyncRepository, label: String, request: ProfileRequestBlock): List<AlsaRioSyncedProfileDto> =
            service.fetchList(label) { request.invoke() }

        /** The remote profiles as local ones: slots 1..4 by id, profile 1 always present. */
        @Suppress("UNCHECKED_CAST")
        fun toLocalProfiles(service: ProfileSyncRepository, remote: List<*>): ArrayList<UserProfile> =
            ArrayList(service.syncedProfilesToUserProfiles(remote as List<AlsaRioSyncedProfileDto>))

        /** The form the PIN and lock functions throw, named by operation. */
        fun httpError(operation: String, code: Int, body: String?): IllegalStateException =
            IllegalStateException("$operation failed: HTTP $code" + (body?.takeUnless { it.isBlank() }?.let { ": $it" } ?: ""))
    }

    private fun httpError(label: String, code: Int, body: String?): IllegalStateException {
        // A blank or absent body adds nothing, giving "getProfiles failed: HTTP 500"; otherwise it
        // follows a colon, as in "getProfiles failed: HTTP 404: not found".
        val suffix = body?.takeUnless { it.isBlank() }?.let { ": $it" } ?: ""
        return IllegalStateException("$label failed: HTTP $code$suffix")
    }
}

/** The profiles this session has seen locked; a verified PIN takes its profile out. */
val ProfileLockSignal.lockedProfiles: MutableSet<Int> get() = locked
