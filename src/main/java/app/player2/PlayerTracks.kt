/*
 * Bridges the player UI's track choices to whichever backend is active. The mpv view gets property
 * writes and commands, while ExoPlayer gets TrackSelectionParameters rebuilt from its current
 * parameters. Indices passed in refer to the lists in uiState, and the ExoPlayer paths map them
 * back to groups by counting tracks of one type in group order. Addon subtitles carry a generated
 * id so they can be found again and skipped when counting internal subtitle tracks; when they
 * cannot be found, they are loaded by rebuilding the media source. The remember functions fold a
 * choice into currentPreference and hand it to persistSelectedTrack, which saves it asynchronously
 * under trackPreferenceKey.
 */
package app.player2

import android.net.Uri
import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.exoplayer.ExoPlayer
import com.alsario.tvv3.data.local.PersistedTrackPreference
import com.alsario.tvv3.domain.model.Subtitle
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Switches to the audio track at trackIndex of uiState.audioTracks. On mpv the track id string is
 * parsed as a number and written to aid. Play state is restored only when that write succeeds, so
 * a missing or uninitialized view, a non-numeric id or a thrown error leaves playback as it was.
 * On ExoPlayer the index counts audio tracks across all audio groups in order. For example, groups
 * of 2 and 1 tracks map index 2 to the second group's track 0. An index past the end changes
 * nothing.
 */
internal fun PlayerViewModel2.selectAudioTrack(trackIndex: Int) {
    val usingMpv = LiveTvStreamHelper.isUsingMpv(this)
    val selectedAudio = uiState.value.audioTracks.getOrNull(trackIndex) as? TrackInfo2
    LiveTvStreamHelper.logAction(
        viewModel = this,
        action = "select-audio-track",
        details = "trackIndex=$trackIndex usingMpv=$usingMpv track=${selectedAudio?.let { "${it.language}/${it.label}/${it.id}" } ?: "none"}"
    )
    if (LiveTvStreamHelper.isUsingMpv(this)) {
        val wasPlaying = LiveTvStreamHelper.capturePlayWhenReady(this)
        val selectedTrack = uiState.value.audioTracks.getOrNull(trackIndex) as? TrackInfo2
        val mpvAudioTrackId = selectedTrack?.id?.toIntOrNull()
        val mpvView = activeFlags
        val applied = if (mpvAudioTrackId != null && mpvView != null) {
            if (!mpvView.isInitialized) {
                false
            } else {
                // Errors from the mpv call are logged and reported as not applied, instead of
                // propagating to the caller.
                runCatching {
                    mpvView.mpv.setPropertyInt("aid", mpvAudioTrackId)
                    true
                }.getOrElse { e ->
                    Log.w("AlsaRioMpvSurfaceView", "Failed to select audio track id=$mpvAudioTrackId: ${e.message}")
                    false
                }
            }
        } else {
            false
        }
        if (applied) {
            LiveTvStreamHelper.restorePlayWhenReady(this, wasPlaying)
        }
    } else {
        val player = player ?: return
        val groups = player.currentTracks.groups
        var groupRunningIndex = 0
        for (group in groups) {
            if (group.type != C.TRACK_TYPE_AUDIO) continue
            for (i in 0 until group.length) {
                if (groupRunningIndex == trackIndex) {
                    // setOverrideForType replaces any existing audio override, so only one audio
                    // track is forced at a time.
                    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                        .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, i))
                        .build()
                    // Seeking 1 ms back from a positive position makes the player re-evaluate
                    // around the new selection. At position 0 no seek is made.
                    val pos = player.currentPosition
                    if (pos > 0) player.seekTo((pos - 1).coerceAtLeast(0))
                    return
                }
                groupRunningIndex++
            }
        }
    }
}

/**
 * Shows the internal subtitle at trackIndex of uiState.subtitleTracks. On mpv, visibility is
 * switched on before sid is set. On success the pending subtitle and audio fields are cleared and
 * the track list is refreshed. On ExoPlayer the index counts text tracks while skipping those
 * tagged with the addon subtitle id prefix, so it lines up with a list of internal tracks only.
 */
