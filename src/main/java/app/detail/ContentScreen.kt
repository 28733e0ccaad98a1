/*
 * Fills the detail screen's lazy list in a fixed order: a hero item, then optional season tabs and
 * an episode list, then an optional cast or more-like area, then production and network rows. Each
 * row wraps a content object in j1.e_2, and that object receives the slice of constructor state it
 * needs. The section MutableState flags, focus requesters and the shared counter therefore reach
 * every row as the same instances. Nothing is computed here beyond branching on flags and on
 * whether lists are empty.
 */
package app.detail

import c0.h_2 as LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.NextToWatch
import com.alsario.tvv3.domain.model.Video
import kotlinx.coroutines.CoroutineScope

/**
 * All inputs are read-only constructor properties and invoke keeps no other state. Showing
 * different content means building a new instance with new values.
 */
class ContentScreen(
    private val showSeasons: Boolean,
    private val seasons: List<*>,
    private val hideSeasonTabs: Boolean,
    private val selectedSeason: Int,
    private val showCast: Boolean,
    private val showMoreLikeTabs: Boolean,
    private val showNetworks: Boolean,
    private val meta: Meta,
    private val actions: f0.c_2,
    private val isFavorite: Boolean,
    private val favoriteState: MutableState<Any?>,
    private val autoPlayEnabled: Boolean,
    private val contentId: String,
    private val resumeTime: Long?,
    private val progressState: MutableState<Any?>,
    private val playbackSource: ProfileViewModel,
    private val episodeIndex: Int,
    private val currentVideo: Video?,
    private val nextToWatch: NextToWatch?,
    private val onPlay: () -> Unit,
    private val onClick: () -> Unit,
    private val hasTrailer: Boolean,
    private val onTrailer: () -> Unit,
    private val isInWatchlist: Boolean,
    private val isRated: Boolean,
    private val onWatchlist: () -> Unit,
    private val onRate: () -> Unit,
    private val canShare: Boolean,
    private val canReport: Boolean,
    private val isOffline: Boolean,
    private val sheetState: FocusRequester,
    private val lazyListState: LazyListState,
    private val scope: CoroutineScope,
    private val seasonState: b1.d1_2<Any?>,
    private val episodeState: b1.d1_2<EpisodeType?>,
    private val castState: b1.d1_2<String?>,
    private val networkState: b1.d1_2<Int?>,
    private val companyState: b1.d1_2<String?>,
    private val trailerState: b1.d1_2<String?>,
    private val moreLikeState: b1.d1_2<Int?>,
    private val onRetry: ke.a_2,
    private val errorState: MutableState<Any?>,
    private val loadState: State<DetailDownloadUiState>,
    private val counter: b1.j1_2,
    private val callbacks: f0.c_2,
    private val onSeason: (Int) -> Unit,
    private val seasonSheet: FocusRequester,
    private val tabsState: FocusRequester,
    private val selectionState: MutableState<Boolean>,
    private val onEpisode: (Int) -> Boolean,
    private val castList: SnapshotStateMap<Int, Boolean>,
    private val trailerVideo: Video?,
    private val extraList: SnapshotStateMap<Int, Any?>,
    private val genres: List<Video>,
    private val tagMap: Map<Int, Any?>,
    private val idSet: Set<Any?>,
    private val doneSet: Set<Any?>,
    private val isSeries: Boolean,
    private val onLike: (Any?) -> Unit,
    private val onDislike: (Any?) -> Unit,
    private val onSave: (Any?) -> Unit,
    private val onRemove: (Any?) -> Unit,
    private val onShare: (Any?) -> Unit,
    private val onReport: (Any?) -> Unit,
    private val reviewSheet: FocusRequester,
    private val extraMap: Map<Int, Any?>,
    private val moreLikeList: List<*>,
    private val moreLikeState2: b1.d1_2<DetailTab>,
    private val castRows: List<DetailTab>,
    private val titleText: String,
    private val infoSheet: FocusRequester,
    private val networkList: List<*>,
    private val companyList: List<*>,
    private val companySheet: FocusRequester,
    private val onCompany: (Any?, Any?, Any?) -> Unit,
    private val companyRows: List<*>,
    private val logoUrl: String,
    private val networkSheet: FocusRequester,
    private val extraSheet: FocusRequester,
    private val onNetwork: (Any?, Any?, Any?) -> Unit,
    private val networkRows: List<*>,
    private val reviewSheet2: FocusRequester,
    private val summarySheet: FocusRequester,
    private val companyItem: (Any?, Any?, Any?, Any?) -> Unit
) : (LazyListScope) -> Unit {
    // The order of the item calls is the on-screen order. Every key must be unique within one
    // call, because a lazy list rejects a key that is used twice.
    override fun invoke(p1: LazyListScope) {
        val listScope = p1
        // The hero gets the playback, watchlist, rating, share and report inputs, plus every
        // section flag, loadState and the counter. It therefore works with the same state objects
        // as the rows below it.
        val heroContent = ContentItemLambda(
            actions,
            isFavorite,
            favoriteState,
            autoPlayEnabled,
            contentId,
            resumeTime,
            progressState,
            meta,
            playbackSource,
            episodeIndex,
            currentVideo,
            nextToWatch,
            onPlay,
            onClick,
            hasTrailer,
            onTrailer,
            isInWatchlist,
            isRated,
            onWatchlist,
            onRate,
            canShare,
            canReport,
            isOffline,
            sheetState,
            lazyListState,
            scope,
            seasonState,
            episodeState,
            castState,
            networkState,
            companyState,
            trailerState,
            moreLikeState,
            onRetry,
            errorState,
            loadState,
            counter
        )
        // The hero item is added unconditionally, with "hero" as both its key and its content
        // type, so the list always has at least one item.
        listScope.item("hero", "hero", j1.e_2(-1475251947, heroContent, true))
        // Seasons appear only when enabled and the season list has entries. An empty list skips
        // both the tabs and the episodes, even when showSeasons is true.
        if (showSeasons) {
            if (seasons.isNotEmpty()) {
                // hideSeasonTabs removes only the tab strip. The episode list is still added and
                // receives the same flag.
                if (!hideSeasonTabs) {
                    val seasonTabs = SeasonTabsContent(
                        callbacks,
                        seasons,
                        selectedSeason,
                        onSeason,
                        seasonSheet,
                        sheetState,
                        tabsState,
                        selectionState
                    )
                    // Key and content type are the same fixed string, so the list holds at most
                    // one tab strip.
                    listScope.item("season_tabs", "season_tabs", j1.e_2(-1051466145, seasonTabs, true))
                }
                // The key includes the selected season, for example episodes_2. Switching seasons
                // therefore replaces the item and discards state remembered inside the old one,
                // while the content type stays "episodes".
                val episodeKey = "episodes_$selectedSeason"
                val episodes = EpisodeItemRenderer(
                    callbacks,
                    onEpisode,
                    selectedSeason,
                    hideSeasonTabs,
                    sheetState,
                    seasonSheet,
                    castList,
                    nextToWatch,
                    trailerVideo,
                    extraList,
                    genres,
                    tagMap,
                    idSet,
                    doneSet,
                    isSeries,
                    onLike,
                    onDislike,
                    onSave,
                    isFavorite,
                    onRemove,
                    onShare,
                    onReport,
                    reviewSheet,
                    extraMap,
                    episodeState,
                    castState,
                    networkState,
                    companyState,
                    trailerState,
                    moreLikeState,
                    counter
                )
                // Episodes have their own content type, separate from the "horizontal_row" items
                // further down.
                listScope.item(episodeKey, "episodes", j1.e_2(-1330002726, episodes, true))
            }
        }
        if (showCast) {
            // The tab strip above the cast row exists only when showMoreLikeTabs is true. It and
            // PeopleSection share moreLikeState2, so a value the tabs set is the one the section
            // reads, and the section also receives showMoreLikeTabs.
            if (showMoreLikeTabs) {
                listScope.item(
                    "cast_more_like_tabs",
                    "horizontal_row",
                    j1.e_2(151582792, DetailTabsRow(
                            moreLikeList,
                            tabsState,
                            sheetState,
                            moreLikeState2
                        ), true
                    )
                )
            }
            // This item is added whenever showCast is true, with or without the tabs, under one
            // fixed key. It also receives the network and company lists, rows and sheets.
            listScope.item(
                "cast_or_more_like",
                "horizontal_row",
                j1.e_2(-1234099197, PeopleSection(
                        showMoreLikeTabs,
                        castRows,
                        meta,
                        moreLikeState2,
                        titleText,
                        infoSheet,
                        tabsState,
                        sheetState,
                        networkList,
                        companyList,
                        companySheet,
                        episodeState,
                        castState,
                        networkState,
                        companyState,
                        trailerState,
                        moreLikeState,
                        onCompany,
                        companyRows,
                        logoUrl,
                        networkSheet,
                        extraSheet,
                        onNetwork,
                        networkRows,
                        reviewSheet2,
                        summarySheet,
                        counter
                    ), true
                )
            )
        }
        // Both branches add the same two rows under the same keys whenever their meta lists are
        // not empty. showNetworks only sets the order: networks come before production when it is
        // true. Because the keys match, a flip is treated as a move and each row keeps its state.
        if (showNetworks) {
            // The networks row is skipped when meta.networks is empty. Each MetaSectionContent
            // call passes a different last value, from 0 to 3, one per call site.
            if (meta.networks.isNotEmpty()) {
                listScope.item(
                    "networks",
                    "horizontal_row",
                    j1.e_2(494005671, MetaSectionContent(
                            meta,
                            episodeState,
                            castState,
                            networkState,
                            companyState,
                            trailerState,
                            moreLikeState,
                            companyItem,
                            counter,
                            0
                        ), true
                    )
                )
            }
            // The production row is skipped when meta.productionCompanies is empty.
            if (meta.productionCompanies.isNotEmpty()) {
                listScope.item(
                    "production",
                    "horizontal_row",
                    j1.e_2(453957456, MetaSectionContent(
                            meta,
                            episodeState,
                            castState,
                            networkState,
                            companyState,
                            trailerState,
                            moreLikeState,
                            companyItem,
                            counter,
                            1
                        ), true
                    )
                )
            }
        } else {
            // In this branch production is added first, under the same "production" key as above.
            if (meta.productionCompanies.isNotEmpty()) {
                listScope.item(
                    "production",
                    "horizontal_row",
                    j1.e_2(1771071550, MetaSectionContent(
                            meta,
                            episodeState,
                            castState,
                            networkState,
                            companyState,
                            trailerState,
                            moreLikeState,
                            companyItem,
                            counter,
                            2
                        ), true
                    )
                )
            }
            // Networks come last here and use the same key as in the first branch.
            if (meta.networks.isNotEmpty()) {
                listScope.item(
                    "networks",
                    "horizontal_row",
                    j1.e_2(-1384273881, MetaSectionContent(
                            meta,
                            episodeState,
                            castState,
                            networkState,
                            companyState,
                            trailerState,
                            moreLikeState,
                            companyItem,
                            counter,
                            3
                        ), true
                    )
                )
            }
        }
    }
}
