/*
 * Runs remote work for three features: pushing saved watch progress, loading recommendations and
 * person details from the TMDB API, and checking an adult PIN. The two TMDB lookups follow one
 * pattern. They resolve the language and build a cache key that includes it. On a cache hit they
 * return the stored value; otherwise they call the API, shape the result and store it. When
 * anything throws they return an empty list or null. The PIN check writes its outcome into state
 * holders owned by the caller and ignores results from superseded requests.
 */
package app.sync

import app.catalog.RecommendationItemsLoader
import app.metadata.PersonWithCreditsLoader
import app.media.TmdbImageUrls
import app.slots.MutableState
import app.slots.Counter
import app.profile2.PinVerifyViewModel
import android.content.Context
import android.util.Log
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.WatchedEntriesEdit
import com.alsario.tvv3.data.remote.api.TmdbRecommendationResult
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.PersonDetail
import com.alsario.tvv3.domain.model.UserProfile
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

/**
 * Pushes all local watch progress entries to the remote API and records the
 * `lastWatched` timestamp of every entry that was pushed successfully.
 */
internal suspend fun WatchProgressSyncService.pushToRemote(): Result<Unit> {
    return try {
        val allProgress = watchProgressPreferences.progressFlow().first()
        var failedCount = 0
        // Keyed like the preference map and holds the lastWatched of each entry whose save
        // succeeded, so failed entries are never recorded.
        val pushedTs = mutableMapOf<String, Long>()

        // Saves run one after another, and a failure only raises failedCount without stopping the
        // loop; three entries with one failure still record two timestamps.
        allProgress.forEach { (key, progress) ->
            val result = saveProgress(progress)
            result.onSuccess { pushedTs[key] = progress.lastWatched }
            result.onFailure { failedCount++ }
        }

        // Record all successful pushes in a single edit
        if (pushedTs.isNotEmpty()) {
            watchProgressPreferences.store().updateData(
                WatchedEntriesEdit(1, watchProgressPreferences, pushedTs, null)
            )
        }

        if (failedCount > 0) {
            Log.w("WatchProgressSyncService", "pushToRemote: $failedCount/${allProgress.size} entries failed to push")
        }
        // Partial failure still reports success; only an exception thrown while reading or
        // recording reaches the catch.
        Result.success(Unit)
    } catch (e: Exception) {
        Log.e("WatchProgressSyncService", "Failed to push watch progress to remote", e)
        Result.failure(e)
    }
}

internal suspend fun TmdbImageUrls.fetchRecommendations(
    preferredLanguage: String,
    tmdbId: String,
    type: ContentType
): List<*> {
    val language = resolveLanguage(preferredLanguage)
    // Because the language is in the key, the same title requested in another language is cached
    // separately.
    val cacheKey = "$tmdbId:${type.name}:$language:more_like"
    (recommendationCache.get(cacheKey) as List<*>?)?.let { return it }

    // A non-numeric id returns an empty list before any request and is not cached.
    val numericId = tmdbId.toIntOrNull() ?: return emptyList<Any?>()
    val mediaType = when (type) {
        ContentType.SERIES, ContentType.TV -> "tv"
        else -> "movie"
    }
    // For "pt-BR" this gives "pt,pt-BR,en,null", which is handed to the item loader.
    val languageFallbacks = "${language.substringBefore("-")},$language,en,null"

    return try {
        val response = if (mediaType == "tv") {
            api.getTvRecommendations(numericId, "", language)
        } else {
            api.getMovieRecommendations(numericId, "", language)
        }

        // A missing body yields an empty list, and results with an id of 0 or below are dropped.
        val raw = response.body()?.results.orEmpty().filter { it.id > 0 }
        val primaryLanguage = language.substringBefore("-")
        // Sorting descending on a Boolean puts titles in the primary language first, and
        // sortedWith is stable, so API order is kept within each group.
        val sorted = raw.sortedWith(
            compareByDescending<TmdbRecommendationResult> {
                it.originalLanguage.equals(primaryLanguage, ignoreCase = true)
            }
        )
        // A title stays if it matches the language, has at least 20 votes, or averages 6.0 or
        // more; a foreign title with 15 votes at 5.5 is dropped.
        val filtered = sorted.filter { recommendation ->
            recommendation.originalLanguage.equals(primaryLanguage, ignoreCase = true) ||
                (recommendation.voteCount ?: 0) >= 20 ||
                (recommendation.voteAverage ?: 0.0) >= 6.0
        }
        // If the filter removes everything, the sorted list is used instead, so a non-empty
        // response never shrinks to nothing; at most 12 titles go on.
        val relevant = filtered.ifEmpty { sorted }.take(12)
        val items = coroutineScope(
            RecommendationItemsLoader(relevant, mediaType, this, languageFallbacks, language, null)
        )

        // Only successful lookups are stored; the catch path returns without caching, so a later
        // call tries again.
        recommendationCache.put(cacheKey, items)
        items
    } catch (e: Exception) {
        Log.w("TmdbMetadataService", "Failed to fetch recommendations for $tmdbId: ${e.message}")
        emptyList<Any?>()
    }
}