internal fun PlayerViewModel2.selectSubtitleTrack(trackIndex: Int) {
    val usingMpv = LiveTvStreamHelper.isUsingMpv(this)
    val selectedSubtitle = uiState.value.subtitleTracks.getOrNull(trackIndex) as? TrackInfo2
    LiveTvStreamHelper.logAction(
        viewModel = this,
        action = "select-subtitle-track",
        details = "trackIndex=$trackIndex usingMpv=$usingMpv track=${selectedSubtitle?.let { "${it.language}/${it.label}/${it.id}/forced=${it.isForced}" } ?: "none"}"
    )
    if (LiveTvStreamHelper.isUsingMpv(this)) {
        val wasPlaying = LiveTvStreamHelper.capturePlayWhenReady(this)
        val mpvSubtitleTrackId = (uiState.value.subtitleTracks.getOrNull(trackIndex) as? TrackInfo2)?.id?.toIntOrNull()
        val mpvView = activeFlags
        val applied = if (mpvSubtitleTrackId != null && mpvView != null) {
            if (!mpvView.isInitialized) {
                false
            } else {
                runCatching {
                    mpvView.mpv.setPropertyBoolean("sub-visibility", true)
                    mpvView.mpv.setPropertyInt("sid", mpvSubtitleTrackId)
                    true
                }.getOrElse { e ->
                    Log.w("AlsaRioMpvSurfaceView", "Failed to select subtitle track id=$mpvSubtitleTrackId: ${e.message}")
                    false
                }
            }
        } else {
            false
        }
        if (applied) {
            // Clears the deferred subtitle and audio choices together, as every successful
            // subtitle change in this file does.
            pendingSubtitleLanguage = null
            pendingSubtitleId = null
            pendingAudioSelection = null
            LiveTvStreamHelper.refreshTracks(this)
            LiveTvStreamHelper.restorePlayWhenReady(this, wasPlaying)
        }
    } else {
        val player = player ?: return
        val groups = player.currentTracks.groups
        var groupRunningIndex = 0
        for (group in groups) {
            if (group.type != C.TRACK_TYPE_TEXT) continue
            for (i in 0 until group.length) {
                val tf = group.getTrackFormat(i)
                // Addon tracks are left out of the count, so an index from the internal list still
                // points at the right track after addon subtitles are merged into the source.
                if (tf.id?.contains("alsario-addon-sub:") == true) continue
                if (groupRunningIndex == trackIndex) {
                    // Re-enabling the text type undoes disableSubtitles, which only marks the type
                    // disabled and keeps overrides.
                    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                        .setOverrideForType(
                            TrackSelectionOverride(
                                group.mediaTrackGroup,
                                i
                            )
                        )
                        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                        .build()
                    return
                }
                groupRunningIndex++
            }
        }
    }
}

// Selects a video track by index; a negative index restores automatic selection.
fun PlayerViewModel2.selectVideoTrack(trackIndex: Int) {
    val usingMpv = LiveTvStreamHelper.isUsingMpv(this)
    val selectedVideo = uiState.value.videoTracks.getOrNull(trackIndex) as? TrackInfo2
    LiveTvStreamHelper.logAction(
        viewModel = this,
        action = "select-video-track",
        details = "trackIndex=$trackIndex usingMpv=$usingMpv track=${selectedVideo?.let { "${it.label}/${it.id}" } ?: "auto"}"
    )
    if (LiveTvStreamHelper.isUsingMpv(this)) {
        val wasPlaying = LiveTvStreamHelper.capturePlayWhenReady(this)
        // On mpv, a negative index writes vid=auto directly, while a real index goes through
        // setVideoTrack with the parsed numeric id. Either way, play state and the track list are
        // refreshed only on success.
        val mpvVideoSelected = if (trackIndex < 0) {
            val mpvView = activeFlags
            if (mpvView != null) {
                if (!mpvView.isInitialized) {
                    false
                } else {
                    runCatching {
                        mpvView.mpv.setPropertyString("vid", "auto")
                        true
                    }.getOrElse { e ->
                        Log.w("AlsaRioMpvSurfaceView", "Failed to restore automatic video track selection: ${e.message}")
                        false
                    }
                }
            } else {
                false
            }
        } else {
            val mpvTrackId = (uiState.value.videoTracks.getOrNull(trackIndex) as? TrackInfo2)?.id?.toIntOrNull()
            mpvTrackId != null && activeFlags?.setVideoTrack(mpvTrackId) == true
        }
        if (mpvVideoSelected) {
            LiveTvStreamHelper.restorePlayWhenReady(this, wasPlaying)
            LiveTvStreamHelper.refreshTracks(this)
        }
    } else {
        val player = player ?: return
        // Every ExoPlayer branch starts from parameters with the video type enabled, so an earlier
        // disable never survives a quality change.
        val baseParams = player.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, false)
        // Constrain selection to the maximum video height, if any
        val maxH = maxVideoHeight() ?: Int.MAX_VALUE
        if (trackIndex < 0) {
            // Auto — clear overrides & viewport; cap height
            player.trackSelectionParameters = resetVideoConstraints(baseParams)
                .setMaxVideoSize(Int.MAX_VALUE, maxH)
                .build()
            seekBackSlightly(player)
            return
        }

        // Check if current tracks list matches the last loaded tracks
        val freshTracks = uiState.value.videoTracks.filterIsInstance<TrackInfo2>()
        // The lists count as matching when cachedVideoTracks is non-empty and both have the same
        // size and the same last id. For example, two 4-item lists ending in id v4 match whatever
        // their other entries are.
        val tracksMatch = cachedVideoTracks.isNotEmpty() &&
                freshTracks.size == cachedVideoTracks.size &&
                freshTracks.lastOrNull()?.id == cachedVideoTracks.lastOrNull()?.id

        // A match or an active height cap routes to applyVideoQuality, which picks by id or shape
        // instead of by raw group position. The flat index walk below is used only otherwise.
        if (tracksMatch || maxH != Int.MAX_VALUE) {
            applyVideoQuality(trackIndex, baseParams)
            return
        }

        // gIdx counts video tracks across groups in order, the same mapping the audio path uses.
        var gIdx = 0
        for (group in player.currentTracks.groups) {
            if (group.type != C.TRACK_TYPE_VIDEO) continue
            for (i in 0 until group.length) {
                if (gIdx == trackIndex) {
                    player.trackSelectionParameters = resetVideoConstraints(baseParams)
                        .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, i))
                        .build()
                    seekBackSlightly(player)
                    return
                }
                gIdx++
            }
        }

        // No override found — fall back to quality constraints
        applyVideoQuality(trackIndex, baseParams)
    }
}

