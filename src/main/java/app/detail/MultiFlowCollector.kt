/*
 * Routes every value collected from a flow to one of many handlers picked by kind, reading owner
 * and payload as whatever that handler needs: a downstream collector, a view model, a Ref cell, a
 * preference store or a function. Kinds 2 to 10 and 22 turn a Preferences snapshot into a typed
 * value and emit it to the collector in owner. Kinds 0, 1, 11, 12, 14, 15 and 21 fold results into
 * view-model state. Kinds 16 to 20 act as flow operators through Ref cells and AbortFlowException,
 * and the rest handle interaction state, drag offsets, APK install and paging. Every access is an
 * unchecked cast, so each instance must be built with the owner and payload types its kind
 * expects, or the first emit throws ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.datastore.preferences.core.Preferences
import app.account.AuthManager
import app.account.CachedSession
import app.account.PreferenceKeys
import app.account.AlsaRioAuthSession
import app.home.CatalogHelper
import app.catalog.DetailViewModel2
import app.home.SuspendTask
import app.downloads.OfflineDownloadItem
import app.download.SourceSpec
import app.error.ErrorMessages
import app.install.START_WITH_FRESH_BANNER
import app.player.PlayerDialogCallback
import app.player2.PlayerErrorDialogs
import app.player2.PlayerViewModel2
import app.player2.StreamListMapper
import app.error.ApiError
import app.error.ApiErrorBase
import app.result.ApiErrorMessages
import app.error.CatalogEventNone
import app.error.CatalogSuccess
import app.catalog3.SourceChip
import app.sources.SourceStatus
import app.detail.SortComparator
import app.streams.StreamMerger
import app.update.UpdateViewModel
import com.selvemex.tv.R
import com.alsario.tvv3.MainActivity
import com.alsario.tvv3.data.local.AccountProvider
import com.alsario.tvv3.data.local.AccountProviderStore
import com.alsario.tvv3.data.local.AddonListStore
import com.alsario.tvv3.data.local.BooleanFlagStore
import com.alsario.tvv3.data.local.CatalogListStore
import com.alsario.tvv3.data.local.FeatureSetting
import com.alsario.tvv3.data.local.FeatureToggleStore
import com.alsario.tvv3.data.local.StringSetStore
import com.alsario.tvv3.data.local.TmdbSettingsStore
import com.alsario.tvv3.data.local.WatchedItemsStore
import com.alsario.tvv3.domain.model.AddonStreams
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.Stream
import com.alsario.tvv3.domain.model.TmdbSettings
import com.alsario.tvv3.domain.model.WatchProgress
import com.alsario.tvv3.domain.model.WatchedItem
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Keeps no mutable state of its own. Anything that must last across emissions, such as a skip
 * counter, a started flag or a generation number, lives in the Ref or view model passed in, so it
 * lasts only as long as the caller reuses that object.
 */