internal suspend fun TmdbImageUrls.fetchPersonDetail(
    tmdbId: Int,
    isDirector: Boolean?,
    preferredLanguage: String
): PersonDetail? {
    val language = resolveLanguage(preferredLanguage)
    // A null isDirector is keyed as "auto", so an explicit flag and automatic detection are cached
    // apart.
    val cacheKey = "$tmdbId:${isDirector ?: "auto"}:$language"
    (personCache.get(cacheKey) as PersonDetail?)?.let { return it }

    return try {
        val (personResponse, credits) = coroutineScope(PersonWithCreditsLoader(tmdbId, this, language, null))
        // This return leaves the whole function with null and skips the cache.
        if (personResponse == null) return null

        // Fall back to the English biography when the localized one is missing
        val biography = (if (!personResponse.biography.isNullOrBlank() || language == "en") {
            personResponse.biography
        } else {
            runCatching { api.getPersonDetails(tmdbId, "", "en").body()?.biography }.getOrNull()
        })?.takeIf { it.isNotBlank() }

        // Without an explicit flag, any non-blank department other than "acting" or "actors"
        // counts as directing, and a blank department counts as acting.
        val useDirectingPath = (isDirector ?: run {
            val dept = personResponse.knownForDepartment.orEmpty().trim().lowercase()
            dept.isNotBlank() && dept !in setOf("acting", "actors")
        })

        val cast = toCastCredits(credits?.cast.orEmpty())
        val crew = toCrewCredits(credits?.crew.orEmpty())
        // Cast is chosen unless the directing path applies and crew is non-empty, or cast is
        // empty; a director with no crew credits therefore still shows cast.
        val finalCrew = if ((!useDirectingPath || crew.isEmpty()) && cast.isNotEmpty()) cast else crew

        val knownCast = toKnownForCast(credits?.cast.orEmpty())
        val knownCrew = toKnownForCrew(credits?.crew.orEmpty())
        // Uses the same choice rule for the known-for lists.
        val finalKnown = if ((!useDirectingPath || knownCrew.isEmpty()) && knownCast.isNotEmpty()) knownCast else knownCrew

        PersonDetail(
            id = personResponse.id,
            name = personResponse.name ?: "Unknown",
            biography = biography,
            birthday = personResponse.birthday?.takeIf { it.isNotBlank() },
            deathday = personResponse.deathday?.takeIf { it.isNotBlank() },
            placeOfBirth = personResponse.placeOfBirth?.takeIf { it.isNotBlank() },
            profileUrl = TmdbImageUrls.imageUrl(personResponse.profilePath, "w500"),
            knownForDepartment = personResponse.knownForDepartment?.takeIf { it.isNotBlank() },
            directing = finalCrew,
            acting = finalKnown
        ).also { personCache.put(cacheKey, it) }
    } catch (e: Exception) {
        Log.e("TmdbMetadataService", "Failed to fetch person detail: ${e.message}", e)
        null
    }
}

// ── PIN verification ────────────────────────────────────────────────────

internal suspend fun PinVerifyViewModel.verifyAndReport(
    profile: UserProfile,
    enteredPin: String,
    requestGeneration: Int,
    verifying: MutableState<Boolean>,
    generation: Counter,
    onSuccess: () -> Unit,
    context: Context,
    pinError: MutableState<String?>
) {
    val result = verifyAdultPin(profileSyncService, profile.id, enteredPin)
    // Cleared before the generation check, so the busy flag drops even when the result is
    // discarded.
    verifying.value = false
    // Ignore the result of a request that a newer one has replaced
    if (requestGeneration != generation.currentValue()) return
    result.onSuccess { response ->
        if (response.unlocked) {
            pinError.value = null
            onSuccess()
        } else {
            // A positive retryAfterSeconds means the PIN is locked, and the seconds are formatted
            // into the message; otherwise the plain invalid message is shown.
            pinError.value = if (response.retryAfterSeconds > 0) {
                context.getString(R.string.adult_pin_locked, response.retryAfterSeconds)
            } else {
                context.getString(R.string.adult_pin_invalid)
            }
        }
    }
    result.onFailure {
        // A failed call shows a separate error and never invokes onSuccess.
        pinError.value = context.getString(R.string.adult_pin_verify_error)
    }
}