// Matches the chosen track by id or by size and bitrate; otherwise applies size and bitrate limits.
fun PlayerViewModel2.applyVideoQuality(
    trackIndex: Int,
    baseParams: TrackSelectionParameters.Builder
) {
    // Returns without change when there is no player or trackIndex is outside uiState.videoTracks,
    // including negative indices.
    val exoPlayer = player ?: return
    val chosen = uiState.value.videoTracks.getOrNull(trackIndex) as? TrackInfo2 ?: return
    // chosen.bitrate is treated as bits per second and widened into a plus or minus 2% window. The
    // window is computed in Long, so large values cannot overflow Int before the division.
    val requestedBitrateCapBps = chosen.bitrate

    // Scans video groups for the first track that either has the chosen id or matches its shape.
    // Shape means the same height, the same width unless either side is unknown, and a bitrate
    // within 98 to 102% unless either side is unknown. For 5,000,000 bps the window is 4,900,000
    // to 5,100,000. A chosen track with no height can match only by id.
    val exactOverride = run {
        val trackId = chosen.id
        var selectedOverride: TrackSelectionOverride? = null
        groups@ for (group in exoPlayer.currentTracks.groups) {
            if (group.type != C.TRACK_TYPE_VIDEO) continue
            for (index in 0 until group.length) {
                val format = group.getTrackFormat(index)
                // A null or blank id never matches, so tracks without ids rely on the shape test.
                val sameId = !trackId.isNullOrBlank() && format.id == trackId
                val sameShape = chosen.height != null &&
                        format.height == chosen.height.toInt() &&
                        (format.width <= 0 || chosen.width == null || format.width == chosen.width.toInt()) &&
                        (requestedBitrateCapBps == null || format.bitrate <= 0 || (format.bitrate >= (requestedBitrateCapBps.toLong() * 98L / 100L).toInt() && format.bitrate <= (requestedBitrateCapBps.toLong() * 102L / 100L).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()))
                if (sameId || sameShape) {
                    selectedOverride = TrackSelectionOverride(group.mediaTrackGroup, index)
                    // The labelled break leaves both loops at the first hit, so group order
                    // decides among equal matches.
                    break@groups
                }
            }
        }
        selectedOverride
    }
    if (exactOverride != null) {
        // An exact hit becomes a single override on cleared constraints, so no leftover size or
        // bitrate limit can exclude it.
        exoPlayer.trackSelectionParameters = resetVideoConstraints(baseParams)
            .setOverrideForType(exactOverride)
            .build()
        seekBackSlightly(exoPlayer)
        return
    }

    // With no exact track, size is pinned by setting min equal to max. For example, a chosen
    // 1920x1080 gives min and max of 1920x1080, confining adaptive selection to that size. An
    // unknown dimension leaves that side open from 0 to Int.MAX_VALUE.
    val minW = chosen.width?.toInt() ?: 0
    val maxW = chosen.width?.toInt() ?: Int.MAX_VALUE
    val minH = chosen.height?.toInt() ?: 0
    // The height ceiling also honours maxVideoHeight, taking the smaller of the two.
    val maxH = minOf(
        chosen.height?.toInt() ?: Int.MAX_VALUE,
        maxVideoHeight() ?: Int.MAX_VALUE
    )
    // The bitrate bounds reuse the same 2% window. A null bitrate leaves 0 to Int.MAX_VALUE, and
    // coerceAtMost keeps 102% of a value near Int.MAX_VALUE within Int range.
    val requestedMinBitsPerSec = requestedBitrateCapBps?.let {
        (it.toLong() * 98L / 100L).coerceAtLeast(0L).toInt()
    } ?: 0
    val requestedMaxBitsPerSec = requestedBitrateCapBps?.let {
        (it.toLong() * 102L / 100L).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
    } ?: Int.MAX_VALUE

    exoPlayer.trackSelectionParameters = resetVideoConstraints(baseParams)
        .setMinVideoSize(minW, minH)
        .setMaxVideoSize(maxW, maxH)
        .setMinVideoBitrate(requestedMinBitsPerSec)
        .setMaxVideoBitrate(requestedMaxBitsPerSec)
        .build()
    seekBackSlightly(exoPlayer)
}

