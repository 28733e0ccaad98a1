/*
 * Loads streams for the stream screen and decides whether one should start on its own, and
 * separately downloads an app update. loadStreams reads the player settings once, sets the view
 * model's autoplay flags, may replay a remembered stream, then either asks a single source addon
 * or launches a collection job over all stream addons. Every batch of results goes through
 * applyStreams, which orders the streams, publishes them and may select one. A shared BooleanRef,
 * found, records that a stream was chosen, so later batches and timeouts stop selecting, while the
 * view model's autoPlayHandled and autoPlayActive flags carry state across the steps.
 * downloadUpdate reuses a file that is already complete, or downloads, verifies and records a new
 * one.
 */
package app.stream2

import android.util.Log
import app.catalog3.AddonLoadStatus
import app.catalog3.SourceChip
import app.compat.CommonUtils2
import app.detail.SortComparator
import app.release.ReleaseInfo
import app.update.UpdateViewModel
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.PlayerSettings
import com.alsario.tvv3.data.local.PlayerType
import com.alsario.tvv3.data.local.StreamSelectionMode
import com.alsario.tvv3.domain.model.AddonStreams
import com.alsario.tvv3.domain.model.Stream
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Stream loading with autoplay for the stream screen, and the update download. */
object StreamAutoplayCoroutine {

    /**
     * Publishes the addon results received so far and, when autoplay is still allowed,
     * picks the stream to play.
     */
    @JvmStatic
    fun applyStreams(
        addonNames: List<String>,
        viewModel: StreamScreenViewModel,
        settings: PlayerSettings,
        found: Ref.BooleanRef,
        groups: List<AddonStreams>,
        force: Boolean,
    ) {
        // Groups follow the order given by addonNames, and each group's streams are sorted before
        // being appended, so the flat list keeps every group together and in addon order.
        val orderedGroups = CommonUtils2.orderByAddons(groups, addonNames)
        val streams = ArrayList<Stream>()
        for (group in orderedGroups) {
            streams.addAll(group.streams.sortedWith(SortComparator(24)))
        }
        val groupNames = orderedGroups.map { it.addonName }
        val mode = settings.streamSelectionMode
        // Direct autoplay applies when the user did not ask to pick by hand and the mode is not
        // MANUAL; it uses the pattern search below instead of pickStream.
        val directAutoPlay = !viewModel.manualPick && mode != StreamSelectionMode.MANUAL
        val uiState = viewModel.mutableUiState
        // No pick is made once autoplay was handled or an earlier batch already found a stream,
        // and force lets a pick through in any selection mode.
        val canAutoPlay = !viewModel.autoPlayHandled && !found.element &&
            (directAutoPlay || force || mode == StreamSelectionMode.FIRST_STREAM)
        var selectedStream: Stream? = null
        if (canAutoPlay && directAutoPlay) {
            // When no stream matches a pattern, the first stream that has a URL is used; streams
            // without a URL are never chosen here, and an empty list leaves the selection null.
            if (streams.isNotEmpty()) {
                // Prefer a playable stream whose text matches one of the preferred patterns.
                selectedStream = streams.firstOrNull { stream ->
                    if (stream.streamUrl == null) {
                        false
                    } else {
                        // The text joins every URL, the name, title, description and each source
                        // with spaces and is lowercased, so a missing field adds only a space and
                        // a match may come from any field.
                        val text = buildString {
                            for (url in stream.streamUrls) {
                                append(url)
                                append(' ')
                            }
                            append(stream.name ?: "")
                            append(' ')
                            append(stream.title ?: "")
                            append(' ')
                            append(stream.description ?: "")
                            append(' ')
                            for (source in stream.sources ?: emptyList()) {
                                append(source)
                                append(' ')
                            }
                        }.lowercase()
                        // All three patterns are tried on each stream in list order, so the first
                        // stream matching any one of them wins, not the best match across the
                        // list.
                        CommonUtils2.PRIMARY_PATTERN.containsMatchIn(text) ||
                            CommonUtils2.SECONDARY_PATTERN.containsMatchIn(text) ||
                            CommonUtils2.TERTIARY_PATTERN.containsMatchIn(text)
                    }
                } ?: streams.firstOrNull { it.streamUrl != null }
            }
        } else if (canAutoPlay) {
            // Other modes hand the choice to pickStream with the regex, preferred quality, the set
            // of addon names and the priority setting.
            selectedStream = CommonUtils2.pickStream(
                streams,
                mode,
                settings.regexPattern,
                settings.preferredQuality,
                addonNames.toSet(),
                settings.addonPriority,
                null,
                false,
            )
        }
        // Setting found here is what stops later batches, the timeout path and the hard limit from
        // selecting again.
        if (selectedStream != null) {
            found.element = true
        }
        // The addon filter chosen on screen is read before the update, and filteredStreams keeps
        // the combined order; with no filter it is the same list.
        val addonFilter = uiState.value.selectedAddon
        val filteredStreams = if (addonFilter == null) streams else streams.filter { it.addonName == addonFilter }
        uiState.update { state ->
            var chips = uiState.value.sourceChips
            // A batch with no groups leaves the existing chips as they are.
            if (groupNames.isNotEmpty()) {
                chips = if (chips.isEmpty()) {
                    groupNames.distinct().map { SourceChip(it, AddonLoadStatus.SUCCESS) }
                } else {
                    // Chips whose label arrived in this batch become SUCCESS, others keep their
                    // status, and names not yet shown are appended; e.g. chips [A loading, B
                    // loading] with groups [B, C] give [A loading, B success, C success].
                    val received = groupNames.toSet()
                    val merged = chips.map {
                        if (received.contains(it.label)) it.copy(status = AddonLoadStatus.SUCCESS) else it
                    }.toMutableList()
                    val known = merged.map { it.label }.toSet()
                    for (name in groupNames) {
                        if (!known.contains(name)) {
                            merged.add(SourceChip(name, AddonLoadStatus.SUCCESS))
                        }
                    }
                    merged
                }
            }
            // isLoading drops to false on every batch, and selectedStream keeps the earlier
            // selection when this batch picked nothing, so a later batch never clears it.
            state.copy(
                isLoading = false,
                autoPlayEnabled = viewModel.autoPlayActive,
                addonStreams = orderedGroups,
                streams = streams,
                filteredStreams = filteredStreams,
                addonNames = groupNames,
                sourceChips = chips,
                selectedStream = selectedStream ?: state.selectedStream,
                error = null,
            )
        }
    }