class MultiFlowCollector(
    val owner: Any?,
    val payload: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * There is no error branch for an unknown kind: any number not listed, negatives included,
     * falls through to the paging handler at the end.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val requested = value as List<SourceSpec>
                val selectedId = payload as String
                // Only the first spec whose sourceId matches counts. With no match, both fields
                // reset to OfflineDownloadItem.NONE and 0 percent, so a removed source clears the
                // indicator.
                val sourceStatus = requested.firstOrNull { it.sourceId == selectedId }
                owner as DetailDownloadViewModel
                // update retries its lambda when state changes concurrently, so the copy is always
                // built from the latest state rather than a captured one.
                owner.uiState.update {
                    it.copy(
                        activeDownloadItem = sourceStatus?.downloadState ?: OfflineDownloadItem.NONE,
                        activeDownloadProgressPercent = sourceStatus?.progressPercent ?: 0,
                    )
                }
            }

            // Delegates to loadMetaForResult, which may suspend on a repository fallback before it
            // touches the state.
            1 -> loadMetaForResult(value as ApiErrorBase)

            2 -> {
                val prefs = value as Preferences
                val metaKey = payload as AccountProviderStore
                owner as FlowCollector<AccountProvider?>
                // Only a stored true counts as linked. A missing key or a stored false both emit
                // null.
                owner.emit(if (prefs[metaKey.linkedKey] == true) AccountProvider.ALSARIO else null)
            }

            3 -> {
                val prefs = value as Preferences
                val keysKey = payload as StringSetStore
                owner as FlowCollector<Set<String>>
                // A missing key yields an empty set, so the downstream collector never receives
                // null.
                owner.emit((prefs[keysKey.key] as Set<String>?) ?: emptySet())
            }

            4 -> {
                val id = value as Preferences
                val prefKey = payload as AddonListStore
                owner as FlowCollector<Any?>
                // The raw string, or null when the key is absent, goes to decode, which alone
                // decides the value for missing data.
                owner.emit(prefKey.decode(id[prefKey.key] as String?))
            }

            5 -> {
                val prefs = value as Preferences
                val loadOnStartupKey = payload as BooleanFlagStore
                owner as FlowCollector<Boolean>
                // An unset flag reads as false.
                val autoload = prefs[loadOnStartupKey.key] as Boolean?
                owner.emit(autoload ?: false)
            }

            6 -> {
                owner as FlowCollector<Any?>
                // In this generic form the payload is the mapping function itself, so any
                // Preferences-to-value transform can reuse this kind.
                owner.emit((payload as (Preferences) -> Any?).invoke(value as Preferences))
            }

            7 -> {
                val id = value as Preferences
                val prefKey = payload as CatalogListStore
                owner as FlowCollector<Any?>
                // Same shape as kind 4, except that decode is a static function taking the store
                // as its first argument.
                owner.emit(CatalogListStore.decode(prefKey, id[prefKey.key] as String?))
            }

            8 -> {
                val prefMapper = payload as TmdbSettingsStore
                val frame = value as Preferences
                owner as FlowCollector<Any>
                // Each field falls back to a default when its key is absent. enabled and bearer
                // become false, language becomes en, and every show flag becomes true, so all
                // detail sections are visible until one is turned off.
                owner.emit(
                    TmdbSettings(
                        enabled = (frame[prefMapper.enabledKey] as Boolean?) ?: false,
                        bearer = (frame[prefMapper.bearerKey] as Boolean?) ?: false,
                        enrichCatalogCards = (frame[prefMapper.enrichCatalogCardsKey] as Boolean?) ?: true,
                        language = (frame[prefMapper.languageKey] as String?) ?: "en",
                        showDescription = (frame[prefMapper.showDescriptionKey] as Boolean?) ?: true,
                        showPg = (frame[prefMapper.showPgKey] as Boolean?) ?: true,
                        showYear = (frame[prefMapper.showYearKey] as Boolean?) ?: true,
                        showRuntime = (frame[prefMapper.showRuntimeKey] as Boolean?) ?: true,
                        showGenre = (frame[prefMapper.showGenreKey] as Boolean?) ?: true,
                        showLanguage = (frame[prefMapper.showLanguageKey] as Boolean?) ?: true,
                        showCast = (frame[prefMapper.showCastKey] as Boolean?) ?: true,
                        showProductionCountry = (frame[prefMapper.showProductionCountryKey] as Boolean?) ?: true,
                        showGallery = (frame[prefMapper.showGalleryKey] as Boolean?) ?: true,
                        showRatings = (frame[prefMapper.showRatingsKey] as Boolean?) ?: true,
                    )
                )
            }

            9 -> {
                val prefMapper = payload as FeatureToggleStore
                val frame = value as Preferences
                owner as FlowCollector<Any>
                // With nothing stored, the result is enabled at order 7. A stored order of 0 is
                // kept, because only a missing key triggers the fallback.
                owner.emit(
                    FeatureSetting(
                        enabled = (frame[prefMapper.enabledKey] as Boolean?) ?: true,
                        order = (frame[prefMapper.orderKey] as Int?) ?: 7,
                    )
                )
            }

            10 -> {
                val prefs = value as Preferences
                val key = payload as WatchedItemsStore
                owner as FlowCollector<List<WatchedItem>>
                owner.emit(
                    ArrayList<WatchedItem>().apply {
                        // Each stored string is parsed on its own. An entry that throws or parses
                        // to null is dropped, so one corrupt entry does not empty the whole list,
                        // and the order follows the set's iteration.
                        for (raw in (prefs[key.key] as Set<String>?) ?: emptySet()) {
                            val item = runCatching {
                                key.json.c(WatchedItem::class.java, raw) as WatchedItem?
                            }.getOrNull()
                            if (item != null) {
                                add(item)
                            }
                        }
                    }
                )
            }

            11 -> {
                // value is a generation counter, and owner holds the last generation this
                // collector acted on.
                val generation = (value as Number).toInt()
                owner as Ref.IntRef
                val viewModel = payload as DetailViewModel2
                // Caches are cleared only when the generation changes, so repeated numbers do
                // nothing. For example, with 3 stored, the values 3, 3, 4 clear once, on 4.
                if (generation != owner.element) {
                    owner.element = generation
                    viewModel.rowPageCache.clear()
                    viewModel.rowCursorCache.clear()
                    viewModel.rowRequestCache.clear()
                    viewModel.metaCache.clear()
                    viewModel.enrichedMetaCache.clear()
                    viewModel.ratingsCache.clear()
                    viewModel.episodeCache.clear()
                    viewModel.progressCache.clear()
                    viewModel.posterCache.clear()
                    viewModel.logoCache.clear()
                    viewModel.trailerCache.clear()
                    viewModel.failedRowCache.clear()
                    // records is emptied after the caches, so the screen rebuilds from cleared
                    // caches instead of showing items from the old generation.
                    viewModel.uiState.update { uiState ->
                        uiState.copy(records = emptyList())
                    }
                }
            }

            12 -> {
                when (val result = value as ApiErrorBase) {
                    is CatalogSuccess<*> -> {
                        val viewModel = owner as DetailViewModel2
                        val sectionId = payload as String
                        // Reading, merging and writing the row all happen under rowsLock, so two
                        // page results for the same section cannot overwrite each other's merge.
                        synchronized(viewModel.rowsLock) {
                            val currentRow = viewModel.rows[sectionId]
                            if (currentRow != null) {
                                // Identity is the apiType:id pair, so the same id under two types
                                // counts as two items.
                                val visibleIds = currentRow.items
                                    .asSequence()
                                    .map { "${it.apiType}:${it.id}" }
                                    .toHashSet()
                                val loadedRow = result.data as CatalogRow
                                // Loaded items that are already shown are dropped, and the rest
                                // are appended after the current items in their own order.
                                // Example: current a, b plus loaded b, c gives a, b, c.
                                val replacementItems = loadedRow.items
                                    .filterNot { "${it.apiType}:${it.id}" in visibleIds }
                                // The other fields come from the loaded page. hasMore stays true
                                // only if the page added something new, so a page made only of
                                // duplicates ends paging even when the server reports more.
                                val updatedRow = loadedRow.copy(
                                    items = currentRow.items + replacementItems,
                                    hasMore = replacementItems.isNotEmpty() && loadedRow.hasMore,
                                )
                                // The write and the row notification are skipped when the merge
                                // changed nothing.
                                if (updatedRow != currentRow) {
                                    viewModel.rows[sectionId] = updatedRow
                                    CatalogHelper.notifyRowChanged(viewModel, sectionId, currentRow, updatedRow)
                                }
                            }
                        }
                        // Runs outside the lock, on success and failure alike. The new
                        // loadingRowIds value is whatever wd.f0_2.u returns for the current set
                        // and this section id.
                        viewModel.loadingRowIds.update { loadingIds ->
                            wd.f0_2.u(loadingIds, payload as String)
                        }
                        // Called after the loading set changes, on both the success and the
                        // failure path.
                        viewModel.refreshRows()
                    }

                    is ApiError -> {
                        val viewModel = owner as DetailViewModel2
                        val sectionId = payload as String
                        synchronized(viewModel.rowsLock) {
                            val currentRow = viewModel.rows[sectionId]
                            if (currentRow != null) {
                                // On failure the row keeps its items and only clears isLoading, so
                                // the paging check at the end of emit can ask for the page again.
                                val updatedRow = currentRow.copy(isLoading = false)
                                if (updatedRow != currentRow) {
                                    viewModel.rows[sectionId] = updatedRow
                                    CatalogHelper.notifyRowChanged(viewModel, sectionId, currentRow, updatedRow)
                                }
                            }
                        }
                        viewModel.loadingRowIds.update { loadingIds ->
                            wd.f0_2.u(loadingIds, payload as String)
                        }
                        viewModel.refreshRows()
                    }

                    // A pending result changes neither rows nor the loading set.
                    CatalogEventNone -> {}
                }
            }

            13 -> {
                val interaction = value as y.j
                val target = payload as i0.w0
                val activeInteractions = owner as p.c0_2
                // y.h_2, y.d_2 and y.m_2 values are passed whole to a(), while the four other
                // listed types pass their field a to j(). Any other type goes to neither.
                if (interaction !is y.h_2 && interaction !is y.d_2 && interaction !is y.m_2) {
                    when (interaction) {
                        is y.i_2 -> activeInteractions.j(interaction.a)
                        is y.e_2 -> activeInteractions.j(interaction.a)
                        is y.n_2 -> activeInteractions.j(interaction.a)
                        is y.l_2 -> activeInteractions.j(interaction.a)
                    }
                } else {
                    activeInteractions.a(interaction)
                }
                val items = activeInteractions.a
                val size = activeInteractions.b
                var optionTypes = 0
                // Only the first b entries of a are scanned. Each type sets one bit: y.d_2 sets 1,
                // y.h_2 sets 2 and y.m_2 sets 4. Entries of y.h_2 and y.m_2 therefore give 6, and
                // the result goes to target.b.g.
                for (index in 0 until size) {
                    when (items[index] as y.j) {
                        is y.h_2 -> optionTypes = optionTypes or 2
                        is y.d_2 -> optionTypes = optionTypes or 1
                        is y.m_2 -> optionTypes = optionTypes or 4
                    }
                }
                target.b.g(optionTypes)
            }

            14 -> {
                val viewModel = payload as PlayerViewModel2
                owner as FlowCollector<Stream>
                val result = value as ApiErrorBase
                if (result is ApiError) {
                    // The four lookups are independent. A field is set only when its lookup
                    // returns non-null, so a later error never clears an earlier value here.
                    ErrorMessages.httpErrorInfoOf(result.code, result.message)?.let {
                        viewModel.httpErrorInfo = it
                    }
                    ErrorMessages.purchaseRequiredInfoOf(result.code, result.message)?.let {
                        viewModel.purchaseRequiredInfo = it
                    }
                    ErrorMessages.channelOfflineInfoOf(result.code, result.message)?.let {
                        viewModel.channelOfflineInfo = it
                    }
                    ErrorMessages.accountErrorInfoOf(result.code, result.message)?.let {
                        viewModel.accountErrorInfo = it
                    }
                }
                // On success the data is flattened through StreamListMapper and the first stream
                // with a non-null streamUrl is taken. Errors, pending results and lists with no
                // playable stream emit nothing.
                val firstWorkingStream = if (result is CatalogSuccess<*>) {
                    (result.data as Iterable<Any?>).asSequence().flatMap(StreamListMapper).firstOrNull {
                        it.streamUrl != null
                    }
                } else {
                    null
                }
                if (firstWorkingStream != null) {
                    owner.emit(firstWorkingStream)
                }
            }

            // Applies a stream fetch result; the merge uses the streams already held in owner.
            15 -> updateStreamState(value)

            16 -> {
                // Skips the first value.
                owner as Ref.IntRef
                // owner counts the values skipped so far. Starting at 0, the values a, b, c leave
                // only b and c for payload, because a raises the count to 1.
                if (owner.element < 1) {
                    owner.element++
                } else {
                    payload as FlowCollector<Any?>
                    payload.emit(value)
                }
            }

            17 -> {
                // Emits while the predicate holds, then aborts the flow.
                val predicate = owner as suspend (Any?) -> Boolean
                // The predicate is evaluated on every value until the first false.
                if (predicate.invoke(value)) {
                    payload as FlowCollector<Any?>
                    payload.emit(value)
                } else {
                    // The abort carries this collector as its owner, which lets the operator that
                    // installed it tell its own abort apart from one thrown further downstream and
                    // end collection quietly.
                    throw AbortFlowException(this)
                }
            }

            18 -> {
                // Stores the first matching value and aborts the flow.
                val predicate = owner as suspend (Any?) -> Boolean
                if (predicate.invoke(value)) {
                    payload as Ref.ObjectRef<Any?>
                    // The value is stored before the abort, so the caller can read it from payload
                    // after catching. Values that fail the predicate are ignored and collection
                    // continues.
                    payload.element = value
                    throw AbortFlowException(this)
                }
            }

            19 -> {
                val action = payload as suspend (Any?) -> Unit
                owner as FlowCollector<Any?>
                // The action finishes before the value is forwarded, so its side effects are in
                // place when the downstream collector runs.
                action.invoke(value)
                owner.emit(value)
            }

            20 -> {
                // value is the current subscription count.
                collectIfStarted((value as Number).toInt())
            }

            // Reduces watched records to one progress entry per show.
            21 -> buildWatchProgress(value)

            22 -> {
                val prefs = value as Preferences
                val session = payload as AuthManager
                // The tokens, user agent, URL and device token come from readSecret at the moment
                // each snapshot arrives, while the profile fields come from the snapshot itself.
                val currentAccessToken = session.readSecret("access_token")
                val currentUserAgent = session.readSecret("user_agent")
                val currentProfileName = prefs[PreferenceKeys.NAME] as String?
                val updatedAt = (prefs[PreferenceKeys.ACCESS_TOKEN_EXPIRES_AT] as Long?) ?: 0L
                // cachedSession is replaced before the full session is emitted, so code reading it
                // while downstream handles the emission already sees the new values. A missing
                // access expiry is stored as 0.
                session.cachedSession = CachedSession(
                    updatedAt = updatedAt,
                    accessToken = currentAccessToken,
                    userAgent = currentUserAgent,
                    name = currentProfileName,
                )
                // The two expiries differ on missing data: the access expiry defaults to 0, while
                // the refresh expiry stays null.
                val nextSession = AlsaRioAuthSession(
                    accessToken = currentAccessToken,
                    refreshToken = session.readSecret("refresh_token"),
                    accessTokenExpiresAt = updatedAt,
                    refreshTokenExpiresAt = prefs[PreferenceKeys.REFRESH_TOKEN_EXPIRES_AT] as Long?,
                    name = currentProfileName,
                    email = prefs[PreferenceKeys.EMAIL] as String?,
                    owner = prefs[PreferenceKeys.OWNER] as String?,
                    xuiUrl = session.readSecret("xui_url"),
                    userAgent = currentUserAgent,
                    xuiUsername = prefs[PreferenceKeys.XUI_USERNAME] as String?,
                    xuiPassword = prefs[PreferenceKeys.XUI_PASSWORD] as String?,
                    deviceToken = session.readSecret("device_token"),
                )
                owner as FlowCollector<AlsaRioAuthSession>
                owner.emit(nextSession)
            }

            // Starts the package installer for the given file.
            23 -> launchApkInstall(value)

            // Moves the offset held in owner toward the new value.
            24 -> updateDragOffset(value)

            // Tracks the active interaction list and its visual state.
            25 -> handleInteraction(value)

            else -> {
                // Loads the next page when the last visible item is within 10 of the end.
                payload as () -> Unit
                value as Pair<*, *>
                val row = owner as CatalogRow?
                val lastVisibleIndex = (value.first as Number).toInt()
                val totalItems = (value.second as Number).toInt()
                // An empty list never pages.
                val nearbyLimit = totalItems
                // Asks for a page when the last visible index is at or past totalItems - 10.
                // Example: with 50 items, index 40 triggers and 39 does not. It also needs a row
                // that has more pages and no load in flight, and it is skipped for a null row.
                if (nearbyLimit > 0 &&
                    lastVisibleIndex >= totalItems - 10 &&
                    row != null &&
                    row.hasMore &&
                    !row.isLoading
                ) {
                    payload.invoke()
                }
            }
        }
    }

    /**
     * Success merges the new addon streams with those in owner through StreamMerger and rebuilds
     * streams and source chips. Failure records an inline error or shows a dialog, and a pending
     * result only marks loading.
     */
    private suspend fun updateStreamState(value: Any?) {
        val apiResult = value as ApiErrorBase
        val currentState = payload as PlayerViewModel2
        when (apiResult) {
            is CatalogSuccess<*> -> {
                val updatedStreams = StreamMerger.merge(
                    apiResult.data as List<AddonStreams>,
                    owner as List<AddonStreams>,
                )
                val displayStreams = ArrayList<Stream>()
                // Streams are flattened in merged addon order. The same list becomes both streams
                // and visibleStreams, so any earlier narrowing of visibleStreams is reset.
                for (addonStream in updatedStreams) {
                    displayStreams.addAll(addonStream.streams)
                }
                val addonNames = updatedStreams.map { it.addonName }

                currentState.uiState.update { state ->
                    var nextSelectedSources = state.sourceChips
                    val nextResultAddonNames = updatedStreams.map { it.addonName }
                    // When the result names no addons, the chips stay exactly as they were.
                    if (nextResultAddonNames.isNotEmpty()) {
                        if (nextSelectedSources.isEmpty()) {
                            // With no chips yet, chips are built from the names returned by
                            // wd.p_2.W for the result names, each marked SUCCESS.
                            nextSelectedSources = (wd.p_2.W(nextResultAddonNames) as Iterable<String>)
                                .map { SourceChip(it, SourceStatus.SUCCESS) }
                        } else {
                            val resultAddonNames = nextResultAddonNames.toSet()
                            // Chips named in the result become SUCCESS, others keep their status
                            // and position, and result names without a chip are appended. Example:
                            // chips A and B with result B, C give A unchanged, B as SUCCESS, then
                            // a new C.
                            val mergedSources = nextSelectedSources
                                .map { source ->
                                    if (source.name in resultAddonNames) {
                                        source.copy(status = SourceStatus.SUCCESS)
                                    } else {
                                        source
                                    }
                                }
                                .toMutableList()
                            // This is assigned before the loop below. Since it is the same
                            // MutableList, chips appended afterwards still end up in
                            // nextSelectedSources.
                            nextSelectedSources = mergedSources
                            val existingAddonNames = mergedSources.map { it.name }.toSet()
                            for (addonName in nextResultAddonNames) {
                                if (addonName !in existingAddonNames) {
                                    mergedSources.add(SourceChip(addonName, SourceStatus.SUCCESS))
                                }
                            }
                        }
                    }

                    // Error and notice are cleared together, so a success always replaces an
                    // earlier failure message.
                    state.copy(
                        isLoadingStreams = false,
                        streamsError = null,
                        streams = displayStreams,
                        streamsNotice = null,
                        visibleStreams = displayStreams,
                        streamResultAddonNames = addonNames,
                        sourceChips = nextSelectedSources,
                    )
                }
            }

            is ApiError -> {
                // A purchase-required failure is shown as a dialog, so streamsError is null in
                // that case. Any other error gets a message built from the ApiError and the view
                // model's context.
                val sourceFailureInfo = ErrorMessages.purchaseRequiredInfoOf(apiResult.code, apiResult.message)
                currentState.uiState.update { state ->
                    state.copy(
                        isLoadingStreams = false,
                        streamsError = if (sourceFailureInfo != null) {
                            null
                        } else {
                            ApiErrorMessages.messageForApiError(apiResult, currentState.context)
                        },
                    )
                }
                // The dialog is shown after update returns rather than inside its lambda, because
                // update may run the lambda more than once.
                if (sourceFailureInfo != null) {
                    PlayerErrorDialogs.show(
                        currentState,
                        sourceFailureInfo,
                        PlayerDialogCallback(currentState, 4),
                    )
                }
            }

            // A pending result only sets the loading flag; streams, chips and any error stay as
            // they are.
            CatalogEventNone -> {
                currentState.uiState.update { state ->
                    state.copy(isLoadingStreams = true)
                }
            }
        }
    }

    /**
     * Emits one completed WatchProgress per content id, built from watched episode records of
     * series-like items.
     */
    private suspend fun buildWatchProgress(items: Any?) {
        owner as FlowCollector<List<WatchProgress>>
        items as List<WatchedItem>
        val watchedEpisodes = items.filter { watchedItem ->
            val contentTypeId = watchedItem.contentType
            // The type matches series or tv, ignoring case.
            val isSeriesLike = contentTypeId.equals("series", ignoreCase = true) ||
                contentTypeId.equals("tv", ignoreCase = true)
            val hasEpisodeId = watchedItem.season != null && watchedItem.episode != null
            // Season 0 is excluded. A null season or episode already fails hasEpisodeId.
            val isSpecialSeason = watchedItem.season?.let { it == 0 } == true
            // contentId is trimmed only for these checks, and bare prefixes with nothing after
            // them are rejected. Example: " imdb: " trims to imdb: and is dropped.
            val contentId = watchedItem.contentId?.trim().orEmpty()
            isSeriesLike && hasEpisodeId && !isSpecialSeason &&
                contentId.isNotEmpty() &&
                contentId.lowercase(Locale.ROOT) !in setOf(
                    "tmdb",
                    "imdb",
                    "tmdb:",
                    "imdb:",
                )
        }
        // Grouping uses the untrimmed contentId, so ids that differ only in surrounding whitespace
        // form separate groups.
        val watchedEpisodesByContentId = watchedEpisodes
            .groupBy { it.contentId }
        // groupBy never yields an empty group. The record kept for each group is whatever
        // wd.p_2.o0 returns with the SortComparator and SortSelector chain, and a null return
        // drops that group.
        val progressItems = watchedEpisodesByContentId.values.mapNotNull { episodeEntries ->
            val newestWatchedEpisode = wd.p_2.o0(
                SortComparator(27, SortComparator(26, SortSelector(21))),
                episodeEntries,
            ) as WatchedItem?
            if (newestWatchedEpisode == null) {
                null
            } else {
                // Every entry is built as finished, at 100 percent. contentId fills two positions,
                // the constant 1L is passed twice, watchedAt comes from the chosen record, and the
                // null arguments leave those fields empty.
                WatchProgress(
                    newestWatchedEpisode.contentId,
                    newestWatchedEpisode.contentType,
                    newestWatchedEpisode.title,
                    null,
                    null,
                    null,
                    newestWatchedEpisode.contentId,
                    newestWatchedEpisode.season,
                    newestWatchedEpisode.episode,
                    null,
                    1L,
                    1L,
                    newestWatchedEpisode.watchedAt,
                    completionPercent = 100f,
                )
            }
        }
        // Emits even an empty list, so downstream gets an explicit empty result when nothing
        // qualifies.
        owner.emit(progressItems)
    }

    /**
     * Keeps a list of active interactions in an object stored on the owner. When the value chosen
     * from that list changes, a coroutine is launched on the payload scope with a target fraction
     * and an easing value picked by the value's type.
     */
    private suspend fun handleInteraction(value: Any?) {
        val clickedItem = value as y.j
        val viewModel = owner as x0.a_2
        // y.o_2 values bypass the list. They go to O0 when B is true and to C otherwise, and
        // nothing is launched.
        if (clickedItem is y.o_2) {
            if (viewModel.B) {
                viewModel.O0(clickedItem)
            } else {
                viewModel.C.a(clickedItem)
            }
            return
        }

        val scope = payload as CoroutineScope
        var visibleEffect = viewModel.y
        // The object is created once and stored in viewModel.y, so later emissions reuse the same
        // list and the same remembered selection.
        if (visibleEffect == null) {
            visibleEffect = j2.y_2()
            visibleEffect.a = viewModel.u
            visibleEffect.b = viewModel.x
            visibleEffect.c = s.d_2.a(0.0f)
            visibleEffect.d = ArrayList<y.j>()
            p2.l_2.k(viewModel)
            viewModel.y = visibleEffect
        }
        val selectedItems = visibleEffect.d as ArrayList<y.j>

        // Three types add themselves to the list, and their counterparts remove the item held in
        // their field a. Any other type returns before any launch.
        when (clickedItem) {
            is y.h_2 -> selectedItems.add(clickedItem)
            is y.i_2 -> selectedItems.remove(clickedItem.a)
            is y.d_2 -> selectedItems.add(clickedItem)
            is y.e_2 -> selectedItems.remove(clickedItem.a)
            is y.b_2 -> selectedItems.add(clickedItem)
            is y.c_2 -> selectedItems.remove(clickedItem.a)
            is y.a_2 -> selectedItems.remove(clickedItem.a)
            else -> return
        }

        // nextSelection is what wd.p_2.m0 returns for the list. When it equals the value
        // remembered in e, nothing is launched.
        val nextSelection = wd.p_2.m0(selectedItems) as y.j?
        if (visibleEffect.e as y.j? == nextSelection) {
            return
        }

        if (nextSelection != null) {
            (visibleEffect.b as y0.p_2).invoke()
            // The fraction depends on the type: y.h_2 gets 0.08, y.d_2 gets 0.1, y.b_2 gets 0.16,
            // and anything else gets 0.
            val isHover = nextSelection is y.h_2
            val fraction = if (isHover) {
                0.08f
            } else if (nextSelection is y.d_2) {
                0.1f
            } else if (nextSelection is y.b_2) {
                0.16f
            } else {
                0.0f
            }
            // Only y.d_2 and y.b_2 switch to s.u1_2(45, ...). y.h_2 and other types keep x0.f_2.a.
            var easing: s.u1_2 = x0.f_2.a
            if (!isHover) {
                if (nextSelection is y.d_2) {
                    easing = s.u1_2(45, s.w_2.d, 2)
                } else if (nextSelection is y.b_2) {
                    easing = s.u1_2(45, s.w_2.d, 2)
                }
            }
            scope.launch(block = e5.v_2(visibleEffect, fraction, easing, null))
        } else {
            // When the list yields no value, the easing depends on what was shown before.
            val previousSelection = visibleEffect.e as y.j?
            var easing: s.u1_2 = x0.f_2.a
            // Only a previous y.b_2 value gets s.u1_2(150, ...). Every other previous value, null
            // included, keeps x0.f_2.a.
            if (previousSelection !is y.h_2 && previousSelection !is y.d_2 && previousSelection is y.b_2) {
                easing = s.u1_2(150, s.w_2.d, 2)
            }
            scope.launch(block = wc.e_2(2, visibleEffect, easing, null))
        }
        // e is written last, after the launch, so the comparison in the next call sees the value
        // just acted on.
        visibleEffect.e = nextSelection
    }

    /**
     * Compares the incoming packed offset with the current one from owner.d(). If neither is the
     * marker and their low halves differ, a SuspendTask is launched on the payload scope;
     * otherwise the new value is written directly through owner.e.
     */
    private suspend fun updateDragOffset(value: Any?) {
        val nextOffset = (value as v1.a_2).a
        owner as s.c_2
        // A packed value with both halves NaN marks an unspecified offset.
        val currentHasNaN = (owner.d() as v1.a_2).a and 0x7FFFFFFF7FFFFFFFL
        val isSentinel = (nextOffset and 0x7FFFFFFF7FFFFFFFL) == 0x7FC000007FC00000L
        val isSentinelStart = currentHasNaN == 0x7FC000007FC00000L
        // Only the low 32 bits, read as a Float, are compared. Two values that differ only in the
        // high half take the direct write path.
        val isComparableDelta = Float.fromBits(((owner.d() as v1.a_2).a and 0xFFFFFFFFL).toInt()) !=
            Float.fromBits((nextOffset and 0xFFFFFFFFL).toInt())

        if (!isSentinelStart && !isSentinel && isComparableDelta) {
            (payload as CoroutineScope).launch(block = SuspendTask(owner, nextOffset, null, 9))
        } else {
            owner.e(v1.a_2(nextOffset))
        }
    }

    /**
     * Finds the configured root in fileProvider.b that contains the file, builds a content URI
     * under the provider's authority, and starts an ACTION_VIEW install intent for it.
     */
    private suspend fun launchApkInstall(value: Any?) {
        val apkFile = value as File
        owner as MainActivity
        val fileProvider = FileProvider.c(owner, "com.selvemex.tv.fileprovider")
        // The canonical path resolves symlinks and dot segments, so the prefix check below
        // compares real locations. An IOException is rethrown as IllegalArgumentException.
        val absoluteFilePath = try {
            apkFile.canonicalPath
        } catch (e: IOException) {
            throw IllegalArgumentException("Failed to resolve canonical path for $apkFile")
        }

        // The root with the longest path that contains the file wins.
        val matchingPathEntry = fileProvider.b.entries
            .filter { entry ->
                val mountedPath = entry.value.path
                // The trailing slash stops a root such as /data/a from matching a file under
                // /data/ab. When several roots match, the longest path wins.
                FileProvider.a(absoluteFilePath).startsWith("${FileProvider.a(mountedPath)}/")
            }
            .maxByOrNull { entry -> entry.value.path.length }
            ?: throw IllegalArgumentException(
                "Failed to find configured root that contains $absoluteFilePath",
            )

        val mountedRoot = matchingPathEntry.value
        val mountedRootPath = mountedRoot.path
        // Strips the root and its separator. Example: root /files/updates and file
        // /files/updates/app.apk give app.apk, whether or not the root ends in a slash.
        val relativePath = if (mountedRootPath.endsWith("/")) {
            absoluteFilePath.substring(mountedRootPath.length)
        } else {
            absoluteFilePath.substring(mountedRootPath.length + 1)
        }

        // The root key is fully encoded, while slashes in the relative path are kept so
        // subdirectories stay separate path segments. encodedPath then uses the string as it is.
        val encodedContentPath = buildString {
            append(Uri.encode(matchingPathEntry.key))
            append("/")
            append(Uri.encode(relativePath, "/"))
        }
        val contentUri = Uri.Builder()
            .scheme("content")
            .authority(fileProvider.a)
            .encodedPath(encodedContentPath)
            .build()
        // The read-permission flag lets the installer open the content URI without direct access
        // to the file.
        val installIntent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(contentUri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // prepareForUpdateInstall and the banner flag come before the launch. If no activity
        // handles the intent, the flag stays set and the update screen only shows the
        // installer-not-found message.
        try {
            owner.prepareForUpdateInstall()
            START_WITH_FRESH_BANNER = true
            owner.installLauncher.f0(installIntent)
        } catch (e: ActivityNotFoundException) {
            payload as UpdateViewModel
            payload.uiState.update {
                it.copy(
                    error = payload.context.getString(
                        R.string.update_installer_not_found,
                    ),
                )
            }
        }
    }

    /**
     * Success applies the loaded meta. Failure retries once through the repository with classicId
     * before showing an error, and pending only marks loading.
     */
    suspend fun loadMetaForResult(apiResult: ApiErrorBase) {
        owner as DetailViewModel
        val metaError = owner.uiState
        when (apiResult) {
            is CatalogSuccess<*> -> {
                val meta = apiResult.data as Meta
                DetailViewModel.applyMeta(owner, meta)
            }

            is ApiError -> {
                // The fallback runs only when classicId is not blank. It observes meta for
                // classicId, metaId and the content type from payload, and suspends until the
                // first result that the ScopeRunner(2, 0, null) predicate accepts.
                val refreshedMeta = owner.classicId
                    ?.takeIf { !it.isBlank() }
                    ?.let { id ->
                        val contentType = payload as String
                        owner.repository.observeMeta(
                            id,
                            owner.metaId,
                            contentType,
                        )
                    }
                    ?.first(ScopeRunner(2, 0, null))
                    ?.let { result ->
                        if (result is CatalogSuccess<*>) result.data as Meta else null
                    }

                // When the fallback is skipped or returns no success, the error message is built
                // from the original apiResult, not from the fallback's result.
                if (refreshedMeta != null) {
                    DetailViewModel.applyMeta(owner, refreshedMeta)
                } else {
                    metaError.update {
                        it.copy(
                            isLoading = false,
                            error = ApiErrorMessages.messageForApiError(apiResult, owner.context),
                        )
                    }
                }
            }

            // Pending only sets isLoading; any error already shown is left in place.
            CatalogEventNone -> {
                metaError.update {
                    it.copy(isLoading = true)
                }
            }
        }
    }

    // Sends START once, as soon as the subscription count becomes positive.
    suspend fun collectIfStarted(request: Int) {
        // Zero or negative counts do nothing, and STOP is never sent here. Once owner is true,
        // later positive counts are ignored, so the counts 0, 1, 2, 0, 1 send START only once, at
        // the first 1.
        if (request > 0) {
            owner as Ref.BooleanRef
            if (!owner.element) {
                owner.element = true
                payload as FlowCollector<SharingCommand>
                payload.emit(SharingCommand.START)
            }
        }
    }
}
