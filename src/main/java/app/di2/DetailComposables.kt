/*
 * The detail screen of the detail route. DetailContent shows the route's DetailViewModel state: a
 * loading line, the message why the title could not be loaded, or the title's page, the list
 * ContentScreen fills (the hero with the title's actions; a series' season tabs and episodes; the
 * cast or the titles like it; the networks and production companies). The hero's actions lead
 * here to the title's stream picker, the library and watched marks, the trailer (played over the
 * page by VideoTrailerView), the issue report (IssueReportContent over ReportIssueViewModel), a
 * purchase offer (ComposableScreenLambda's checkout over PurchaseViewModel) and the download (the
 * offline view model, bound here to the shown title).
 */
package app.di2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.account.HomeSection
import app.catalog3.IssueReportContent
import app.catalog3.PurchaseViewModel
import app.catalog3.ReportIssueViewModel
import app.catalog3.VideoTrailerView
import app.player2.CallbackAction
import app.detail.ContentScreen
import app.detail.DetailTab
import app.detail.EpisodeType
import app.detail.PeopleTabItem
import app.detail.ProfileViewModel
import app.detail.SeasonSelectedEvent
import app.downloads.DownloadState
import app.downloads.OfflineDownloadManager
import app.profile2.ComposableScreenLambda
import com.alsario.tvv3.domain.model.ContentOffer
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.Video
import com.alsario.tvv3.domain.model.WatchedItem
import com.alsario.tvv3.domain.model.WatchedPendingOp
import com.selvemex.tv.R
import detail.DetailViewModel
import detail.MetaState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

