/*
 * Collects a flow into the player view model in one of two modes fixed at construction. Mode 0
 * treats each value as a Boolean trigger, and every other mode treats it as PlayerSettings.
 * Settings are first written into the UI state flow and view-model fields. Then side effects run:
 * audio boost, pause overlay, aspect mode and track reselection. Each is compared against values
 * saved on the view model, so settings that haven't changed cause no player calls.
 */
package app.player2

import com.alsario.tvv3.data.local.PlayerSettings
import com.alsario.tvv3.data.local.SubtitleMode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class PlayerStateCollector(
    private val viewModel: PlayerViewModel,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // In this mode every value must be a non-null Boolean or the cast throws, and
                // false emissions do nothing.
                if (value as Boolean) {
                    onTriggered(viewModel)
                }
            }
            else -> {
                // Every value must be a non-null PlayerSettings or the cast throws.
                val playerSettings = value as PlayerSettings
                val vm = viewModel
                val uiState = vm.mutableUiState
                // This snapshot is taken before any update, so the audio boost check below
                // compares against the state as it was when this emission arrived.
                val current = uiState.value
                // A non-null engine override beats the setting, and the same resolved engine goes
                // to both the UI state and currentEngine.
                val engine = vm.engineOverride ?: playerSettings.playerEngine
                // The first emission resets the boost when it is disabled; later ones keep the current value
                val audioAmpDb: Int
                // With useLibass false and a current boost of 6, the first emission sets 0, while
                // later emissions keep 6.
                if (!vm.initialSettingsApplied) {
                    vm.initialSettingsApplied = true
                    audioAmpDb = if (playerSettings.useLibass)
                        playerSettings.audioAmplificationDb else 0
                } else if (playerSettings.useLibass) {
                    audioAmpDb = playerSettings.audioAmplificationDb
                } else {
                    audioAmpDb = current.audioBoost
                }

                val languagePreference = playerSettings.audioLanguagePreference
                uiState.update { state ->
                    val autoSelect = playerSettings.autoSubtitleSelectionEnabled
                    state.copy(
                        autoSubtitleSelectionEnabled = autoSelect,
                        hasSubtitles = if (autoSelect && !vm.hasStartedPlayback) true
                            else if (!autoSelect) false
                            else state.hasSubtitles,
                        isPauseOverlayPulsing = playerSettings.pauseOverlayEnabled,
                        isClockDebounced = playerSettings.osdClockEnabled,
                        audioBoost = audioAmpDb,
                        usePreferredSubtitleStyling = playerSettings.useLibass,
                        audioLanguagePreference = languagePreference,
                        playerEngine = engine,
                        subtitleMode = playerSettings.subtitleMode,
                        statsOverlayEnabled = playerSettings.statsOverlayEnabled
                    )
                }
                // The player is touched only on a real change: going from 0 to 6 calls
                // applyAudioBoost, while 6 to 6 does not.
                if (audioAmpDb != current.audioBoost) {
                    applyAudioBoost(vm, audioAmpDb)
                }
                // Clear subtitle display state when subtitles are switched off
                if (playerSettings.subtitleMode == SubtitleMode.OFF) {
                    uiState.update {
                        it.copy(
                            subtitleDelaySeconds = 0f,
                            activeSubtitleCue = null,
                            subtitleSyncOffset = 0f,
                            isSubtitleVisible = false
                        )
                    }
                }
                if (!playerSettings.pauseOverlayEnabled) {
                    stopPauseOverlay(vm)
                } else if (!uiState.value.isLoading && !uiState.value.isBuffering &&
                    vm.pauseOverlayJob == null && vm.isPaused && vm.hasStartedPlayback
                ) {
                    startPauseOverlay(vm)
                }
                vm.seekStepSeconds = playerSettings.seekStepSeconds
                vm.autoPlayNext = playerSettings.autoPlayNext
                vm.currentEngine = engine
                uiState.update { it.copy(subtitleFont = playerSettings.subtitleFont) }
                vm.nextEpisodeThresholdMode = playerSettings.nextEpisodeThresholdMode
                vm.subtitleStyle = playerSettings.subtitleStyle
                vm.nextEpisodeThresholdPercent = playerSettings.nextEpisodeThresholdPercent
                vm.nextEpisodeThresholdSeconds = playerSettings.nextEpisodeThresholdSeconds
                // Keeping the old mode lets the player be told only on an actual change, and only
                // when it is ready. The new mode is stored either way.
                val previousAspectMode = vm.aspectMode
                vm.aspectMode = playerSettings.aspectMode
                if (isPlayerReady(vm)) {
                    val newAspectMode = vm.aspectMode
                    if (previousAspectMode != newAspectMode) {
                        vm.playerController?.setAspectMode(newAspectMode)
                    }
                }
                val languages = buildSubtitleLanguagePriority(
                    playerSettings.preferredSubtitleLanguage,
                    playerSettings.secondarySubtitleLanguage,
                    systemLanguages(),
                    vm.contentLanguage
                )
                // The list is rebuilt on every emission but pushed to the player, followed by a
                // subtitle reselection, only when it differs. If the player isn't ready, the new
                // list is still stored.
                if (languages != vm.subtitleLanguagePriority) {
                    vm.subtitleLanguagePriority = languages
                    if (isPlayerReady(vm)) {
                        vm.playerController?.setPreferredSubtitleLanguages(languages)
                        reselectSubtitleTrack(vm)
                    }
                }
                val primary = languagePreference.primary
                val secondary = languagePreference.secondary
                updateAudioLanguagePreference(vm, primary, secondary)
                // A change in either audio language clears audioTrackResolved, unless a track was
                // picked manually or selection is locked. It then records both languages and
                // reselects the audio track regardless.
                if (vm.lastPrimaryAudioLanguage != primary || vm.lastSecondaryAudioLanguage != secondary) {
                    if (!vm.manualAudioSelection && !vm.audioSelectionLocked) {
                        vm.audioTrackResolved = false
                    }
                    vm.lastPrimaryAudioLanguage = primary
                    vm.lastSecondaryAudioLanguage = secondary
                    reselectAudioTrack(vm)
                }
            }
        }
    }
}
