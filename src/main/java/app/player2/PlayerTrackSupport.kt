/*
 * What the track functions (PlayerTracks) and the ExoPlayer listener (PlayerEventListener) call
 * besides the view model's own members: the mpv engine helpers they reach through
 * LiveTvStreamHelper, the track preference key and height cap of the stream, and the steps the
 * listener runs on every track change: the pending audio and addon subtitle choices made before a
 * source rebuild, the remembered audio/subtitle preference of the title, the language matches and
 * the height cap the backend gave the stream.
 */
package app.player2

import android.util.Log
import androidx.media3.exoplayer.ExoPlayer
import app.account.MaxHeightRegistry
import com.alsario.tvv3.data.local.PersistedTrackPreference
import com.alsario.tvv3.domain.model.Subtitle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** mpv plays this session (the engine the settings chose, with its view attached). */
internal fun LiveTvStreamHelper.Companion.isUsingMpv(viewModel: PlayerViewModel2): Boolean =
    viewModel.isMpvPlayback() && viewModel.activeFlags != null

/** One line of the player's action log. */
internal fun LiveTvStreamHelper.Companion.logAction(viewModel: PlayerViewModel2, action: String, details: String) {
    traceEvent(viewModel, action, details)
}

/** Whether mpv is playing now, to be handed back to restorePlayWhenReady after a track change. */
internal fun LiveTvStreamHelper.Companion.capturePlayWhenReady(viewModel: PlayerViewModel2): Boolean =
    viewModel.activeFlags?.isPlaying == true

/** Puts mpv back into playing (or paused) as it was before a track change. */
internal fun LiveTvStreamHelper.Companion.restorePlayWhenReady(viewModel: PlayerViewModel2, playWhenReady: Boolean) {
    viewModel.activeFlags?.setPaused(!playWhenReady)
}

/**
 * Reads mpv's track list into the UI's audio, subtitle and video lists (ids are mpv's track ids),
 * with the selected entries as the selected indices. Addon subtitles mpv loaded are left out of
 * the subtitle list, as the ExoPlayer listener leaves them out.
 */
internal fun LiveTvStreamHelper.Companion.refreshTracks(viewModel: PlayerViewModel2) {
    val trackList = viewModel.activeFlags?.trackList() ?: return
    fun toInfo(track: MpvTrack, index: Int, fallback: String) = TrackInfo2(
        index = index,
        label = track.title ?: track.language ?: "$fallback ${index + 1}",
        language = track.language,
        id = track.id.toString(),
        mimeType = codecLabel(track.codec),
        isForced = track.title?.contains("forced", ignoreCase = true) == true,
        isSelected = track.selected,
    )
    val audio = trackList.audio.mapIndexed { i, t -> toInfo(t, i, "Audio") }
    val subtitles = trackList.subtitles
        .filterNot { (it.title ?: "").contains("alsario-addon-sub:") }
        .mapIndexed { i, t -> toInfo(t, i, "Subtitle") }
    val video = trackList.video.mapIndexed { i, t -> toInfo(t, i, "Quality") }
    viewModel.audioTrackCount = audio.size
    viewModel.subtitleTrackCount = subtitles.size
    viewModel.mutableUiState.update {
        it.copy(
            audioTracks = audio,
            subtitleTracks = subtitles,
            videoTracks = video,
            selectedAudioIndex = audio.indexOfFirst { t -> t.isSelected },
            selectedSubtitleIndex = subtitles.indexOfFirst { t -> t.isSelected },
            selectedVideoTrackIndex = video.indexOfFirst { t -> t.isSelected },
        )
    }
}

/** Stops the polling job; [clearStatus] also takes the polling status line off the screen. */
internal fun LiveTvStreamHelper.Companion.cancelPlaybackExtensionPoll(viewModel: PlayerViewModel2, clearStatus: Boolean) {
    viewModel.pollingJob?.cancel()
    viewModel.pollingJob = null
    if (clearStatus) {
        viewModel.mutableUiState.update { it.copy(isPolling = false, showPollingStatus = false, pollingResult = null) }
    }
}

/** Subtitles are kept off the screen for now. */
internal val PlayerViewModel2.subtitleSuppressed: Boolean
    get() = !mutableUiState.value.isSubtitleVisible

/** The title's audio and subtitle choice is remembered under its content id. */
internal val PlayerViewModel2.trackPreferenceKey: String?
    get() = contentId

/** The height limit the backend gave this stream (MaxHeightRegistry), or null when it has none. */
internal fun PlayerViewModel2.maxVideoHeight(): Int? {
    val heights = MaxHeightRegistry.heights
    return listOf(playbackUrl, sourceUrl, streamUrl)
        .map { it.trim() }
        .firstNotNullOfOrNull { url -> if (url.isEmpty()) null else heights[url] }
}

