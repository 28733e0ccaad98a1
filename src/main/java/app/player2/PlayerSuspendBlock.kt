/*
 * Suspend helpers for a player, an update dialog, a profile list and a folder screen.
 * Track-preference loading restores a stored audio and subtitle choice for the current content,
 * then starts the stream and may launch startup subtitles. Profile refresh fetches remotely and
 * falls back to local data, and it always marks initialization as done. Focus selection waits one
 * frame, then requests one of three focus targets. Folder loading turns catalog sources into tabs,
 * publishes them to the UI state, and then launches one fetch per catalog, with indices aligned to
 * the tabs.
 */
package app.player2

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.viewModelScope
import com.alsario.tvv3.MainActivity
import com.alsario.tvv3.domain.model.FolderViewMode
import folderdetail.FolderDetailViewModel
import app.catalog6.FolderTab
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import updater.UpdateDialogState

/**
 * trackPreference is settled before loadStream is called. Startup subtitles are launched in scope
 * afterwards and are not awaited, so this function can return before they are applied.
 */
private suspend fun PlayerViewModel.loadTrackPreferences(
    streamUrl: String,
    addonHeaders: Map<String, String>,
    startupSubtitles: Boolean,
) {
    // A preference already held in memory is not replaced by the stored one.
    val current = trackPreference
    if (current != null) {
        val transientAudioLanguage = current.audio?.audioLanguage
        val transientSubtitleLanguage = current.audio?.subtitleLanguage
        val transientSubtitleType = current.subtitle?.javaClass?.simpleName ?: "none"
        logTrackPref(
            this,
            "track-pref-load",
            "skipped=true reason=persisted-already-set audio=$transientAudioLanguage/$transientSubtitleLanguage" +
                    " subtitle=$transientSubtitleType"
        )
    } else {
        val resolvedContentId = contentId
        if (resolvedContentId == null) {
            Log.d("PlayerViewModel", "TRACK_PREF load: skipped (contentId is null)")
        } else {
            // A null read means nothing is stored for this content, and trackPreference ends up
            // null.
            val stored = trackPreferenceStore.read(resolvedContentId)
            val loadedTrackPreference = if (stored != null) {
                // Audio is kept if at least one of language, label or track id is present. When
                // all three are null, there is no audio choice.
                val audio = if (stored.audioLanguage == null && stored.audioLabel == null && stored.audioTrackId == null) {
                    null
                } else {
                    TrackSelection(stored.audioLanguage, stored.audioLabel, stored.audioTrackId)
                }
                // An unknown or null mode gives no subtitle choice. For ADDON, missing fields
                // become empty strings instead of failing.
                val subtitle: SubtitleSelection? = when (stored.subtitleMode) {
                    "INTERNAL" -> InternalSubtitle(
                        TrackSelection(stored.subtitleLanguage, stored.subtitleLabel, stored.subtitleTrackId)
                    )
                    "DISABLED" -> DisabledSubtitle
                    "ADDON" -> AddonSubtitle(
                        stored.subtitleAddonId ?: "",
                        stored.subtitleUrl ?: "",
                        stored.subtitleLanguage ?: "",
                        stored.subtitleAddonName ?: "",
                    )
                    else -> null
                }
                // A preference with neither audio nor subtitle collapses to null instead of
                // becoming an empty object.
                if (audio != null || subtitle != null) TrackPreference(audio, subtitle) else null
            } else {
                null
            }
            val loadedAudioLanguage = loadedTrackPreference?.audio?.audioLanguage
            val loadedSubtitleLanguage = loadedTrackPreference?.audio?.subtitleLanguage
            val loadedSubtitleType = loadedTrackPreference?.subtitle?.javaClass?.simpleName ?: "none"
            logTrackPref(
                this,
                "track-pref-load",
                "contentId=$resolvedContentId loadedAudio=$loadedAudioLanguage/$loadedSubtitleLanguage" +
                        " loadedSubtitle=$loadedSubtitleType"
            )
            // This assignment also happens when the value is null, for example when the store
            // holds nothing for this contentId.
            trackPreference = loadedTrackPreference
        }
    }
    loadStream(streamUrl, addonHeaders)
    if (startupSubtitles) {
        // The pending indices are copied into locals before the launch, so the coroutine uses the
        // values present at this point.
        val audioTrackIndex = pendingAudioTrackIndex
        val subtitleTrackIndex = pendingSubtitleTrackIndex
        // Startup subtitles need a contentId. Without one, nothing is launched even when
        // startupSubtitles is true.
        if (contentId != null) {
            scope.launch {
                applyStartupSubtitles(audioTrackIndex, subtitleTrackIndex)
            }
        }
    }
}

/**
 * Increments the AtomicInteger reached through store and records the result in newVersion for the
 * caller. It then passes newData to b. Only when updateCache is set does it hand E an l4.c_2 built
 * from the data, its hash (0 for null) and that version.
 */
private suspend fun n4.k_2.writeVersioned(
    store: l4.w_2,
    newVersion: Ref.IntRef,
    newData: Any?,
    updateCache: Boolean,
) {
    newVersion.element = (store.f().b.g as AtomicInteger).incrementAndGet()
    b(newData)
    if (updateCache) {
        store.g.E(l4.c_2(newData, newData?.hashCode() ?: 0, newVersion.element))
    }
}

/**
 * When shouldLoad is false, profiles are cleared instead of fetched. On the skip, success and
 * fallback paths alike, isInitialized becomes true at the end.
 */