object DetailComposables {
    /**
     * The route's screen in compiled form, as NavRouteContent calls it: the view models (the
     * title's, the offline downloads', the issue report's and the purchase's), the play callback
     * (the title, the video to play or null for its default one, and whether to start from the
     * beginning), the callback that opens another title, then the composer and its changed flags.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun DetailContent(
        viewModel: DetailViewModel,
        offline: ProfileViewModel,
        reporter: ReportIssueViewModel,
        purchase: PurchaseViewModel,
        onPlay: Function3<Meta, Video?, Boolean, Unit>,
        onOpen: Function1<MetaPreview, Unit>,
        composer: Composer,
        changed: Int,
    ) {
        (@Composable {
            val state = viewModel.state.collectAsState().value
            val meta = state.meta
            when {
                meta != null -> DetailPage(viewModel, offline, reporter, purchase, state, meta, onPlay, onOpen)
                state.error != null -> Text(state.error, Modifier.padding(48.dp))
                else -> Text(stringResource(R.string.loading), Modifier.padding(48.dp))
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun DetailPage(
        viewModel: DetailViewModel,
        offline: ProfileViewModel,
        reporter: ReportIssueViewModel,
        purchase: PurchaseViewModel,
        state: MetaState,
        meta: Meta,
        onPlay: (Meta, Video?, Boolean) -> Unit,
        onOpen: (MetaPreview) -> Unit,
    ) {
        val scope = rememberCoroutineScope()
        val listState = rememberLazyListState()
        val heroRequester = remember { f0.c_2() }
        val episodesRequester = remember { f0.c_2() }
        val focus = remember { List(10) { FocusRequester() } }
        // The page's first focus is the hero's first action (Play, on focus[9]) once the list has laid it out: left to
        // the window's default, it went to whatever was placed when home's card left, a broadcast's Dismiss among them.
        LaunchedEffect(meta.id) {
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.isNotEmpty() }.first { it }
            focus[9].requestFocus()
        }
        // The open sheet (its kind and what it was opened with), shared by the list's rows.
        val sheetOpened = remember { b1.d1_2.of(mutableStateOf<Any?>(null)) }
        val sheetKind = remember { b1.d1_2.of(mutableStateOf<EpisodeType?>(null)) }
        val sheetId = remember { b1.d1_2.of(mutableStateOf<String?>(null)) }
        val sheetTmdbId = remember { b1.d1_2.of(mutableStateOf<Int?>(null)) }
        val sheetPreviewId = remember { b1.d1_2.of(mutableStateOf<String?>(null)) }
        val sheetCollectionId = remember { b1.d1_2.of(mutableStateOf<String?>(null)) }
        val sheetExtra = remember { b1.d1_2.of(mutableStateOf<Int?>(null)) }
        val reportOpen = remember { mutableStateOf<Any?>(false) }
        val startOver = remember { mutableStateOf<Any?>(false) }
        val offer = remember { mutableStateOf<Any?>(null) }
        val trailerOpen = remember { mutableStateOf(false) }
        val seasonFocused = remember { mutableStateOf(false) }
        val tab = remember { b1.d1_2.of(mutableStateOf(DetailTab.CAST)) }
        val counter = remember { b1.j1_2(0) }
        val episodeMarks = remember { mutableStateMapOf<Int, Boolean>() }
        val episodeChoices = remember { mutableStateMapOf<Int, Any?>() }

        val inLibrary = viewModel.libraryRepository.libraryFlow.collectAsState(emptyList()).value
            .any { it.id == meta.id && it.type == meta.apiType }
        val watched = viewModel.episodeSyncer.watchedItems.collectAsState(emptyList()).value
            .any { it.contentId == meta.id && it.season == null && it.episode == null }
        LaunchedEffect(offline, meta.id) { bindDownload(offline, meta) }
        val download = offline.state.collectAsState()
        val video = state.nextToWatch?.let { next -> meta.videos.firstOrNull { it.id == next.videoId } }
            ?: DetailViewModel.currentVideo(meta)
        // Start over (the hero's, through ResetStateAction kind 6) plays the title from its beginning.
        LaunchedEffect(startOver.value) {
            if (startOver.value == true) {
                startOver.value = false
                onPlay(meta, video, true)
            }
        }

        val cast = meta.castMembers
        val tabs = listOfNotNull(DetailTab.CAST.takeIf { cast.isNotEmpty() }, DetailTab.MORE_LIKE_THIS.takeIf { state.moreLikeThis.isNotEmpty() })
        val tabLabels = mapOf(DetailTab.CAST to stringResource(R.string.content_cast), DetailTab.MORE_LIKE_THIS to stringResource(R.string.detail_more_like_this))
        val tabItems = tabs.mapIndexed { index, it -> PeopleTabItem(it, tabLabels.getValue(it), focus[index]) }
        val content = ContentScreen(
            showSeasons = meta.type == ContentType.SERIES,
            seasons = state.seasons,
            hideSeasonTabs = state.seasons.size <= 1,
            selectedSeason = state.selectedSeason ?: 0,
            showCast = tabs.isNotEmpty(),
            showMoreLikeTabs = tabs.size > 1,
            showNetworks = meta.type == ContentType.SERIES,
            meta = meta,
            actions = heroRequester,
            isFavorite = true,
            favoriteState = reportOpen,
            autoPlayEnabled = true,
            contentId = meta.id,
            resumeTime = state.nextToWatch?.progress?.takeIf { state.nextToWatch.isResume }?.position,
            progressState = startOver,
            playbackSource = offline,
            episodeIndex = 0,
            currentVideo = video,
            nextToWatch = state.nextToWatch,
            onPlay = { onPlay(meta, video, false) },
            onClick = { onPlay(meta, video, false) },
            hasTrailer = meta.trailerStreams.isNotEmpty(),
            onTrailer = { trailerOpen.value = true },
            isInWatchlist = inLibrary,
            isRated = watched,
            onWatchlist = { viewModel.toggleLibrary(meta) },
            onRate = {
                scope.launch {
                    if (watched) {
                        viewModel.episodeSyncer.removeWatched(setOf(Triple(meta.id, null, null)))
                    } else {
                        viewModel.episodeSyncer.markWatched(WatchedItem(meta.id, meta.apiType, meta.name, watchedAt = System.currentTimeMillis()))
                    }
                    // The backend gets the mark through the repository's watched push (queued while it can't be sent).
                    viewModel.watchProgressRepository.pushPendingOps(listOf(WatchedPendingOp(meta.id, meta.apiType, watched = !watched, timestamp = System.currentTimeMillis())))
                }
            },
            canShare = true,
            canReport = true,
            isOffline = false,
            sheetState = focus[9],
            lazyListState = listState,
            scope = scope,
            seasonState = sheetOpened,
            episodeState = sheetKind,
            castState = sheetId,
            networkState = sheetTmdbId,
            companyState = sheetPreviewId,
            trailerState = sheetCollectionId,
            moreLikeState = sheetExtra,
            onRetry = ke.a_2 { Unit },
            errorState = offer,
            loadState = download,
            counter = counter,
            callbacks = episodesRequester,
            onSeason = { viewModel.onEvent(SeasonSelectedEvent(it)) },
            seasonSheet = focus[2],
            tabsState = focus[3],
            selectionState = seasonFocused,
            onEpisode = { false },
            castList = episodeMarks,
            trailerVideo = video,
            extraList = episodeChoices,
            genres = state.episodes,
            tagMap = emptyMap(),
            idSet = emptySet(),
            doneSet = emptySet(),
            isSeries = state.isLoadingStreams,
            onLike = { index -> (index as? Int)?.let { state.episodes.getOrNull(it) }?.let { onPlay(meta, it, false) } },
            onDislike = { },
            onSave = { },
            onRemove = { },
            onShare = { },
            onReport = { },
            reviewSheet = focus[4],
            extraMap = emptyMap(),
            moreLikeList = tabItems,
            moreLikeState2 = tab,
            castRows = tabs,
            titleText = tabs.firstOrNull()?.let { tabLabels.getValue(it) }.orEmpty(),
            infoSheet = focus[5],
            networkList = cast,
            companyList = emptyList<Any?>(),
            companySheet = focus[6],
            onCompany = { _, _, _ -> },
            companyRows = emptyList<Any?>(),
            logoUrl = "",
            networkSheet = focus[7],
            extraSheet = focus[8],
            onNetwork = { preview, _, _ -> (preview as? MetaPreview)?.let(onOpen) },
            networkRows = state.moreLikeThis,
            reviewSheet2 = focus[4],
            summarySheet = focus[5],
            companyItem = { _, _, _, _ -> },
        )
        val picked = offer.value as? ContentOffer
        when {
            trailerOpen.value -> TrailerOverlay(meta) { trailerOpen.value = false }
            reportOpen.value == true -> ReportPanel(meta, reporter) { reportOpen.value = false }
            picked != null -> PurchasePanel(meta, picked, purchase) { offer.value = null }
            else -> LazyColumn(Modifier.fillMaxSize(), state = listState, verticalArrangement = Arrangement.spacedBy(16.dp)) {
                content(c0.h_2(this))
            }
        }
    }

    /** The title's first trailer over the page; its end, an error or Back closes it. */
    @Composable
    private fun TrailerOverlay(meta: Meta, onClose: () -> Unit) {
        BackHandler(onBack = onClose)
        val playing = remember { mutableStateOf(false) }
        Box(Modifier.fillMaxSize()) {
            VideoTrailerView.TrailerContent(
                primaryUrl = meta.trailerStreams.first().url,
                secondaryUrl = null,
                autoPlay = true,
                onEnded = onClose,
                onError = onClose,
                onPlaybackChanged = { isPlaying, _, _ -> playing.value = isPlaying == true },
                modifier = Modifier.fillMaxSize(),
            )
            if (playing.value) {
                Text(stringResource(R.string.hero_press_back_trailer), Modifier.align(Alignment.BottomCenter).padding(32.dp))
            }
        }
    }