/** Drops the user's subtitle choice for the current stream; the last one stays recorded. */
internal fun PlayerViewModel2.clearExplicitSelection() {
    explicitSelection = null
}

/** Hides the track panel hint after a while. */
internal suspend fun PlayerViewModel2.hidePanelHintLater() {
    delay(PANEL_HINT_MS)
    mutableUiState.update { it.copy(panelHintVisible = false) }
}

private const val PANEL_HINT_MS = 4000L

/**
 * Selects what waited for the tracks of a rebuilt source: the addon subtitle (by its generated
 * id) and the audio track that played before, when the source is still the same stream.
 */
internal fun refreshTrackSelection(viewModel: PlayerViewModel2) {
    if (viewModel.player == null || !viewModel.tracksReady) return
    val pendingId = viewModel.pendingSubtitleId
    if (pendingId != null && viewModel.selectAddonTrack(pendingId)) {
        viewModel.pendingSubtitleId = null
        viewModel.pendingSubtitleLanguage = null
    }
    val pendingAudio = viewModel.pendingAudioSelection ?: return
    if (pendingAudio.streamUrl != viewModel.playbackUrl) {
        viewModel.pendingAudioSelection = null
        return
    }
    val audioTracks = viewModel.mutableUiState.value.audioTracks.filterIsInstance<TrackInfo2>()
    val index = findAudioTrack(audioTracks, pendingAudio.language, pendingAudio.name, null)
    if (index >= 0) {
        viewModel.pendingAudioSelection = null
        if (!audioTracks[index].isSelected) viewModel.selectAudioTrack(index)
    }
}

/** The audio track of a pending choice (made before a source rebuild), or null to keep the player's. */
internal fun resolveAudioTrackIndex(viewModel: PlayerViewModel2, audioTracks: List<TrackInfo2>): Int? {
    val pending = viewModel.pendingAudioSelection ?: return null
    if (pending.streamUrl != viewModel.playbackUrl) return null
    return findAudioTrack(audioTracks, pending.language, pending.name, null).takeIf { it >= 0 }
}

/** The first track matching [id], else [name], else [language]; -1 when none does. */
private fun findAudioTrack(tracks: List<TrackInfo2>, language: String?, name: String?, id: String?): Int {
    if (!id.isNullOrBlank()) tracks.indexOfFirst { it.id == id }.takeIf { it >= 0 }?.let { return it }
    if (!name.isNullOrBlank()) tracks.indexOfFirst { it.label == name }.takeIf { it >= 0 }?.let { return it }
    if (language.isNullOrBlank()) return -1
    return tracks.indexOfFirst { LanguageUtil.languageMatches(it.language, language) }
}

/**
 * The first subtitle track in one of [languages] (in the order given), a full track before a
 * forced one; -1 when none matches.
 */
internal fun findSubtitleTrackIndex(viewModel: PlayerViewModel2, tracks: List<TrackInfo2>, languages: List<String>): Int {
    for (language in languages) {
        val matching = tracks.filter { LanguageUtil.languageMatches(it.language, language) }
        val track = matching.firstOrNull { !it.isForced } ?: matching.firstOrNull() ?: continue
        return tracks.indexOf(track)
    }
    return -1
}

/** Shows the first addon subtitle in [language]; false when the addons offer none. */
internal fun applyAddonSubtitleLanguage(viewModel: PlayerViewModel2, language: String): Boolean {
    val subtitle = viewModel.mutableUiState.value.addonSubtitles
        .firstOrNull { LanguageUtil.languageMatches(it.lang, language) } ?: return false
    viewModel.selectAddonSubtitle(subtitle)
    return true
}

/**
 * Keeps automatic video selection under the stream's height limit. Nothing changes while the
 * user picked a quality or the limit is already in place.
 */
internal fun applyVideoConstraints(viewModel: PlayerViewModel2, player: ExoPlayer?) {
    if (player == null || viewModel.selectedVideoIndex != null) return
    val maxHeight = viewModel.maxVideoHeight() ?: return
    val parameters = player.trackSelectionParameters
    if (parameters.maxVideoHeight == maxHeight) return
    player.trackSelectionParameters = parameters.buildUpon()
        .setMaxVideoSize(parameters.maxVideoWidth, maxHeight)
        .build()
}

/** The height the quality list leads with: the stream's height limit, if it has one. */
internal fun preferredVideoQuality(viewModel: PlayerViewModel2): Int? = viewModel.maxVideoHeight()

/** The user picked the subtitle of the stream playing now, so the player's choice doesn't replace it. */
internal fun isSubtitleChoiceLocked(viewModel: PlayerViewModel2): Boolean {
    val selection = viewModel.explicitSelection ?: return false
    return selection.streamUrl == viewModel.playbackUrl
}