// Re-seeks to the current position (250 ms back when the duration is known) so a new track selection takes effect.
fun seekBackSlightly(player: Player) {
    if (player.playbackState == Player.STATE_IDLE || player.playbackState == Player.STATE_ENDED) return
    var pos = player.currentPosition.coerceAtLeast(0)
    val dur = player.duration
    // Only a positive duration moves the position back. For example, 10,000 ms becomes 9,750 and
    // 100 becomes 0. Streams reporting C.TIME_UNSET are seeked to their current position
    // unchanged.
    if (dur > 0 && dur != C.TIME_UNSET) pos = (pos - 250).coerceAtLeast(0)
    player.seekTo(pos)
}

/**
 * Stores the chosen addon name along with the entries of uiState.streams whose addonName equals
 * it. A null name keeps every stream, and a name matching none yields an empty list.
 */
internal fun PlayerViewModel2.filterSubtitlesByAddon(addonName: String?) {
    val streams = uiState.value.streams
    val filtered = if (addonName != null) streams.filter { it.sourceName == addonName } else streams
    mutableUiState.update { it.copy(selectedStreamAddon = addonName, filteredSubtitleStreams = filtered) }
}

/**
 * Turns an addon Subtitle into a side-loaded subtitle configuration for ExoPlayer. The id comes
 * from addonSubtitleId, which is what selectAddonTrack looks for and what the internal-track count
 * skips. The language is normalized so it can later be compared with LanguageUtil.languageMatches,
 * and the MIME type is derived from the URL.
 */
internal fun PlayerViewModel2.toSubtitleConfiguration(subtitle: Subtitle): MediaItem.SubtitleConfiguration {
    val normalizedLang = LanguageUtil.normalizeLanguage(subtitle.lang)
    val subtitleMime = LanguageUtil.mimeTypeFor(subtitle.url)
    val subtitleId = addonSubtitleId(subtitle)
    return MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitle.url))
        .setId(subtitleId)
        .setMimeType(subtitleMime)
        .setLanguage(normalizedLang)
        .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
        .build()
}

/**
 * Saves the audio track at trackIndex as the remembered audio choice, keeping the existing
 * subtitle part. An out-of-range index returns before anything is logged or changed.
 */
internal fun PlayerViewModel2.rememberAudioTrack(trackIndex: Int) {
    val selectedTrack = uiState.value.audioTracks.getOrNull(trackIndex) as? TrackInfo2 ?: return
    val language = selectedTrack.language
    val name = selectedTrack.label
    val id = selectedTrack.id
    LiveTvStreamHelper.logAction(
        viewModel = this,
        action = "user-remember-audio",
        details = "trackIndex=$trackIndex lang=$language name=$name id=$id"
    )
    // The base is read before defaultPreference is nulled, so fields from a default preference
    // carry over into the new currentPreference.
    val currentSelection = currentSelectionOrDefault()
    clearExplicitSelection()
    defaultPreference = null
    currentPreference = currentSelection.copy(
        audio = TrackIdentity(
            language = language,
            name = name,
            id = id,
        )
    )
    persistSelectedTrack()
}

/**
 * Remembers the internal subtitle at trackIndex both as an explicit selection tied to playbackUrl
 * and as the subtitle part of currentPreference. TrackSelectionUtil.trackFor builds the key from
 * language, name, id and forced flag, with the UI track passed as the fallback.
 */
internal fun PlayerViewModel2.rememberInternalSubtitle(trackIndex: Int) {
    val selectedTrack = uiState.value.subtitleTracks.getOrNull(trackIndex) as? TrackInfo2 ?: return
    LiveTvStreamHelper.logAction(
        viewModel = this,
        action = "user-remember-subtitle-internal",
        details = "trackIndex=$trackIndex lang=${selectedTrack.language} name=${selectedTrack.label} id=${selectedTrack.id} forced=${selectedTrack.isForced}"
    )
    val selection = InternalTrackKey(
        track = buildExoSubtitleSelection(
            viewModel = this,
            state = uiState.value,
            language = selectedTrack.language,
            name = selectedTrack.label,
            id = selectedTrack.id,
            forced = selectedTrack.isForced,
            fallback = selectedTrack,
        )
    )
    val currentSelection = currentSelectionOrDefault()
    clearExplicitSelection()
    defaultPreference = null
    // Resetting the applied and retried flags and pendingStreamUrl lets the preference handling
    // start over from this choice. Every subtitle remember function performs the same reset.
    subtitlePreferenceApplied = false
    subtitlePreferenceRetried = false
    pendingStreamUrl = null
    // Both the current and the last explicit selection are keyed by playbackUrl, tying the choice
    // to the stream playing now.
    explicitSelection = ExplicitSubtitleSelection(playbackUrl, selection)
    lastExplicitSubtitleSelection = ExplicitSubtitleSelection(playbackUrl, selection)
    currentPreference = currentSelection.copy(subtitle = selection)
    persistSelectedTrack()
}

