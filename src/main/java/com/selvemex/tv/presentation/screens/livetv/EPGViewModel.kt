/*
 * Holds electronic programme guide state for live TV and fills it from the channel repository
 * inside coroutines launched in viewModelScope. Single-channel and multi-channel loads both drop
 * programmes whose end time has already passed. They merge the results into a map keyed by channel
 * id, and a single-channel load also replaces the flat programme list. A shared UI state carries
 * the loading flag, the last error and the current and next programmes. refresh reuses the two
 * main loaders, and clearCache empties the repository's guide cache and resets all three flows.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvemex.tv.core.security.DynamicUserAgentManager
import com.selvemex.tv.data.local.datastore.TokenManager
import com.selvemex.tv.data.repository.ChannelsRepositoryImpl
import com.selvemex.tv.domain.model.EPGData
import com.selvemex.tv.domain.model.EPGProgram
import com.selvemex.tv.domain.repository.ChannelRepository
import com.selvemex.tv.presentation.player.DrmHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * EPG ViewModel
 *
 * Manages EPG (Electronic Program Guide) data for live TV channels.
 */
@HiltViewModel
class EPGViewModel @Inject constructor(
    private val channelsRepository: ChannelRepository,
    private val tokenManager: TokenManager,
    private val userAgentManager: DynamicUserAgentManager
) : ViewModel() {

    /**
     * One state object is shared by every loader; isLoading is a single flag, not a count of
     * requests in flight.
     */
    private val _uiState = MutableStateFlow(EPGUiState())
    val uiState: StateFlow<EPGUiState> = _uiState.asStateFlow()

    // EPG Programs
    private val _programs = MutableStateFlow<List<EPGProgram>>(emptyList())
    /**
     * Holds only the most recent single-channel or time-range result, overwritten on each success
     * rather than merged.
     */
    val programs: StateFlow<List<EPGProgram>> = _programs.asStateFlow()

    // EPG Data per channel (for multi-channel view)
    private val _epgData = MutableStateFlow<Map<String, EPGData>>(emptyMap())
    /**
     * Keyed by channel id; entries are merged in, so a channel stays here until it is reloaded or
     * clearCache runs.
     */
    val epgData: StateFlow<Map<String, EPGData>> = _epgData.asStateFlow()

    /**
     * Load EPG for a single channel
     * @param channelId Channel identifier
     * @param date Date (optional)
     * @param hours Hours to fetch (default 48 = 2 days)
     */
    fun loadEPGForChannel(channelId: String, date: String? = null, hours: Int = 48) {
        viewModelScope.launch {
            // The old error is cleared up front so a stale message is not shown while the new
            // request runs.
            _uiState.update { it.copy(isLoading = true, error = null) }

            try {
                Timber.d("EPGViewModel: Loading EPG for channel $channelId")

                // A Loading result leaves isLoading true, as set just above, until a later call
                // changes it.
                when (val result = channelsRepository.getEPG(channelId, date, hours)) {
                    is com.selvemex.tv.domain.model.Result.Success -> {
                        val epg = result.data

                        // Filter out fully-past programs (endTime before now); unparseable end times are kept
                        val now = Instant.now()
                        // A programme ending one minute ago is dropped, and one still airing is
                        // kept because its end is after now. An end time that Instant.parse
                        // rejects, such as one without a zone offset, becomes null and is kept
                        // through the ?: true fallback.
                        val filtered = epg.programs.filter { p ->
                            runCatching { Instant.parse(p.endTime) }.getOrNull()?.isAfter(now) ?: true
                        }

                        val epgFiltered = epg.copy(programs = filtered)
                        // The flat list is replaced with this channel's programmes only, so a
                        // previously shown channel's list is discarded.
                        _programs.update { epgFiltered.programs }

                        // Update EPG data map (merge into existing map)
                        _epgData.update { dataMap ->
                            val updated = dataMap.toMutableMap()
                            // Overwrites any earlier entry for the same channel and leaves the
                            // other channels untouched.
                            updated[channelId] = epgFiltered
                            Timber.d("EPGViewModel: Merged EPG for $channelId, total channels in map: ${updated.size}")
                            updated
                        }

                        _uiState.update {
                            it.copy(
                                isLoading = false
                            )
                        }

                        // Debug logging
                        Timber.d("EPGViewModel: Successfully loaded ${epgFiltered.programs.size} programs for $channelId")
                    }

                    is com.selvemex.tv.domain.model.Result.Error -> {
                        // The fallback text is used when the exception carries no message, so the
                        // error is never null after a failed load.
                        val errorMessage = result.exception.message ?: "Failed to load EPG"

                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                error = errorMessage
                            )
                        }

                        Timber.e("EPGViewModel: Error loading EPG: $errorMessage")
                    }

                    is com.selvemex.tv.domain.model.Result.Loading -> {
                        // Loading state is already set to true
                    }
                }

            } catch (e: Exception) {
                // Reached when the repository call itself throws, as opposed to returning a
                // Result.Error.
                val errorMessage = e.message ?: "Unknown error loading EPG"
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = errorMessage
                    )
                }
                Timber.e(e, "EPGViewModel: Exception loading EPG")
            }
        }
    }

    /**
     * Load EPG for multiple channels
     * @param channelIds List of channel identifiers
     * @param date Date (optional)
     */
    fun loadMultiChannelEPG(channelIds: List<String>, date: String? = null) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }

            try {
                Timber.d("EPGViewModel: Loading EPG for ${channelIds.size} channels")

                when (val result = channelsRepository.getMultiChannelEPG(channelIds, date)) {
                    is com.selvemex.tv.domain.model.Result.Success -> {
                        // Filter out fully-past programs for all channels
                        val now = Instant.now()
                        // mapValues keeps every returned channel id and applies the same end-time
                        // filter to each channel's programmes.
                        val filteredMap = result.data.mapValues { (_, epg) ->
                            val filteredPrograms = epg.programs.filter { p ->
                                runCatching { Instant.parse(p.endTime) }.getOrNull()?.isAfter(now) ?: true
                            }
                            epg.copy(programs = filteredPrograms)
                        }

                        // Merge new EPG data into existing map instead of replacing
                        _epgData.update { existingData ->
                            val merged = existingData.toMutableMap()
                            // Returned channels overwrite existing entries and absent ones keep
                            // their old data. With A and B in the map and a result holding B and
                            // C, A stays old, B and C are new, and the size becomes 3.
                            merged.putAll(filteredMap)
                            Timber.d("EPGViewModel: Merged multi-channel EPG, loaded ${filteredMap.size} channels, total in map: ${merged.size}")
                            merged
                        }

                        _uiState.update {
                            it.copy(
                                isLoading = false
                            )
                        }

                        Timber.d("EPGViewModel: Successfully loaded EPG for ${filteredMap.size} channels (past filtered)")
                    }

                    is com.selvemex.tv.domain.model.Result.Error -> {
                        val errorMessage = result.exception.message ?: "Failed to load multi-channel EPG"

                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                error = errorMessage
                            )
                        }

                        Timber.e("EPGViewModel: Error loading multi-channel EPG: $errorMessage")
                    }

                    is com.selvemex.tv.domain.model.Result.Loading -> {
                        // Loading state is already set to true
                    }
                }

            } catch (e: Exception) {
                val errorMessage = e.message ?: "Unknown error loading multi-channel EPG"
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = errorMessage
                    )
                }
                Timber.e(e, "EPGViewModel: Exception loading multi-channel EPG")
            }
        }
    }

    /**
     * Get current program for a channel
     */
    fun getCurrentProgram(channelId: String) {
        viewModelScope.launch {
            try {
                // This loader never touches isLoading or error; on failure it only logs, so the
                // previous currentProgram stays in the state.
                when (val result = channelsRepository.getCurrentProgram(channelId)) {
                    is com.selvemex.tv.domain.model.Result.Success -> {
                        val currentProgram = result.data

                        _uiState.update {
                            it.copy(currentProgram = currentProgram)
                        }
                    }

                    is com.selvemex.tv.domain.model.Result.Error -> {
                        Timber.e("EPGViewModel: Error getting current program: ${result.exception.message}")
                    }

                    is com.selvemex.tv.domain.model.Result.Loading -> {
                        // Loading state
                    }
                }

            } catch (e: Exception) {
                Timber.e(e, "EPGViewModel: Exception getting current program")
            }
        }
    }

    /**
     * Get next program for a channel
     */
    fun getNextProgram(channelId: String) {
        viewModelScope.launch {
            try {
                // Same pattern as getCurrentProgram: only success changes state, and it sets
                // nextProgram alone.
                when (val result = channelsRepository.getNextProgram(channelId)) {
                    is com.selvemex.tv.domain.model.Result.Success -> {
                        val nextProgram = result.data

                        _uiState.update {
                            it.copy(nextProgram = nextProgram)
                        }
                    }

                    is com.selvemex.tv.domain.model.Result.Error -> {
                        Timber.e("EPGViewModel: Error getting next program: ${result.exception.message}")
                    }

                    is com.selvemex.tv.domain.model.Result.Loading -> {
                        // Loading state
                    }
                }

            } catch (e: Exception) {
                Timber.e(e, "EPGViewModel: Exception getting next program")
            }
        }
    }

    /**
     * Refresh EPG for current channel(s)
     */
    fun refresh(channelId: String?) {
        // A single-channel refresh uses the defaults of no date and 48 hours.
        if (channelId != null) {
            loadEPGForChannel(channelId)
        } else {
            // Refresh all channels in epgData
            val channelIds = _epgData.value.keys.toList()
            if (channelIds.isNotEmpty()) {
                // The date is passed as null, so each channel is reloaded with the repository's
                // default date.
                loadMultiChannelEPG(channelIds)
            }
        }
    }

    /**
     * Create DRM helper
     */
    fun createDrmHelper(): DrmHelper {
        // Builds a new helper on every call from the injected token and user-agent managers.
        return DrmHelper(tokenManager, userAgentManager)
    }

    /**
     * Get programs between time range for a channel
     */
    fun getProgramsByTimeRange(channelId: String, startTime: String, endTime: String) {
        viewModelScope.launch {
            try {
                // Unlike the other loaders, this one does not set isLoading or clear the error
                // before the request.
                when (val result = channelsRepository.getProgramsByTimeRange(channelId, startTime, endTime)) {
                    is com.selvemex.tv.domain.model.Result.Success -> {
                        // Replaces the flat list without filtering past programmes and without
                        // updating the per-channel map.
                        _programs.update { result.data }
                        _uiState.update { it.copy(isLoading = false) }
                    }
                    is com.selvemex.tv.domain.model.Result.Error -> {
                        val msg = result.exception.message ?: "Failed to load programs"
                        _uiState.update { it.copy(isLoading = false, error = msg) }
                        Timber.e("EPGViewModel: Error getting programs by time range: $msg")
                    }
                    is com.selvemex.tv.domain.model.Result.Loading -> {
                        // Only this loader reacts to a Loading result by raising the flag.
                        _uiState.update { it.copy(isLoading = true) }
                    }
                }
            } catch (e: Exception) {
                val msg = e.message ?: "Unknown error loading programs"
                _uiState.update { it.copy(isLoading = false, error = msg) }
                Timber.e(e, "EPGViewModel: Exception getting programs by time range")
            }
        }
    }

    /**
     * Summarize the loaded EPG state
     */
    fun checkEPGConfiguration(): String {
        val channelCount = _epgData.value.size
        // Counts across all loaded channels; for example, two channels with 10 and 5 programmes
        // give 15.
        val programCount = _epgData.value.values.sumOf { it.programs.size }
        val hasError = _uiState.value.error != null
        val isLoading = _uiState.value.isLoading

        // Reads the current snapshot synchronously and does not wait for loads still in progress.
        return "EPG Config: Loaded=${channelCount} channels, Programs=${programCount}, Error=${hasError}, Loading=${isLoading}"
    }

    /**
     * Clear EPG cache
     */
    fun clearCache() {
        viewModelScope.launch {
            try {
                (channelsRepository as ChannelsRepositoryImpl).clearEPGCache()
                _programs.update { emptyList() }
                _epgData.update { emptyMap() }
                // A fresh default state drops the loading flag, the error and the current and next
                // programmes together.
                _uiState.update { EPGUiState() }
                Timber.d("EPGViewModel: Cache cleared")
            } catch (e: Exception) {
                Timber.e(e, "EPGViewModel: Error clearing cache")
            }
        }
    }

    /**
     * Get detailed EPG diagnostic information for debugging
     */
    fun getEPGDiagnosticInfo(): String {
        // Ids appear in the map's iteration order. Because toMutableMap builds a LinkedHashMap,
        // that is the order channels were first loaded, and reloading a channel keeps its
        // position.
        val channelIds = _epgData.value.keys.joinToString(", ")
        val totalPrograms = _epgData.value.values.sumOf { it.programs.size }
        // Shows "None" when no programme has been loaded or the last lookup returned none.
        val currentProgText = _uiState.value.currentProgram?.title ?: "None"
        val nextProgText = _uiState.value.nextProgram?.title ?: "None"

        return "EPG Diagnostics: Date=${_uiState.value.selectedDate}, Current='$currentProgText', Next='$nextProgText', Channels=[$channelIds], TotalPrograms=$totalPrograms"
    }
}
