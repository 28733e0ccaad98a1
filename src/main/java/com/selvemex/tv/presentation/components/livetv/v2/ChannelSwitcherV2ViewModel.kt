/*
 * Backs a live TV channel switcher by holding one ChannelSwitcherV2UiState in a StateFlow that
 * every method updates through copy, so the screen only ever observes whole snapshots. On creation
 * it starts loading categories, mirrors the stored favorites, last category and last viewed
 * channel from UserPreferencesManager, and merges the account's remote channel favorites into the
 * local set. Channels are always fetched in full and sorted, so filtering by the selected category
 * is left to local code. EPG loading drops programs that have already ended and derives
 * per-channel now and next maps. Favorite toggles are written locally first and then mirrored to
 * the account in a separate coroutine.
 */
package com.selvemex.tv.presentation.components.livetv.v2

import com.selvemex.tv.domain.repository.ChannelRepository
import com.selvemex.tv.domain.repository.UserRepository
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvemex.tv.data.local.datastore.UserPreferencesManager
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.ContentType
import com.selvemex.tv.domain.model.EPGProgram
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.usecase.content.GetLiveTVChannelsUseCase
import com.selvemex.tv.domain.usecase.content.GetTvChannelCategoriesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ChannelSwitcherV2ViewModel @Inject constructor(
    private val getLiveTVChannelsUseCase: GetLiveTVChannelsUseCase,
    private val getTvChannelCategoriesUseCase: GetTvChannelCategoriesUseCase,
    private val channelsRepository: ChannelRepository,
    private val userRepository: UserRepository,
    private val userPreferencesManager: UserPreferencesManager
) : ViewModel() {
    
    /**
     * Single mutable source of truth; uiState exposes it read-only so only this class changes it.
     */
    private val _uiState = MutableStateFlow(ChannelSwitcherV2UiState())
    val uiState: StateFlow<ChannelSwitcherV2UiState> = _uiState.asStateFlow()
    
    fun saveLastViewedChannel(channelId: String?) {
        viewModelScope.launch {
            try {
                // A null id is ignored and nothing is written; a write failure is only logged.
                channelId?.let { userPreferencesManager.saveLastViewedChannel(it) }
            } catch (e: Exception) {
                Timber.e(e, "Failed to persist last viewed channel")
            }
        }
    }
    
    fun selectCategory(category: String?) {
        Timber.d("ChannelSwitcherV2ViewModel: selectCategory called with: '$category' (null means ALL)")
        // The state changes at once so the UI filters without waiting for the DataStore write
        // below.
        _uiState.update { it.copy(selectedCategory = category) }
        
        // Persist the selected category; all channels (null) removes the stored one
        viewModelScope.launch {
            try {
                // Null stands for all channels, so instead of storing a value the key is removed
                // from the DataStore, and a later restore through lastSelectedCategory does not
                // bring back an old category.
                if (category != null) userPreferencesManager.saveLastSelectedCategory(category)
                else userPreferencesManager.dataStore.edit { it.remove(UserPreferencesManager.lastSelectedCategoryKey) }
            } catch (e: Exception) {
                Timber.e(e, "Failed to persist last selected category")
            }
        }
    }
    
    fun toggleFavorite(channelId: String) {
        viewModelScope.launch {
            // Works on a copy of the current set, so the state changes only when the update below
            // publishes it.
            val currentFavorites = _uiState.value.favorites.toMutableSet()
            if (currentFavorites.contains(channelId)) {
                try {
                    userPreferencesManager.removeFavorite(channelId)
                    // The set changes only after the local write returns, so if the write throws
                    // the set stays as it was.
                    currentFavorites.remove(channelId)
                } catch (e: Exception) {
                    Timber.e(e, "Failed to remove favorite")
                }
            } else {
                try {
                    userPreferencesManager.addFavorite(channelId)
                    currentFavorites.add(channelId)
                } catch (e: Exception) {
                    Timber.e(e, "Failed to add favorite")
                }
            }
            // Read after the try blocks so the flag reflects what was actually stored locally, and
            // the account sync sends that result.
            val isFavorite = currentFavorites.contains(channelId)
            _uiState.update { currentState ->
                currentState.copy(favorites = currentFavorites.toSet())
            }
            syncFavoriteChange(channelId, isFavorite)
        }
    }
    
    /**
     * Returns the maps stored by the latest successful EPG load; nothing is computed here, so the
     * result lags until loadEPGForChannels finishes.
     */
    fun computeNowNext(): Pair<Map<String, EPGProgram?>, Map<String, EPGProgram?>> {
        return _uiState.value.nowMap to _uiState.value.nextMap
    }
    
    fun loadCategories() {
        viewModelScope.launch {
            try {
                // Success replaces the category list; an error result or a thrown exception sets
                // only the error message and leaves the previous categories in place.
                when (val result = getTvChannelCategoriesUseCase.fetchTvChannelCategories()) {
                    is Result.Success -> {
                        _uiState.update { currentState ->
                            currentState.copy(availableCategories = result.data)
                        }
                    }
                    is Result.Error -> {
                        Timber.e("Failed to load channel categories: ${result.exception.message}")
                        _uiState.update { currentState ->
                            currentState.copy(error = result.exception.message)
                        }
                    }
                    else -> { }
                }
            } catch (e: Exception) {
                Timber.e(e, "Exception loading categories")
                _uiState.update { currentState ->
                    currentState.copy(error = e.message)
                }
            }
        }
    }
    
    fun loadChannels() {
        viewModelScope.launch {
            // The previous error is cleared before the request, so a stale message is not shown
            // beside fresh data.
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                // Read only for logging; the request below takes no category argument.
                val category = _uiState.value.selectedCategory
                Timber.d("ChannelSwitcherV2ViewModel: loadChannels - selectedCategory='$category' (local filter only)")
                
                // Always fetch ALL channels for local category filtering (no API filtering)
                Timber.d("ChannelSwitcherV2ViewModel: Loading ALL channels for local category filtering")
                
                when (val result = getLiveTVChannelsUseCase.fetchLiveTVChannels()) {
                    is Result.Success -> {
                        // Maps each domain channel to a ContentStream with fixed values for
                        // categoryId, tmdbId, channelNumber and drmKeysExo, and a missing stream
                        // URL becomes an empty string.
                        val uiChannels = result.data.map { liveTVChannel ->
                            ContentStream(
                                id = liveTVChannel.id,
                                categoryId = "2",
                                title = liveTVChannel.title,
                                description = liveTVChannel.description,
                                imageUrl = liveTVChannel.imageUrl,
                                streamUrl = liveTVChannel.streamUrl ?: "",
                                tmdbId = null,
                                channelNumber = null,
                                year = liveTVChannel.year,
                                channelCategory = liveTVChannel.channelCategory,
                                createdAt = liveTVChannel.createdAt,
                                drmKeys = liveTVChannel.drmKeys,
                                drmKeysExo = null
                            )
                        }.sortedWith(compareBy({ it.channelCategory }, { it.title }))
                        
                        Timber.d("ChannelSwitcherV2ViewModel: Loaded ${uiChannels.size} channels (category='$category')")
                        _uiState.update { currentState ->
                            currentState.copy(channels = uiChannels, isLoading = false)
                        }
                    }
                    is Result.Error -> {
                        Timber.e("Failed to load channels: ${result.exception.message}")
                        _uiState.update { currentState ->
                            currentState.copy(isLoading = false, error = result.exception.message)
                        }
                    }
                    else -> { _uiState.update { it.copy(isLoading = false) } }
                }
            } catch (e: Exception) {
                Timber.e(e, "Exception loading channels")
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }
    
    fun loadEPGForChannels(channelIds: List<String>, fromDate: String? = null) {
        viewModelScope.launch {
            // Shares the isLoading flag with loadChannels and clears the previous error before the
            // request.
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                when (val result = channelsRepository.getMultiChannelEPG(channelIds, fromDate)) {
                    is Result.Success -> {
                        val now = Instant.now()
                        // Drop programs that have already ended; keep those whose end time can't be parsed
                        val filteredEpgData = result.data.mapValues { (_, response) ->
                            response.copy(programs = response.programs.filter { program ->
                                val endInstant = runCatching { Instant.parse(program.endTime) }.getOrNull()
                                // With now at 12:00, a program ending at 11:30 is dropped and one
                                // ending at 12:30 is kept; an end time that Instant.parse rejects
                                // yields null and the program is kept.
                                endInstant?.isAfter(now) ?: true
                            })
                        }
                        
                        // LinkedHashMap keeps the channel order of the filtered EPG data, so now
                        // and next entries come back in the same order.
                        val nowMap = LinkedHashMap<String, EPGProgram?>()
                        val nextMap = LinkedHashMap<String, EPGProgram?>()
                        
                        filteredEpgData.forEach { (channelId, response) ->
                            nowMap[channelId] = response.programs.firstOrNull { it.isLive }
                            // Next is the earliest non-live program by parsed start time; starts
                            // that cannot be parsed sort last through nullsLast, so an unparsable
                            // program is chosen only when nothing else is left.
                            nextMap[channelId] = response.programs
                                .filter { !it.isLive }
                                .sortedWith(compareBy(nullsLast<Instant>()) { runCatching { Instant.parse(it.startTime) }.getOrNull() })
                                .firstOrNull()
                        }
                        
                        // EPG data and both maps are published in one update, so the UI never sees
                        // data from one load mixed with maps from another.
                        _uiState.update { currentState ->
                            currentState.copy(epgData = filteredEpgData, nowMap = nowMap, nextMap = nextMap, isLoading = false)
                        }
                        Timber.d("Loaded EPG for ${filteredEpgData.size} channels")
                    }
                    is Result.Error -> {
                        Timber.e("Failed to load multi-channel EPG: ${result.exception.message}")
                        _uiState.update { it.copy(isLoading = false, error = result.exception.message) }
                    }
                    else -> { _uiState.update { it.copy(isLoading = false) } }
                }
            } catch (e: Exception) {
                Timber.e(e, "Exception loading multi-channel EPG")
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    private fun syncAccountFavorites() {
        viewModelScope.launch {
            when (val result = userRepository.getFavorites()) {
                is Result.Success -> {
                    // Keeps only items typed LIVE_TV or whose original type, lowercased, is
                    // channel, tv or live_tv, then drops blank content ids; toSet removes
                    // duplicates.
                    val remoteChannelFavorites = result.data
                        .filter { item ->
                            item.content.type == ContentType.LIVE_TV ||
                                item.content.originalType?.lowercase() in setOf("channel", "tv", "live_tv")
                        }
                        .map { it.contentId }
                        .filter { it.isNotBlank() }
                        .toSet()

                    // With no remote channels the method returns before touching preferences or
                    // state, so local favorites are kept as they are.
                    if (remoteChannelFavorites.isEmpty()) {
                        Timber.d("Account Live TV favorites sync: no remote channel favorites")
                        return@launch
                    }

                    // Remote favorites are only added, never removed, so the result is the union
                    // of the local and account sets.
                    remoteChannelFavorites.forEach { userPreferencesManager.addFavorite(it) }
                    _uiState.update { state ->
                        state.copy(favorites = state.favorites + remoteChannelFavorites)
                    }
                    Timber.d("Account Live TV favorites sync: merged ${remoteChannelFavorites.size} channels")
                }
                is Result.Error -> {
                    // Failure is only logged; local favorites are left as they are.
                    Timber.w(result.exception, "Account Live TV favorites sync failed; keeping local favorites")
                }
                Result.Loading -> Unit
            }
        }
    }

    private fun syncFavoriteChange(channelId: String, isFavorite: Boolean) {
        viewModelScope.launch {
            // Sends only the changed channel, adding or removing it according to the local result
            // passed in by toggleFavorite.
            val result = if (isFavorite) {
                userRepository.addChannelToFavorites(channelId)
            } else {
                userRepository.removeChannelFromFavorites(channelId)
            }
            when (result) {
                is Result.Success -> Timber.d("Account Live TV favorite synced: channel=$channelId favorite=$isFavorite")
                is Result.Error -> Timber.w(result.exception, "Account Live TV favorite sync failed; local favorite state kept")
                Result.Loading -> Unit
            }
        }
    }

    init {
        Timber.d("ChannelSwitcherV2ViewModel initialized")
        // Categories load right away, while channels and EPG load only when loadChannels and
        // loadEPGForChannels are called.
        loadCategories()
        
        viewModelScope.launch {
            // Every emission replaces the whole favorites set, so local additions, removals and
            // merged remote favorites reach the UI through this collector as well.
            userPreferencesManager.favoriteChannels
                .collect { favIds ->
                    _uiState.update { currentState ->
                        currentState.copy(favorites = favIds)
                    }
                }
        }

        // Runs after the favorites collector has been launched; the merge inside it adds to
        // whatever set is current at that moment.
        syncAccountFavorites()

        viewModelScope.launch {
            // Restores the stored category and keeps following it, so the state also mirrors
            // changes written by selectCategory, and a removed key sets whatever value this flow
            // emits for it.
            userPreferencesManager.lastSelectedCategory
                .collect { category ->
                    _uiState.update { currentState ->
                        currentState.copy(selectedCategory = category)
                    }
                }
        }
        
        viewModelScope.launch {
            // Each last viewed channel value the preferences flow emits is passed to
            // LastChannelLogger.instance as the collector.
            userPreferencesManager.lastViewedChannel
                .collect(LastChannelLogger.instance)
        }
    }

    /**
     * Reads the current snapshot on each access and does not observe changes; collect uiState to
     * react to updates.
     */
    val channels: List<ContentStream> get() = uiState.value.channels
}