/**
 * Follows the same sequence as rememberInternalSubtitle but stores the addon's id, URL, normalized
 * language and addon name. persistSelectedTrack writes these out as an ADDON preference.
 */
internal fun PlayerViewModel2.rememberAddonSubtitle(subtitle: Subtitle) {
    LiveTvStreamHelper.logAction(
        viewModel = this,
        action = "user-remember-subtitle-addon",
        details = "addonId=${subtitle.id} addonLang=${subtitle.lang} addonName=${subtitle.addonName}"
    )
    val selection = SubtitleAddon(
        id = subtitle.id,
        url = subtitle.url,
        language = LanguageUtil.normalizeLanguage(subtitle.lang),
        addonName = subtitle.addonName.orEmpty(),
    )
    val currentSelection = currentSelectionOrDefault()
    clearExplicitSelection()
    defaultPreference = null
    subtitlePreferenceApplied = false
    subtitlePreferenceRetried = false
    pendingStreamUrl = null
    explicitSelection = ExplicitSubtitleSelection(playbackUrl, selection)
    lastExplicitSubtitleSelection = ExplicitSubtitleSelection(playbackUrl, selection)
    currentPreference = currentSelection.copy(subtitle = selection)
    persistSelectedTrack()
}

/**
 * Records that subtitles should stay off using the DisabledSelection marker. persistSelectedTrack
 * then stores type DISABLED with no language or track fields.
 */
internal fun PlayerViewModel2.rememberSubtitleDisabled() {
    LiveTvStreamHelper.logAction(
        viewModel = this,
        action = "user-remember-subtitle-disabled",
        details = "selectedSubtitleIndex=${uiState.value.selectedSubtitleIndex} addonSelected=${uiState.value.selectedAddonSubtitle != null}"
    )
    val currentSelection = currentSelectionOrDefault()
    clearExplicitSelection()
    defaultPreference = null
    subtitlePreferenceApplied = false
    subtitlePreferenceRetried = false
    pendingStreamUrl = null
    explicitSelection = ExplicitSubtitleSelection(playbackUrl, DisabledSelection)
    lastExplicitSubtitleSelection = ExplicitSubtitleSelection(playbackUrl, DisabledSelection)
    currentPreference = currentSelection.copy(subtitle = DisabledSelection)
    persistSelectedTrack()
}

// Stores the current audio/subtitle preference for the current preference key.
internal fun PlayerViewModel2.persistSelectedTrack() {
    // Nothing is saved without a preference key or a current preference, and neither case logs or
    // throws.
    val preferenceKey = trackPreferenceKey ?: return
    val preference = currentPreference ?: return
    val audio = preference.audio
    val subtitle = preference.subtitle
    // The when is used as an expression without an else branch, so it must cover every subtitle
    // selection kind.
    val subtitleType = when (subtitle) {
        is InternalTrackKey -> "INTERNAL"
        is SubtitleAddon -> "ADDON"
        DisabledSelection -> "DISABLED"
        null -> null
    }
    val subtitleLanguage = when (subtitle) {
        is InternalTrackKey -> subtitle.track.language
        is SubtitleAddon -> subtitle.language
        else -> null
    }
    val internalTrack = subtitle as? InternalTrackKey
    val addonSubtitle = subtitle as? SubtitleAddon
    // Arguments are positional, so their order must match PersistedTrackPreference's constructor.
    // The order is subtitle type and language, internal name and id, addon id, URL and name, then
    // audio language, name and id.
    val persisted = PersistedTrackPreference(
        subtitleType,
        subtitleLanguage,
        internalTrack?.track?.name,
        internalTrack?.track?.id,
        addonSubtitle?.id,
        addonSubtitle?.url,
        addonSubtitle?.addonName,
        audio?.language,
        audio?.name,
        audio?.id,
    )
    // The save runs in coroutineScope, so this function returns before the save completes.
    scope.launch {
        trackPreferenceDataStore.save(preferenceKey, persisted)
    }
}

/**
 * Shows an addon subtitle. On mpv it is loaded with sub-add. ExoPlayer tries three steps in order:
 * select an already loaded track by its generated id, select a preserved addon track by language,
 * and finally rebuild the media source with all known addon subtitles attached. Every success path
 * clears pending choices and marks the addon as selected with no internal index.
 */