    /**
     * Runs the whole loading sequence for one screen visit and suspends through the timeout
     * delays, while the stream collection runs as a separate job in scope.
     */
    suspend fun loadStreams(scope: CoroutineScope, viewModel: StreamScreenViewModel) {
        val type = viewModel.type
        val videoId = viewModel.videoId
        val metaId = viewModel.metaId
        val manualPick = viewModel.manualPick
        val uiState = viewModel.mutableUiState

        // Settings are read once, so changes made during loading do not affect this run.
        val settings = viewModel.settingsRepository.playerSettings.first()
        // A manual pick marks autoplay as initialized, inactive and handled, so no step below can
        // start a stream.
        if (manualPick) {
            viewModel.autoPlayInitialized = true
            viewModel.autoPlayActive = false
            viewModel.autoPlayHandled = true
        } else if (!viewModel.autoPlayInitialized) {
            val mode = settings.streamSelectionMode
            // Initialization runs only once per view model; manualPick is false in this branch, so
            // the result reduces to the mode not being MANUAL.
            viewModel.autoPlayActive = !manualPick && mode != StreamSelectionMode.MANUAL ||
                settings.playerType == PlayerType.INTERNAL && mode != StreamSelectionMode.MANUAL
            viewModel.autoPlayInitialized = true
        }
        if (settings.streamSelectionMode == StreamSelectionMode.REGEX_MATCH) {
            val pattern = settings.regexPattern.trim()
            // A pattern counts only if, after trimming, it contains a letter or digit and
            // compiles; e.g. " .* " trims to ".*", has neither and is rejected.
            val validPattern = pattern.any { it.isLetterOrDigit() } &&
                runCatching { Regex(pattern) }.isSuccess
            if (!validPattern) {
                val mode = settings.streamSelectionMode
                if (!(!manualPick && mode != StreamSelectionMode.MANUAL)) {
                    viewModel.autoPlayActive = false
                    viewModel.autoPlayHandled = true
                }
            }
        }

        val autoPlay = viewModel.autoPlayActive
        val found = Ref.BooleanRef()
        if (autoPlay) {
            uiState.update {
                it.copy(
                    isAutoPlaying = true,
                    autoPlayEnabled = true,
                    autoPlayStatus = viewModel.context.getString(R.string.stream_finding_source),
                )
            }
        }

        // Replay the last stream picked for this title while it is still fresh.
        if (!viewModel.autoPlayHandled && settings.rememberLastStream) {
            // The freshness window is passed in milliseconds: a setting of 6 hours gives
            // 21,600,000.
            val cached = viewModel.lastStreamStore.findRecent(
                settings.rememberLastStreamHours * 3600000L,
                viewModel.linkCacheKey,
            )
            if (cached != null) {
                // Setting both flags keeps applyStreams from picking another stream while loading
                // continues below, so the list still fills in behind the replay.
                viewModel.autoPlayHandled = true
                found.element = true
                // A blank cached URL is passed as null, and without a metaId the id is the part of
                // videoId before the first colon, e.g. "tt1:2:3" gives "tt1".
                uiState.update { state ->
                    state.copy(
                        playbackRequest = PlaybackRequest(
                            cached.url.takeIf { !it.isBlank() },
                            viewModel.title,
                            cached.streamName,
                            viewModel.releaseInfo,
                            false,
                            null,
                            cached.headers,
                            metaId ?: videoId.substringBefore(":"),
                            viewModel.type,
                            viewModel.displayTitle ?: viewModel.title,
                            viewModel.poster,
                            viewModel.background,
                            viewModel.logo,
                            viewModel.videoId,
                            viewModel.season,
                            viewModel.episode,
                            viewModel.episodeTitle,
                            cached.bingeGroup,
                            cached.streamTitle,
                            cached.streamDescription,
                            cached.sizeBytes,
                            null,
                            null,
                            null,
                            null,
                            viewModel.description,
                            null,
                            null,
                            null,
                            null,
                            null,
                            emptyList(),
                        ),
                    )
                }
            }
        }

        // Loading starts here even after a cached replay; autoPlayEnabled is only ever forced on
        // at this point, never off.
        uiState.update {
            it.copy(
                isLoading = true,
                autoPlayEnabled = if (autoPlay) true else it.autoPlayEnabled,
                error = null,
            )
        }
        val addons = viewModel.addonRepository.observeAddons().first()
        val addonNames = addons.map { it.displayName }

        // Content opened from another source is first looked up at that source's addon.
        val sourceMetaId = metaId?.takeIf { !it.isBlank() }
        // The title counts as coming from another source when metaId and type are non-blank and
        // either type is "other" in any case or metaId differs from the videoId prefix; e.g.
        // metaId "x9" with videoId "tt1:1:2" qualifies.
        val fromOtherSource = sourceMetaId != null && !type.isBlank() &&
            (type.equals("other", ignoreCase = true) ||
                !sourceMetaId.equals(videoId.substringBefore(":"), ignoreCase = true))
        if (fromOtherSource) {
            // A null result falls through to the normal search across all stream addons.
            val direct = viewModel.fetchSourceAddonStreams()
            if (direct != null) {
                direct.streams.size
                // force is true, so this single result may be picked in any selection mode.
                applyStreams(addonNames, viewModel, settings, found, listOf(direct), true)
                val addonName = direct.addonName
                uiState.update { state ->
                    val chips = state.sourceChips
                    // If the addon already has a chip, only that chip turns SUCCESS; otherwise the
                    // whole list is replaced by one chip for it.
                    val sourceChips = if (chips.isNotEmpty() && chips.any { it.label == addonName }) {
                        state.sourceChips.map {
                            if (it.label == addonName) it.copy(status = AddonLoadStatus.SUCCESS) else it
                        }
                    } else {
                        listOf(SourceChip(addonName, AddonLoadStatus.SUCCESS))
                    }
                    state.copy(sourceChips = sourceChips)
                }
                // With nothing picked from this one addon, autoplay is switched off and its status
                // cleared, and the function returns without asking any other addon.
                if (viewModel.autoPlayActive && !found.element) {
                    viewModel.autoPlayActive = false
                    uiState.update {
                        it.copy(isAutoPlaying = false, autoPlayEnabled = false, autoPlayStatus = null)
                    }
                }
                return
            }
        }

        // An addon qualifies when it offers a "stream" resource that lists no types or lists the
        // content type, ignoring case; names are then deduplicated.
        val streamAddonNames = addons.filter { addon ->
            addon.resources.any { resource ->
                resource.name == "stream" &&
                    (resource.types.isEmpty() || resource.types.any { it.equals(type, ignoreCase = true) })
            }
        }.map { it.displayName }.distinct()
        // Chips start as LOADING for each qualifying addon so that later batches can turn them
        // SUCCESS.
        if (streamAddonNames.isEmpty()) {
            uiState.update { it.copy(sourceChips = emptyList()) }
        } else {
            uiState.update { state ->
                state.copy(sourceChips = streamAddonNames.map { SourceChip(it, AddonLoadStatus.LOADING) })
            }
        }

        // These holders are passed into the launched job, so values set on either side are seen by
        // the other; this function reads latestGroups and applied after the delays.
        val latestGroups = Ref.ObjectRef<List<AddonStreams>>()
        val applied = Ref.BooleanRef()
        val timedOut = Ref.BooleanRef()
        val job = scope.launch {
            viewModel.collectAddonStreams(applied, latestGroups, found, timedOut, addonNames, settings)
        }
        val timeoutSeconds = settings.autoPlayTimeoutSeconds
        // Only timeouts below 11 seconds are handled here: 5 waits 5000 ms, zero or less waits
        // nothing, and 11 or more skips the block and leaves timedOut unset.
        if (timeoutSeconds < 11) {
            if (timeoutSeconds > 0) {
                delay(timeoutSeconds * 1000L)
            }
            timedOut.element = true
            // If no batch was applied yet, the newest groups are applied once with force; applied
            // is set first so the same groups are not applied again.
            if (!applied.element) {
                val groups: List<AddonStreams>? = latestGroups.element
                if (groups != null) {
                    applied.element = true
                    applyStreams(addonNames, viewModel, settings, found, groups, true)
                }
            }
        }
        // Without autoplay the function ends here, and the collection job keeps running in scope.
        if (!autoPlay) {
            return
        }

        // Hard limit for autoplay: fall back to manual selection when nothing was picked.
        delay(45000L)
        // Autoplay is still active with nothing found, so pending groups get one last forced pick
        // before falling back to manual selection.
        if (viewModel.autoPlayActive && !found.element) {
            Log.w(
                "StreamScreenViewModel",
                "Direct autoplay hard timeout reached; falling back to manual selection",
            )
            val groups: List<AddonStreams>? = latestGroups.element
            if (groups != null && !applied.element) {
                applied.element = true
                applyStreams(addonNames, viewModel, settings, found, groups, true)
            }
            if (!found.element) {
                viewModel.autoPlayActive = false
                uiState.update {
                    it.copy(
                        isLoading = false,
                        isAutoPlaying = false,
                        autoPlayEnabled = false,
                        autoPlayStatus = null,
                    )
                }
                // Cancelling the job stops further batches, so none can overwrite the manual
                // selection restored next.
                job.cancel()
                viewModel.restoreManualSelection()
            }
        }
    }