private suspend fun refreshProfiles(
    shouldLoad: Boolean,
    mainActivity: MainActivity,
    profiles: MutableState<Map<String, Any>>,
    isInitialized: MutableState<Boolean>,
) {
    if (!shouldLoad) {
        profiles.value = emptyMap()
        isInitialized.value = true
        return
    }
    val fresh = mainActivity.profileSyncService.fetchLibrary()
    fresh.onSuccess { profiles.value = it }
    // Failure is detected through exceptionOrNull. The fallback then replaces whatever profiles
    // held, including values from an earlier call.
    if (fresh.exceptionOrNull() != null) {
        // Fall back to the locally available data when the fetch failed
        val service = mainActivity.profileSyncService
        // Only the local load is moved to the IO dispatcher. The fetch above runs in the caller's
        // context.
        val fallback = withContext(Dispatchers.IO) { service.loadLocalLibrary() }
        profiles.value = fallback
    }
    isInitialized.value = true
}

private suspend fun UpdateDialogState.focusInitialButton(
    actionFocus: FocusRequester,
    preferSecondary: Boolean,
    secondaryFocus: FocusRequester,
    defaultFocus: FocusRequester,
) {
    // Wait one frame so the focus targets are attached
    withFrameNanos { }
    // runCatching discards any exception thrown by requestFocus, so a focus failure leaves focus
    // unchanged instead of propagating.
    runCatching {
        val downloadUrl = release?.downloadUrl
        val noDownload = downloadUrl.isNullOrBlank()
        // The action button gets focus only when a non-blank download URL exists and no download
        // is running. For example, while a download runs, focus goes to the secondary button if
        // preferred, or else to the default one.
        if (!isDownloading && !noDownload) {
            actionFocus.requestFocus()
        } else if (preferSecondary) {
            secondaryFocus.requestFocus()
        } else {
            defaultFocus.requestFocus()
        }
    }
}

private suspend fun FolderDetailViewModel.loadFolderDetail() {
    // Each flow is read once with first(), so later changes to collections, addons or layout
    // settings are not seen by this call.
    val collection = catalogViewModel.collections.first().firstOrNull { it.id == collectionId }
    val folder = collection?.folders?.firstOrNull { it.id == folderId }

    // A missing folder, or one with no catalog sources, publishes only folder, title and view mode
    // and clears the error. Tabs and fetches are skipped.
    if (folder == null || folder.catalogSources.isEmpty()) {
        _uiState.update { current ->
            current.copy(
                folder = folder,
                collectionTitle = collection?.title ?: "",
                viewMode = collection?.viewMode ?: FolderViewMode.TABBED_GRID,
                error = null,
            )
        }
        return
    }

    val catalogsAddons = addonRepository.observeAddons().first()
    val homeLayout = layoutPreferenceStore.homeLayoutFlow.first()
    val modernLandscapePostersEnabled = layoutPreferenceStore.modernLandscapePostersFlow.first()
    val posterLabelsEnabled = layoutPreferenceStore.posterLabelsFlow.first()

    // The "All" tab is shown only when enabled for the collection and the folder has 2+ catalogs.
    val shouldShowAllTab = collection?.showAllTab ?: true
    // A missing collection counts as showing the All tab. A folder with one source never gets it.
    val hasAllTab = shouldShowAllTab && folder.catalogSources.size >= 2

    val tabs = folder.catalogSources.map { source ->
        val addon = catalogsAddons.firstOrNull { it.id == source.addonId }
        // The lookup tries the source's addon with exact id and type, then the same addon with a
        // trailing comma removed (so "top," matches "top"), then any addon with exact id and type.
        // It yields null if all three fail.
        val catalog = addon?.catalogs?.firstOrNull {
            it.id == source.catalogId && it.apiType == source.type
        } ?: addon?.catalogs?.firstOrNull {
            // Fallback: strip a trailing comma from the catalog id
            it.id == source.catalogId.removeSuffix(",") && it.apiType == source.type
        } ?: catalogsAddons.firstNotNullOfOrNull { a ->
            a.catalogs.firstOrNull {
                it.id == source.catalogId && it.apiType == source.type
            }
        }

        // movie and series map to fixed words regardless of case. Other types are capitalized, so
        // "anime" becomes "Anime".
        val mediaLabel = when (source.type.lowercase()) {
            "movie" -> "Movies"
            "series" -> "Series"
            else -> source.type.replaceFirstChar { it.uppercase() }
        }
        // A blank or missing catalog name falls back to the type label.
        val rawName = catalog?.name?.takeIf { it.isNotBlank() }?.replaceFirstChar { it.uppercase() } ?: mediaLabel
        FolderTab(label = rawName, typeLabel = mediaLabel, catalogType = source.type)
    }

    // Prepend the "All" tab that combines the content of all catalogs
    val tabsWithAll = if (hasAllTab) {
        listOf(FolderTab(label = "All", typeLabel = "Combined")) + tabs
    } else {
        tabs
    }

    _uiState.update { current ->
        current.copy(
            folder = folder,
            collectionTitle = collection?.title ?: "",
            viewMode = collection?.viewMode ?: FolderViewMode.TABBED_GRID,
            homeLayout = homeLayout,
            modernLandscapePostersEnabled = modernLandscapePostersEnabled,
            posterLabelsEnabled = posterLabelsEnabled,
            tabs = tabsWithAll,
            error = null,
        )
    }

    // Fetch every catalog concurrently; tab indices are shifted by one when "All" is prepended
    val tabOffset = if (hasAllTab) 1 else 0
    // For example, three sources with the All tab give fetches for tabs 1, 2 and 3, leaving tab 0
    // for All. Each fetch runs in viewModelScope, so this function returns before the fetches
    // finish.
    folder.catalogSources.forEachIndexed { index, source ->
        viewModelScope.launch {
            fetchCatalog(index + tabOffset, source)
        }
    }
}