internal fun PlayerViewModel2.selectAddonSubtitle(subtitle: Subtitle) {
    val usingMpv = LiveTvStreamHelper.isUsingMpv(this)
    LiveTvStreamHelper.logAction(
        viewModel = this,
        action = "select-addon-subtitle",
        details = "usingMpv=$usingMpv addonId=${subtitle.id} addonLang=${subtitle.lang} addonName=${subtitle.addonName}"
    )
    if (LiveTvStreamHelper.isUsingMpv(this)) {
        val currentAddon = uiState.value.selectedAddonSubtitle
        // mpv skips the work only when the UI already shows this id and URL and mpv itself reports
        // a matching external track as selected.
        if (currentAddon?.id == subtitle.id &&
            currentAddon.url == subtitle.url &&
            isSubtitleSelected(subtitle)
        ) return

        val playWhenReady = LiveTvStreamHelper.capturePlayWhenReady(this)
        val mpvLanguage = LanguageUtil.normalizeLanguage(subtitle.lang)
        val mpvSubtitleId = addonSubtitleId(subtitle)
        val mpvView = activeFlags
        val selected = if (mpvView != null) {
            val url = subtitle.url
            if (!mpvView.isInitialized || url.isBlank()) {
                false
            } else {
                runCatching {
                    // A blank title or language is omitted rather than passed empty. sub-add takes
                    // flags, title and language positionally, so a language can only be given
                    // along with a title.
                    val title = mpvSubtitleId.takeUnless { it.isBlank() }
                    val language = mpvLanguage.takeUnless { it.isBlank() }
                    if (title != null && language != null) {
                        // The cached flag lets mpv reuse a file already added from the same URL
                        // instead of adding a duplicate.
                        mpvView.mpv.command(arrayOf("sub-add", url, "cached", title, language))
                    } else if (title != null) {
                        mpvView.mpv.command(arrayOf("sub-add", url, "cached", title))
                    } else {
                        mpvView.mpv.command(arrayOf("sub-add", url, "cached"))
                    }
                    mpvView.mpv.setPropertyBoolean("sub-visibility", true)
                    true
                }.getOrElse { e ->
                    Log.w("AlsaRioMpvSurfaceView", "Failed to add external subtitle: ${e.message}")
                    false
                }
            }
        } else {
            false
        }
        if (selected) {
            pendingSubtitleLanguage = null
            pendingSubtitleId = null
            pendingAudioSelection = null
            mutableUiState.update {
                it.copy(
                    selectedSubtitleIndex = -1,
                    selectedAddonSubtitle = subtitle,
                )
            }
            LiveTvStreamHelper.refreshTracks(this)
            LiveTvStreamHelper.restorePlayWhenReady(this, playWhenReady)
        }
        return
    }

    val player = player ?: return
    // Skip full source rebuild if this addon subtitle is already selected
    val currentAddon = uiState.value.selectedAddonSubtitle
    // The same id and URL means nothing is done, unless the text type is currently disabled.
    if (currentAddon?.id == subtitle.id && currentAddon.url == subtitle.url &&
        !player.trackSelectionParameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT)
    ) return
    resetAutoSyncState()
    val targetLang = LanguageUtil.normalizeLanguage(subtitle.lang)
    val subtitleId = addonSubtitleId(subtitle)
    // alreadyPreserved means the key is in addonSubtitleUrls, the set recorded at the last
    // rebuild, so the track was loaded into the current source.
    val alreadyPreserved = addonSubtitleKey(subtitle) in addonSubtitleUrls

    // Try preserved approach first (track selection only, no rebuild)
    val preservedSuccess = selectAddonTrack(subtitleId)
    var found = false
    // The language fallback picks the first addon-tagged text track whose language matches. For
    // example, with two English addon subtitles loaded, the first English one in group order wins.
    if (!preservedSuccess && alreadyPreserved) {
        // Subtitle is already in the media source — find it by language and override
        val groups = player.currentTracks.groups
        for (group in groups) {
            if (group.type != C.TRACK_TYPE_TEXT) continue
            for (i in 0 until group.length) {
                val tf = group.getTrackFormat(i)
                if (tf.id?.contains("alsario-addon-sub:") == true && LanguageUtil.languageMatches(tf.language, targetLang)) {
                    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                        .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, i))
                        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                        .build()
                    found = true
                    break
                }
            }
            if (found) break
        }
    }
    if (preservedSuccess || found) {
        pendingSubtitleLanguage = null
        pendingSubtitleId = null
        pendingAudioSelection = null
        mutableUiState.update {
            it.copy(
                selectedSubtitleIndex = -1,
                selectedAddonSubtitle = subtitle,
            )
        }
        return
    }

    // Fallback: rebuild media source
    pendingSubtitleLanguage = targetLang
    pendingSubtitleId = subtitleId
    // The audio in use is captured before the rebuild. It is the UI's selected audio if that index
    // is valid; otherwise it is the first selected audio track the player reports, named by its
    // label or, failing that, its language.
    val currentAudio = uiState.value.audioTracks.getOrNull(uiState.value.selectedAudioIndex) as? TrackInfo2
    pendingAudioSelection = if (currentAudio != null) {
        PendingAudioSelection(
            language = currentAudio.language,
            name = currentAudio.label,
            streamUrl = playbackUrl,
        )
    } else {
        val fallbackAudio = player.currentTracks.groups
            .firstNotNullOfOrNull { group ->
                if (group.type != C.TRACK_TYPE_AUDIO) return@firstNotNullOfOrNull null
                (0 until group.length).firstNotNullOfOrNull { index ->
                    if (!group.isTrackSelected(index)) return@firstNotNullOfOrNull null
                    val format = group.getTrackFormat(index)
                    PendingAudioSelection(
                        language = format.language,
                        name = format.label ?: format.language,
                        streamUrl = playbackUrl,
                    )
                }
            }
        fallbackAudio
    }
    // The chosen subtitle is placed first so distinctBy keeps it over a duplicate in
    // addonSubtitles. The id|url key is the same one addonSubtitleKey builds.
    val addonConfigs = (listOf(subtitle) + uiState.value.addonSubtitles)
        .distinctBy { it.id + "|" + it.url }.map { toSubtitleConfiguration(it) }
    val combinedAddons = listOf(subtitle) + uiState.value.addonSubtitles
    val combinedAddonUrls = combinedAddons.distinctBy { addonSubtitleKey(it) }
    // addonSubtitleUrls is replaced with the keys of exactly the subtitles being loaded, which
    // later calls test through alreadyPreserved.
    addonSubtitleUrls = combinedAddonUrls.map { addonSubtitleKey(it) }.toSet()
    // Position and playWhenReady are read before setMediaSource, so the rebuilt source starts
    // where playback was and keeps the previous play state.
    val settledPosition = player.currentPosition
    val playWhenReady = player.playWhenReady
    player.setMediaSource(
        playbackSourceFactory.createMediaSource(
            context = context,
            url = playbackUrl,
            headers = requestHeaders,
            drmConfiguration = drmConfig,
            parsedSubtitles = addonConfigs,
            forcedMimeType = null,
            responseHeaders = emptyMap(),
            contentType = null,
        ),
        settledPosition,
    )
    // prepare is needed after setMediaSource for the player to load the new source.
    player.prepare()
    player.playWhenReady = playWhenReady
    // Enable text tracks and select the new addon subtitle by language
    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
        .clearOverridesOfType(C.TRACK_TYPE_TEXT)
        .setPreferredTextLanguage(targetLang)
        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
        .build()
    // The UI is updated at once, before the rebuilt source has reported its tracks.
    mutableUiState.update {
        it.copy(
            selectedSubtitleIndex = -1,
            selectedAddonSubtitle = subtitle,
        )
    }
}