    /**
     * Suspends on the IO dispatcher for the completeness check, the transfer and the verification,
     * and reports through isDownloading, progress, apkPath and error.
     */
    suspend fun downloadUpdate(viewModel: UpdateViewModel, update: ReleaseInfo) {
        val context = viewModel.context
        val uiState = viewModel.mutableUiState
        uiState.update { it.copy(isDownloading = true, progress = 0.0f) }
        // Every character other than letters, digits, dot, underscore and hyphen becomes an
        // underscore, e.g. "app v2.apk" becomes "app_v2.apk", and since slashes are replaced the
        // file stays inside the updates folder.
        val fileName = Regex("[^a-zA-Z0-9._-]").replace(update.fileName, "_")
        val apkFile = File(File(context.filesDir, "updates"), fileName)
        // The .part file sits beside the target file and is handed to downloadApk along with it.
        val partFile = File(File(context.filesDir, "updates"), fileName + ".part")

        val alreadyDownloaded = withContext(Dispatchers.IO) { viewModel.isDownloadComplete(apkFile, update) }
        // A file already judged complete is recorded and reported as done with progress 1.0,
        // without downloading anything.
        if (alreadyDownloaded) {
            viewModel.repository.saveDownload(
                update.version,
                apkFile.absolutePath,
                update.versionCode,
                update.sizeBytes,
                update.checksum,
            )
            uiState.update { it.copy(isDownloading = false, progress = 1.0f, apkPath = apkFile.absolutePath) }
            viewModel.onUpdateDownloaded()
            return
        }

        val result = withContext(Dispatchers.IO) { viewModel.downloadApk(apkFile, update, partFile) }
        if (result.isSuccess) {
            val download = result.getOrThrow()
            val downloadedFile = download.file
            val verifyError = withContext(Dispatchers.IO) {
                viewModel.verifyDownload(update, downloadedFile, download, apkFile)
            }
            // A verification error deletes the downloaded file, clears the saved download record
            // and shows the error with progress reset to null.
            if (verifyError != null) {
                runCatching { downloadedFile.delete() }
                viewModel.repository.clearDownload()
                viewModel.mutableUiState.update {
                    it.copy(isDownloading = false, progress = null, error = verifyError)
                }
                return
            }
            viewModel.repository.saveDownload(
                update.version,
                apkFile.absolutePath,
                update.versionCode,
                update.sizeBytes,
                update.checksum,
            )
            viewModel.mutableUiState.update {
                it.copy(isDownloading = false, progress = 1.0f, apkPath = apkFile.absolutePath)
            }
            viewModel.onUpdateDownloaded()
        }
        // A successful Result has no exception, so this block runs only on failure and shows its
        // message, or "Download failed" when the message is null.
        val failure = result.exceptionOrNull()
        if (failure != null) {
            uiState.update {
                it.copy(isDownloading = false, progress = null, error = failure.message ?: "Download failed")
            }
        }
    }
}