/**
 * Applies the title's remembered audio and subtitle choice once per stream: the current one, or
 * the one stored for the title, which is read first when nothing is known yet.
 */
internal fun applyPreferredTracks(
    viewModel: PlayerViewModel2,
    audioTracks: List<TrackInfo2>,
    subtitleTracks: List<TrackInfo2>,
) {
    val url = viewModel.playbackUrl
    if (viewModel.subtitlePreferenceApplied && viewModel.pendingStreamUrl == url) return
    val preference = viewModel.currentPreference ?: viewModel.defaultPreference
    if (preference == null) {
        val key = viewModel.trackPreferenceKey ?: return
        if (viewModel.subtitlePreferenceRetried) return
        viewModel.subtitlePreferenceRetried = true
        viewModel.scope.launch {
            val stored = viewModel.trackPreferenceDataStore.read(key) ?: return@launch
            viewModel.defaultPreference = stored.toTrackPreference() ?: return@launch
            val state = viewModel.mutableUiState.value
            applyPreferredTracks(
                viewModel,
                state.audioTracks.filterIsInstance<TrackInfo2>(),
                state.subtitleTracks.filterIsInstance<TrackInfo2>(),
            )
        }
        return
    }
    viewModel.subtitlePreferenceApplied = true
    viewModel.pendingStreamUrl = url
    val state = viewModel.mutableUiState.value
    preference.audio?.let { audio ->
        val index = findAudioTrack(audioTracks, audio.language, audio.name, audio.id)
        if (index >= 0 && index != state.selectedAudioIndex) viewModel.selectAudioTrack(index)
    }
    when (val subtitle = preference.subtitle) {
        is InternalTrackKey -> {
            val track = subtitle.track
            val index = subtitleTracks.indexOfFirst { !track.id.isNullOrBlank() && it.id == track.id }
                .takeIf { it >= 0 }
                ?: subtitleTracks.indexOfFirst { track.name != null && it.label == track.name }.takeIf { it >= 0 }
                ?: findSubtitleTrackIndex(viewModel, subtitleTracks, listOfNotNull(track.language))
            if (index >= 0 && index != state.selectedSubtitleIndex) viewModel.selectSubtitleTrack(index)
        }
        is SubtitleAddon -> {
            val addon = state.addonSubtitles.firstOrNull { it.id == subtitle.id && it.url == subtitle.url }
                ?: Subtitle(subtitle.id, subtitle.url, subtitle.language, subtitle.addonName)
            if (addon.url.isNotBlank()) viewModel.selectAddonSubtitle(addon)
        }
        DisabledSelection -> viewModel.disableSubtitles()
        else -> Unit
    }
}

/** The stored form back as the player's preference; null when it holds no choice. */
private fun PersistedTrackPreference.toTrackPreference(): TrackPreference? {
    val audio = if (audioLanguage == null && audioName == null && audioTrackId == null) {
        null
    } else {
        TrackIdentity(audioLanguage, audioName, audioTrackId)
    }
    val subtitle: LiveTvStreamHelper? = when (subtitleType) {
        "INTERNAL" -> InternalTrackKey(TrackIdentity(subtitleLanguage, subtitleName, subtitleTrackId))
        "ADDON" -> SubtitleAddon(
            addonSubtitleId.orEmpty(),
            addonSubtitleUrl.orEmpty(),
            subtitleLanguage.orEmpty(),
            addonSubtitleAddonName.orEmpty(),
        )
        "DISABLED" -> DisabledSelection
        else -> null
    }
    return if (audio != null || subtitle != null) TrackPreference(audio, subtitle) else null
}

/** Where a restarted stream resumes: the player's position, else the last one the UI showed. */
internal fun currentResumePosition(viewModel: PlayerViewModel2): Long? {
    val player = viewModel.player
    if (player != null) return player.currentPosition
    return viewModel.mutableUiState.value.positionMs.takeIf { it > 0L }
}

/**
 * Logs how the stream that just ended played: its video format and how many recoveries it
 * needed.
 */
internal fun reportStreamQualityOutcome(viewModel: PlayerViewModel2) {
    val details = "url=${viewModel.playbackUrl} video=${viewModel.videoMime}" +
        " ${viewModel.videoWidth ?: "?"}x${viewModel.videoHeight ?: "?"} bitrate=${viewModel.videoBitrate ?: "?"}" +
        " startupRecoveries=${viewModel.startupRecoveryCount} autoRetries=${viewModel.autoRetryCount}" +
        " restarts=${viewModel.streamRestartTimes.size} errors=${viewModel.errorCount}"
    traceEvent(viewModel, "stream-quality-outcome", details)
    Log.i("PlayerViewModel", "Stream quality outcome: $details")
}