/**
 * Only meaningful for mpv; with ExoPlayer it always returns false. A track counts when it is
 * external and selected, and its trimmed filename equals, contains or is contained in the
 * generated addon id, all ignoring case. A blank filename is contained in every id, so such a
 * selected external track matches any subtitle.
 */
internal fun PlayerViewModel2.isSubtitleSelected(subtitle: Subtitle): Boolean {
    if (LiveTvStreamHelper.isUsingMpv(this)) {
        val targetId = addonSubtitleId(subtitle)
        return activeFlags?.trackList()?.subtitles?.any { track ->
            track.external && track.selected && (
                    track.externalFilename.trim().equals(targetId, ignoreCase = true) ||
                            track.externalFilename.trim().contains(targetId, ignoreCase = true) ||
                            targetId.contains(track.externalFilename.trim(), ignoreCase = true)
                    )
        } == true
    }
    return false
}

/**
 * Overrides text selection to the first text track whose format id contains addonTrackId, and
 * re-enables text. It returns false, leaving parameters untouched, when there is no player or no
 * such track. Matching by contains accepts format ids that wrap the configured id in extra text.
 */
internal fun PlayerViewModel2.selectAddonTrack(addonTrackId: String): Boolean {
    val player = player ?: return false
    val groups = player.currentTracks.groups
    for (group in groups) {
        if (group.type != C.TRACK_TYPE_TEXT) continue
        for (i in 0 until group.length) {
            val tf = group.getTrackFormat(i)
            if (tf.id?.contains(addonTrackId) == true || tf.id == addonTrackId) {
                player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                    .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, i))
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                    .build()
                return true
            }
        }
    }
    return false
}

/**
 * Turns subtitles off after resetting sync state. On mpv, uiState is updated and pending choices
 * are cleared only when the disable call reports success. ExoPlayer only marks the text type
 * disabled and leaves any text override in place, so a later re-enable returns to the same track;
 * uiState is not touched on this path.
 */