    /**
     * The issue report for the title: the report's categories for its kind of content (loaded when
     * the panel opens), one button each, and Cancel; once the report is sent, Close.
     */
    @Composable
    private fun ReportPanel(meta: Meta, reporter: ReportIssueViewModel, onClose: () -> Unit) {
        BackHandler(onBack = onClose)
        val section = if (meta.type == ContentType.SERIES) HomeSection.SERIES else HomeSection.MOVIE
        val report = remember { b1.d1_2.of(mutableStateOf<Any?>(reporter.state.value)) }
        val focus = remember { u1.x() }
        LaunchedEffect(reporter, meta.id) {
            reporter.loadCategories(section)
            reporter.state.collect { report.value = it }
        }
        val content = remember(reporter, meta.id) {
            IssueReportContent(onClose, focus, report, reporter, section, meta.id.toLongOrNull(), null)
        }
        Column(Modifier.fillMaxSize().padding(48.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.report_issue_action), style = MaterialTheme.typography.headlineSmall)
            Text(meta.name, style = MaterialTheme.typography.titleMedium)
            content(null, b1.u_2.of(currentComposer), 0)
        }
    }

    /**
     * The picked offer's checkout (ComposableScreenLambda kind 5 over the purchase view model): the
     * offer is requested when the panel opens; closing cancels the payment check and resets it.
     */
    @Composable
    private fun PurchasePanel(meta: Meta, offer: ContentOffer, purchase: PurchaseViewModel, onClose: () -> Unit) {
        val close = remember(purchase) { CallbackAction(purchase, onClose, 20) }
        BackHandler { close() }
        val checkout = remember { b1.d1_2.of(mutableStateOf<Any?>(purchase.state.value)) }
        val focus = remember { u1.x() }
        LaunchedEffect(purchase, offer) {
            purchase.requestOffer(meta.id, offer.id)
            purchase.state.collect { checkout.value = it }
        }
        val content = remember(purchase, offer) {
            ComposableScreenLambda(checkout, purchase, meta.id, offer, focus, ke.a_2 { close() })
        }
        Column(Modifier.fillMaxSize().padding(48.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(meta.name, style = MaterialTheme.typography.headlineSmall)
            Text(app.purchase.priceLabel(offer), style = MaterialTheme.typography.titleMedium)
            content(null, b1.u_2.of(currentComposer), 0)
        }
    }

    /**
     * Binds the offline view model to the shown title: its key is the title's id, and its download
     * flags follow the title's download in the offline store (offered for a movie not locked).
     */
    private suspend fun bindDownload(offline: ProfileViewModel, meta: Meta) {
        offline.currentKey = meta.id
        val available = meta.type == ContentType.MOVIE && !meta.premiumLocked
        offline.engine.observeDownloads().collect { downloads ->
            val download = downloads.firstOrNull { it.request.id == meta.id }
            val progress = download?.percentDownloaded?.takeIf { it.isFinite() && it >= 0f }?.toInt() ?: 0
            offline.state.update {
                it.copy(
                    available = available,
                    state = if (download == null) DownloadState.NONE else OfflineDownloadManager.stateOf(download),
                    progress = progress,
                )
            }
        }
    }
}
