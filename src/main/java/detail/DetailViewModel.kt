/*
 * Holds the detail screen of one title: the meta loaded through the meta repository for the
 * itemId/itemType navigation arguments, its seasons and the episodes of the selected season, and
 * the watched marks of its episodes. The screen reports user actions through onEvent; one-shot
 * notices go out through messages.
 */
package detail

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.MetaCastRepository
import app.account.StreamResolver
import app.detail.CollectionsEditorState
import app.detail.DetailEvent
import app.detail.MarkPreviousEpisodesWatched
import app.detail.MarkSeasonUnwatchedEvent
import app.detail.MarkSeasonWatchedEvent
import app.detail.OnOfferPurchased
import app.detail.SeasonSelectedEvent
import app.detail.SelectionConsumed
import app.detail.ToggleEpisodeWatched
import app.detail.VideoConsumed
import app.error.ApiError
import app.error.ApiErrorBase
import app.error.CatalogEventNone
import app.error.CatalogSuccess
import app.error.ErrorMessages
import app.library2.LibraryRepository
import app.library2.WatchProgressRepository
import app.media.TmdbIdResolver
import app.media.TmdbImageUrls
import com.alsario.tvv3.data.local.EpisodeSyncer
import com.alsario.tvv3.data.local.LayoutPreferenceStore
import com.alsario.tvv3.data.local.LibraryPrefsStore
import com.alsario.tvv3.data.local.LocalLibraryRepository
import com.alsario.tvv3.data.local.PlayerSettingsStore
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.LibraryEntryInput
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.NextToWatch
import com.alsario.tvv3.domain.model.Stream
import com.alsario.tvv3.domain.model.Video
import com.alsario.tvv3.domain.model.WatchedItem
import com.alsario.tvv3.domain.model.WatchProgress
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DetailViewModel(
    val context: Context,
    val repository: MetaCastRepository,
    val tmdbIdResolver: TmdbIdResolver,
    val tmdbImageUrls: TmdbImageUrls,
    val libraryRepository: LibraryRepository,
    val streamResolver: StreamResolver,
    val watchProgressRepository: WatchProgressRepository,
    val episodeSyncer: EpisodeSyncer,
    val layoutPreferenceStore: LayoutPreferenceStore,
    val playerSettingsStore: PlayerSettingsStore,
    val libraryPrefsStore: LibraryPrefsStore,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val metaId: String = savedStateHandle.get<String>("itemId").orEmpty()
    val metaType: String = savedStateHandle.get<String>("itemType").orEmpty()
    val addonBaseUrl: String? = savedStateHandle.get<String>("addonBaseUrl")

    val state = MutableStateFlow(MetaState())

    /** The state under the name the loaders update it by. */
    val uiState: MutableStateFlow<MetaState>
        get() = state

    /** The meta repository under the name the loaders read it by. */
    val metaRepository: MetaCastRepository
        get() = repository

    private val _messages = MutableSharedFlow<Pair<String, Boolean>>(extraBufferCapacity = 8)
    /** One-shot notices for the screen: the text, and whether it reports an error. */
    val messages: SharedFlow<Pair<String, Boolean>> = _messages.asSharedFlow()

    private var loadJob: Job? = null
    private var streamsJob: Job? = null

    init {
        load()
    }

    /** (Re)loads the title; each emission of the repository's stream is applied in turn. */
    fun load() {
        loadJob?.cancel()
        state.update { it.copy(isLoading = true, error = null) }
        loadJob = viewModelScope.launch {
            repository.observeApiItem(metaType, metaId).collect { result -> applyResult(result) }
        }
    }

    private fun applyResult(result: ApiErrorBase) {
        when (result) {
            is CatalogSuccess<*> -> (result.data as Meta?)?.let { applyMeta(it) }
            is ApiError -> state.update {
                it.copy(isLoading = false, error = ErrorMessages.messageForApiError(result, context))
            }
            CatalogEventNone -> state.update { it.copy(isLoading = true) }
            else -> Unit
        }
    }

    /** Looks up the playable streams of [videoId] (the title itself for a movie, else an episode). */
    fun loadStreams(videoId: String) {
        streamsJob?.cancel()
        state.update { it.copy(isLoadingStreams = true, streamsError = null) }
        streamsJob = viewModelScope.launch {
            val result = streamResolver.getStreams(metaType, videoId)
            state.update { current ->
                when (result) {
                    is CatalogSuccess<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        val streams = result.data as List<Stream>? ?: emptyList()
                        current.copy(isLoadingStreams = false, streams = streams)
                    }
                    is ApiError -> current.copy(
                        isLoadingStreams = false,
                        streams = emptyList(),
                        streamsError = ErrorMessages.messageForApiError(result, context),
                    )
                    else -> current.copy(isLoadingStreams = false)
                }
            }
        }
    }

    /**
     * Puts [meta] on screen. The numbered seasons are listed in order (specials last); the
     * selected season is kept while the meta still has it, else the first season is chosen.
     */
    fun applyMeta(meta: Meta) {
        val firstMeta = state.value.meta == null
        val seasonNumbers = meta.videos.mapNotNull { it.season }.distinct()
        val seasons = seasonNumbers.filter { it > 0 }.sorted() + seasonNumbers.filter { it <= 0 }
        state.update { current ->
            val selected = current.selectedSeason?.takeIf { it in seasons } ?: seasons.firstOrNull()
            val episodes = episodesOf(meta, selected)
            current.copy(
                isLoading = false,
                error = null,
                meta = meta,
                seasons = seasons,
                selectedSeason = selected,
                episodes = episodes,
                selectedEpisode = current.selectedEpisode?.takeIf { episode -> episodes.any { it.id == episode.id } },
            )
        }
        // A movie plays the title itself, so its streams are looked up with the first meta.
        if (firstMeta && meta.type == ContentType.MOVIE) {
            loadStreams(meta.id)
        }
    }

    /**
     * Adds [meta] to the library (the backend's favorites) or removes it, as the first-commit
     * ActionCoroutine kind 0 does (that file can't join: its other kinds are another version's).
     */
    fun toggleLibrary(meta: Meta) {
        viewModelScope.launch {
            libraryRepository.toggleEntry(
                LibraryEntryInput(
                    meta.id, meta.apiType, meta.name, poster = meta.poster, posterShape = meta.posterShape,
                    background = meta.background, logo = meta.logo, description = meta.description,
                    releaseInfo = meta.releaseInfo, imdbRating = meta.imdbRating, genres = meta.genres,
                    addonBaseUrl = addonBaseUrl,
                )
            )
        }
    }

    private fun episodesOf(meta: Meta, season: Int?): List<Video> =
        if (season == null) {
            emptyList()
        } else {
            meta.videos.filter { it.season == season }.sortedBy { it.episode ?: 0 }
        }

    fun onEvent(event: DetailEvent) {
        when (event) {
            is SeasonSelectedEvent -> state.update { current ->
                current.copy(
                    selectedSeason = event.season,
                    episodes = current.meta?.let { episodesOf(it, event.season) }.orEmpty(),
                )
            }
            is ToggleEpisodeWatched -> {
                val key = episodePair(event.video) ?: return
                state.update { current ->
                    val watched = key in current.watchedEpisodes ||
                        current.watchProgress[key]?.isCompleted() == true
                    current.copy(
                        watchedEpisodes = if (watched) current.watchedEpisodes - key else current.watchedEpisodes + key,
                        watchProgress = if (watched) current.watchProgress - key else current.watchProgress,
                    )
                }
            }
            is MarkSeasonWatchedEvent -> state.update { current ->
                current.copy(watchedEpisodes = current.watchedEpisodes + seasonKeys(current, event.season))
            }
            is MarkSeasonUnwatchedEvent -> state.update { current ->
                val keys = seasonKeys(current, event.season)
                current.copy(
                    watchedEpisodes = current.watchedEpisodes - keys,
                    watchProgress = current.watchProgress - keys,
                )
            }
            is MarkPreviousEpisodesWatched -> {
                val season = event.video.season ?: return
                val episode = event.video.episode ?: return
                state.update { current ->
                    val previous = seasonKeys(current, season).filter { it.second < episode }
                    current.copy(watchedEpisodes = current.watchedEpisodes + previous)
                }
            }
            // A purchase changes what the title unlocks, so it is loaded again.
            is OnOfferPurchased -> load()
            SelectionConsumed -> state.update { it.copy(selectedEpisode = null) }
            VideoConsumed -> state.update { it.copy(nextToWatch = null) }
            else -> Unit
        }
    }

    private fun seasonKeys(current: MetaState, season: Int): Set<Pair<Int, Int>> =
        current.meta?.videos.orEmpty()
            .filter { it.season == season && it.episode != null }
            .map { season to it.episode!! }
            .toSet()

    private fun episodePair(video: Video): Pair<Int, Int>? {
        val season = video.season ?: return null
        val episode = video.episode ?: return null
        return season to episode
    }

    /** The key an episode is tracked by while a write for it runs. */
    fun episodeKey(video: Video): String = "$metaId:${video.season}:${video.episode}"

    /** The watched record of one episode of this title, stamped now. */
    fun toWatchedEntry(meta: Meta, video: Video): WatchedItem =
        WatchedItem(meta.id, meta.apiType, meta.name, video.season, video.episode, System.currentTimeMillis())

    fun showMessage(message: String, isError: Boolean) {
        _messages.tryEmit(message to isError)
    }

    fun publish(next: NextToWatch) {
        state.update { it.copy(nextToWatch = next) }
    }

    /** The id and type the screen was opened with, under the names the TMDB loaders read. */
    val requestedId: String
        get() = metaId
    val requestedType: String
        get() = metaType

    /** The content type a title's TMDB lookups go by: the meta's own. */
    fun contentTypeFor(meta: Meta): ContentType = meta.type

    /**
     * The TMDB settings of the active profile, as the detail loaders read them (settings). Built on
     * the layout store's DataStoreProvider, which hands out one store per name, so it reads the same
     * "tmdb_settings" store as the graph's LocalLibraryRepository.
     */
    val settingsRepository: LocalLibraryRepository by lazy {
        LocalLibraryRepository(layoutPreferenceStore.factory, layoutPreferenceStore.profileManager)
    }

    companion object {
        @JvmStatic
        fun applyMeta(viewModel: DetailViewModel, meta: Meta) = viewModel.applyMeta(meta)

        @JvmStatic
        fun publish(viewModel: DetailViewModel, next: NextToWatch) = viewModel.publish(next)

        /** The title's default video (behaviorHints.defaultVideoId); null when it names none of its videos. */
        @JvmStatic
        fun currentVideo(meta: Meta): Video? =
            meta.behaviorHints?.defaultVideoId?.let { id -> meta.videos.firstOrNull { it.id == id } }

        /** Progress is resumable while it has started and is not completed. */
        @JvmStatic
        fun isResumable(progress: WatchProgress): Boolean =
            progress.position > 0L && !progress.isCompleted()
    }
}