internal fun PlayerViewModel2.disableSubtitles() {
    resetAutoSyncState()
    val usingMpv = LiveTvStreamHelper.isUsingMpv(this)
    LiveTvStreamHelper.logAction(
        viewModel = this,
        action = "disable-subtitles",
        details = "usingMpv=$usingMpv selectedSubtitleIndex=${uiState.value.selectedSubtitleIndex}"
    )
    if (LiveTvStreamHelper.isUsingMpv(this)) {
        if (activeFlags?.disableSubtitles() == true) {
            pendingSubtitleLanguage = null
            pendingSubtitleId = null
            pendingAudioSelection = null
            mutableUiState.update {
                it.copy(
                    selectedSubtitleIndex = -1,
                    selectedAddonSubtitle = null,
                )
            }
            LiveTvStreamHelper.refreshTracks(this)
        }
    } else {
        val player = player ?: return
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
            .build()
    }
}

// True when the selected audio track is a Dolby/DTS format.
internal fun PlayerViewModel2.isSurroundAudioSelected(player: ExoPlayer): Boolean {
    for (group in player.currentTracks.groups) {
        if (group.type != C.TRACK_TYPE_AUDIO) continue
        for (i in 0 until group.length) {
            // Only tracks the player has selected are inspected. The first match returns true, and
            // when no selected audio track matches the result is false.
            if (!group.isTrackSelected(i)) continue
            val format = group.getTrackFormat(i)
            val mimeType = format.sampleMimeType
            if (mimeType != null && (
                        mimeType == "audio/eac3" ||
                                mimeType == "audio/eac3-joc" ||
                                mimeType == "audio/ac3" ||
                                mimeType == "audio/ac4" ||
                                mimeType == "audio/true-hd" ||
                                mimeType == "audio/vnd.dts" ||
                                mimeType == "audio/vnd.dts.hd" ||
                                mimeType == "audio/vnd.dts.hd;profile=lbr" ||
                                mimeType.startsWith("audio/vnd.dts")
                        )
            ) return true
            // Codec strings are a second, case-insensitive substring test for formats whose MIME
            // type did not match the list above.
            val codecs = format.codecs
            if (codecs != null && (
                        codecs.contains("ac-3", ignoreCase = true) ||
                                codecs.contains("ac-4", ignoreCase = true) ||
                                codecs.contains("ec-3", ignoreCase = true) ||
                                codecs.contains("dts", ignoreCase = true) ||
                                codecs.contains("truehd", ignoreCase = true) ||
                                codecs.contains("dtshd", ignoreCase = true)
                        )
            ) return true
        }
    }
    return false
}

/**
 * Opens the panel and hides the hint, then runs onPanelShown. The pending hint timer is cancelled
 * first so it cannot change state after the panel is shown.
 */
internal fun PlayerViewModel2.showPanel() {
    panelHintJob?.cancel()
    mutableUiState.update { it.copy(controlsVisible = true, panelHintVisible = false) }
    onPanelShown()
}

/**
 * Shows the hint and starts a single hide timer. Cancelling the previous job first means repeated
 * calls restart the delay instead of stacking timers.
 */
internal fun PlayerViewModel2.showPanelHint() {
    panelHintJob?.cancel()
    mutableUiState.update { it.copy(panelHintVisible = true) }
    panelHintJob = scope.launch {
        hidePanelHintLater()
    }
}

/**
 * Key for addonSubtitleUrls and de-duplication: the id and URL joined by a bar.
 */
internal fun PlayerViewModel2.addonSubtitleKey(subtitle: Subtitle): String =
    subtitle.id + "|" + subtitle.url

/**
 * Generated track id made of the addon prefix, the subtitle id and the URL's hashCode in
 * hexadecimal. For example, a hash of 255 gives ff and a hash of -1 gives -1, since
 * Int.toString(16) keeps the sign. Different URLs with equal hashes give the same id.
 */
internal fun PlayerViewModel2.addonSubtitleId(subtitle: Subtitle): String =
    "alsario-addon-sub:" + subtitle.id + ":" + subtitle.url.hashCode().toString(16)

/**
 * Returns the builder with every video override and limit set back to unrestricted. Each caller
 * can then apply exactly one new override or constraint set without combining it with earlier
 * ones.
 */
fun resetVideoConstraints(builder: TrackSelectionParameters.Builder): TrackSelectionParameters.Builder =
    builder.clearOverridesOfType(C.TRACK_TYPE_VIDEO)
        .clearViewportSizeConstraints()
        .setMinVideoSize(0, 0)
        .setMaxVideoSize(Int.MAX_VALUE, Int.MAX_VALUE)
        .setMinVideoBitrate(0)
        .setMaxVideoBitrate(Int.MAX_VALUE)
        .setForceLowestBitrate(false)
        .setForceHighestSupportedBitrate(false)

/**
 * Falls back from currentPreference to defaultPreference, then to a preference with neither audio
 * nor subtitle, so callers always get a value to copy.
 */
internal fun PlayerViewModel2.currentSelectionOrDefault(): TrackPreference =
    currentPreference ?: defaultPreference ?: TrackPreference(null, null)
