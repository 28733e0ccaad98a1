/*
 * Packs many unrelated Compose callbacks into one class that takes a single argument and returns
 * nothing, choosing the body by the integer kind given at construction. The nine captured values
 * live in generic slots, and each secondary constructor maps its typed parameters onto those slots
 * in its own order. invoke then casts the slots back to the types its branch expects. Depending on
 * kind, the argument is a DrawScope (animated check box), a LazyListScope or LazyGridScope (screen
 * content builders), a String (search text and PIN input) or a ProgramItem (guide entry). A slot
 * order that does not match its branch fails with a ClassCastException.
 */
package app.player2

import android.content.Context
import android.widget.Toast
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.UserProfile
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import app.browse.BrowseGridContent
import app.browse.GridItemHandler
import app.browse.GridKeySelector
import app.catalog.ui.CatalogContentLambda
import app.catalog.ui2.SectionRailsUiState
import app.catalog3.PosterCardStyle
import app.compose.EventHandler
import app.grid.GridContentType
import app.layout.ClearSearchAction
import app.layout.DiscoverSearchScreens
import app.layout.FilterChipItem
import app.layout.ItemState
import app.layout.SearchQueryAction
import app.layout.SearchViewModel
import app.layout.TabChipItem
import app.layout.UnifiedSearchUiState
import app.layout.UnifiedSearchViewModel
import app.lists.KeySelector
import app.media.CatalogPage
import app.playback.ItemMapper
import app.profile2.PinVerifyViewModel
import app.settings2.PlaybackSettingsContent
import app.span.GridSpan
import app.ui.ItemContent
import app.player2.ItemListAdapter
import app.ui.UnifiedFilterAction
import app.sync.MetadataContinuation
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lambda body shared by several screens; [kind] selects the case.
 */
class ComposeLambda private constructor(
    private val kind: Int,
    private val scope: Any?,
    private val items: Any?,
    private val context: Any?,
    private val label: Any?,
    private val session: Any?,
    private val profile: Any?,
    private val callback: Any?,
    private val store: Any?,
) : (Any?) -> Unit {

    /**
     * Every branch casts the slots and the argument unchecked; the wrong kind for a call site only
     * fails here, at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Kind 10 has no branch of its own and falls to the else case, the catalog grid.
        when (kind) {
            9 -> {
                // Draws the check box: the slot names here do not describe their contents, so go
                // by the casts.
                val animatedColor = scope as State<Color>
                val secondaryColor = label as State<Color>
                val metrics = items as Stroke
                val glowAlpha = session as State<Color>
                val arcPosition = profile as State<Float>
                val sizePx = context as State<Float>
                val bg = callback as Stroke
                val delay = store as y0.g_2
                val drawScope = p1 as DrawScope

                // Rounded box first, then the check mark trimmed to the animated length.
                with(drawScope) {
                    val color = animatedColor.value
                    val color2 = secondaryColor.value
                    // The corner radius is turned into pixels with the draw scope's density, so
                    // the shape scales with the screen.
                    val radiusPx = y0.k_2.c.toPx()

                    val stroke = metrics.width
                    val halfStroke = stroke / 2f
                    // Only the width is read and used for both sides, so the box is always a
                    // square even if the canvas is not.
                    val diameter = size.width

                    // When fill and border colors match, one full-size filled square is enough and
                    // no outline is drawn.
                    if (color == color2) {
                        drawRoundRect(
                            color = color,
                            size = Size(diameter, diameter),
                            cornerRadius = CornerRadius(radiusPx),
                            style = Fill,
                        )
                    } else {
                        // The fill is inset by a whole stroke width so it sits inside the border;
                        // with diameter 48 and stroke 4 it starts at (4, 4) and measures 40 by 40,
                        // and the radius is clamped at zero.
                        drawRoundRect(
                            color = color,
                            topLeft = Offset(stroke, stroke),
                            size = Size(diameter - 2 * stroke, diameter - 2 * stroke),
                            cornerRadius = CornerRadius(max(0f, radiusPx - stroke)),
                            style = Fill,
                        )
                        // The outline is centred on a half-stroke inset because strokes straddle
                        // their path; with diameter 48 and stroke 4 it starts at (2, 2), measures
                        // 44 by 44, and its outer edge meets the canvas edge.
                        drawRoundRect(
                            color = color2,
                            topLeft = Offset(halfStroke, halfStroke),
                            size = Size(diameter - stroke, diameter - stroke),
                            cornerRadius = CornerRadius(radiusPx - halfStroke),
                            style = metrics,
                        )
                    }

                    val iconColor = glowAlpha.value
                    val arcLength = arcPosition.value
                    val cycle = sizePx.value
                    val iconSize = size.width
                    // The y and bend x of the mark's three points come from one helper taking the
                    // animated value cycle, so the mark's shape changes with that state.
                    val x2 = i.a0_2.s(0.4f, 0.5f, cycle)
                    val y2 = i.a0_2.s(0.7f, 0.5f, cycle)
                    val y1 = i.a0_2.s(0.5f, 0.5f, cycle)
                    val y3 = i.a0_2.s(0.3f, 0.5f, cycle)

                    // The three objects read from store are reused on every frame instead of being
                    // allocated during drawing.
                    val tempPath = delay.c
                    val measure = delay.b
                    val path = delay.a
                    // The path is rewound first so the previous frame's points are cleared before
                    // the three-point mark is rebuilt in canvas pixels.
                    path.rewind()
                    path.moveTo(0.2f * iconSize, y1 * iconSize)
                    path.lineTo(x2 * iconSize, y2 * iconSize)
                    path.lineTo(0.8f * iconSize, iconSize * y3)
                    measure.setPath(path, false)
                    tempPath.rewind()
                    // Only the first fraction of the mark is copied out: arcLength 0.5 draws half
                    // its length, 0 draws nothing and 1 draws all of it.
                    measure.getSegment(0f, measure.length * arcLength, tempPath)
                    drawPath(tempPath, iconColor, style = bg)
                }
                return
            }
            5 -> {
                // Builds the search filter bar: three tab chips, three filter chips, and a clear
                // chip only when a filter is set.
                val viewModel = profile as u1.x
                val onOpenMovieFilter = scope as UnifiedSearchViewModel
                val locale = items as MutableState<UnifiedSearchUiState>
                val query = session as MutableState<*>
                // The label strings reach FilterChipItem in slot order: label goes to the genre
                // chip, callback to the year chip and store to the language chip.
                val language = label as String
                val screenName = context as String
                val action = callback as String
                val queryState = store as String
                p1 as LazyListScope
                // Fixed string keys keep each chip's state tied to the chip when the clear chip
                // appears or disappears.
                p1.item("tab_movies", null, j1.e_2(-449123755, ItemContent(viewModel, onOpenMovieFilter, locale, 4), true))
                p1.item("tab_series", null, j1.e_2(789842814, TabChipItem(onOpenMovieFilter, locale, 0), true))
                p1.item("tab_live", null, j1.e_2(-178118115, TabChipItem(onOpenMovieFilter, locale, 1), true))
                p1.item("filter_genre", null, j1.e_2(-1146079044, FilterChipItem(locale, query, language, screenName, 0), true))
                p1.item("filter_year", null, j1.e_2(-2114039973, FilterChipItem(locale, query, action, screenName, 1), true))
                p1.item("filter_language", null, j1.e_2(1212966394, FilterChipItem(locale, query, queryState, screenName, 2), true))
                // The UI state is read while the list is built, so the clear chip follows the
                // genre, year and language values present at that time.
                val ui = locale.value
                if (ui.genre != null || ui.year != null || ui.language != null) {
                    p1.item("filter_clear", null, j1.e_2(1814843354, UnifiedFilterAction(11, onOpenMovieFilter), true))
                }
                return
            }
            6 -> {
                // Builds the section screen: a header, an optional hero, then one row per rail.
                val viewModel = profile as u1.x
                val snackbarHostState = scope as MutableState<SectionRailsUiState>
                val onOpenEntity = context as u1.x
                val action = items as ke.o_2
                val parentalState = session as ke.a_2
                val screenName = label as String
                val appVersion = callback as String
                val context = store as String
                p1 as LazyListScope
                // The header is always emitted; the hero is added only when heroItems is
                // non-empty, so an empty hero list leaves no blank slot.
                p1.item("section_header", "header", j1.e_2(1953742, ItemContent(screenName, parentalState, viewModel, 5), true))
                if ((snackbarHostState.value as SectionRailsUiState).heroItems.isNotEmpty()) {
                    p1.item("section_hero", "hero", j1.e_2(419059945, ItemContent(action, onOpenEntity, snackbarHostState, 6), true))
                }
                val list = (snackbarHostState.value as SectionRailsUiState).rails
                // Rails are emitted lazily by index; the key and content type objects both capture
                // the same rails list read here.
                p1.items(
                    count = list.size,
                    key = KeyMapper(KeySelector(24), list, 15),
                    contentType = IndexedItemMapper(12, list),
                    itemContent = j1.e_2(2039820996, CatalogContentLambda(list, appVersion, context, action, onOpenEntity, viewModel, snackbarHostState), true),
                )
                return
            }
            7 -> {
                // Adds the single network speed test entry, handing every captured state holder,
                // the scope and the context on to PlaybackSettingsContent.
                val playbackSettings = profile as u1.x
                val host = scope as CoroutineScope
                val context = label as Context
                val availableOptions = items as MutableState<*>
                val selectedServerId = session as MutableState<*>
                val registrationStage = this.context as MutableState<*>
                val loopStartMs = callback as MutableState<*>
                val loopEndMs = store as MutableState<*>
                p1 as LazyListScope
                p1.item(
                    "network_speed_test_action",
                    null,
                    j1.e_2(637199936, PlaybackSettingsContent(playbackSettings, host, context, availableOptions, selectedServerId, registrationStage, loopStartMs, loopEndMs, 1), true),
                )
                return
            }
            8 -> {
                // Emits one lazy entry per item of the catalog page, with the maps, style and
                // state holders handed on to each entry's content.
                val availableOptions = scope as CatalogPage
                val onRequestPreview = items as Map<*, *>
                val onOpenPlayer = label as Map<*, *>
                val settings = session as PosterCardStyle
                val providerId = profile as MutableState<*>
                val selectedPlayer = context as ke.o_2
                val openDebrid = callback as ke.n_2
                val externalPlayerPackage = store as MutableIntState
                p1 as LazyListScope
                val items = availableOptions.items
                p1.items(
                    count = items.size,
                    key = EventHandler(ItemMapper(25), items, 3),
                    contentType = IndexedItemMapper(27, items),
                    itemContent = j1.e_2(802480018, ScreenContentLambda(items, onRequestPreview, onOpenPlayer, settings, providerId, selectedPlayer, openDebrid, externalPlayerPackage), true),
                )
                return
            }
            4 -> {
                // Handles a submitted search: a blank or whitespace-only query shows a short toast
                // and changes no state.
                val viewModel = scope as SearchViewModel
                val context = items as Context
                val emptyQueryMessage = label as String
                val activeQuery = session as MutableState<Boolean>
                val submittedQuery = profile as MutableState<String?>
                val expanded = this.context as MutableState<Boolean>
                val discoverRows = callback as State<ItemState>
                val visible = store as MutableState<Boolean>
                val value = p1 as String
                if (value.isBlank()) {
                    Toast.makeText(context, emptyQueryMessage, Toast.LENGTH_SHORT).show()
                    return
                }
                // The query is sent first and ClearSearchAction second, and both are dispatched
                // before the local UI flags are reset.
                viewModel.dispatch(SearchQueryAction(value))
                viewModel.dispatch(ClearSearchAction)
                DiscoverSearchScreens.clearFlag(activeQuery, false)
                submittedQuery.value = value
                DiscoverSearchScreens.setExpanded(expanded, false)
                // Results are shown only when the results query trims to two or more characters
                // and at least one result row has items; a results query of " a " trims to "a" and
                // keeps them hidden.
                val hasRows = (discoverRows.value as ItemState).resultsQuery.trim().length >= 2 &&
                    (discoverRows.value as ItemState).results.any { it.items.isNotEmpty() }
                DiscoverSearchScreens.setVisible(visible, hasRows)
                return
            }
            3 -> {
                // Handles each text change; every edit resets the submitted, expanded and
                // results-visible states, but results may open straight away.
                val emptyQueryMessage = label as String
                val viewModel = scope as SearchViewModel
                val availableOptions = callback as (String) -> Unit
                val discoverRows = items as State<ItemState>
                val activeQuery = session as MutableState<Boolean>
                val submittedQuery = profile as MutableState<String?>
                val expanded = context as MutableState<Boolean>
                val resultsVisible = store as MutableState<Boolean>
                val value = p1 as String
                // The previous query is read before the new text is dispatched, so the comparison
                // below is against the state as it stood before this edit.
                val previousQuery = (discoverRows.value as ItemState).query.trim()
                val newQuery = value.trim()
                // All conditions must hold; the last one needs the trimmed text to grow by more
                // than one character, so going from "ab" to "abc" never opens results while "ab"
                // to "abcd" can.
                val shouldOpenResults = newQuery.length >= 2 && newQuery != emptyQueryMessage &&
                    (discoverRows.value as ItemState).suggestions.any { suggestion ->
                        bh.s_2.k0(suggestion, newQuery, true)
                    } &&
                    bh.s_2.q0(newQuery, previousQuery, true) && newQuery.length - previousQuery.length > 1
                DiscoverSearchScreens.clearFlag(activeQuery, false)
                submittedQuery.value = null
                DiscoverSearchScreens.setExpanded(expanded, false)
                DiscoverSearchScreens.setVisible(resultsVisible, false)
                viewModel.dispatch(SearchQueryAction(value))
                // The trimmed text, not the raw value, is what gets passed to the results
                // callback.
                if (shouldOpenResults) {
                    availableOptions.invoke(newQuery)
                }
                return
            }
            2 -> {
                // Starts PIN checking: the launched flag blocks a second launch while it is true.
                val scope = scope as CoroutineScope
                val launched = label as MutableState<Boolean>
                val nextToken = store as MutableIntState
                val searchViewModel = items as PinVerifyViewModel
                val activeQuery = profile as UserProfile
                val onOpenDetail = session as ke.a_2
                val onNavigateToProfile = context as Context
                val pinVerified = callback as MutableState<*>
                val viewModel = p1 as String
                // A repeated call while launched is true returns before the token is touched, so
                // only one check runs at a time.
                if (launched.value) {
                    return
                }
                launched.value = true
                // The token goes up before launch and its new value goes with the coroutine; from
                // 3 it becomes 4 and requestToken is 4.
                nextToken.intValue = nextToken.intValue + 1
                val requestToken = nextToken.intValue
                // The launched flag and the token holder are passed into the coroutine too, so it
                // shares them with this handler.
                scope.launch(block = MetadataContinuation(searchViewModel, activeQuery, viewModel, requestToken, launched, nextToken, onOpenDetail, onNavigateToProfile, pinVerified, null))
                return
            }
            1 -> {
                // Handles a tapped guide program by finding the channel whose guide data contains
                // that program's id.
                val pairs = scope as List<ChannelItem>
                val context = session as CoroutineScope
                val channelsById = items as Map<*, EpgDataUi>
                val sessionState = this.context as WatchHolder
                val onOpenDetail = profile as ke.o_2
                val onNavigateToProfile = callback as Context
                val completionState = label as String
                val workerId = store as MutableState<*>
                val p1 = p1 as ProgramItem
                // Channels with no entry in channelsById are skipped, and the first channel with a
                // matching program id wins.
                val channel = pairs.firstOrNull { channel ->
                    val epg = channelsById[channel.id] ?: return@firstOrNull false
                    epg.programs.any { program -> program.id == p1.id }
                }
                // Work starts only when a channel was found and ProgramMatcher reports the program
                // as airing now; otherwise the tap does nothing.
                if (channel != null && ProgramMatcher.isAiringNow(channel, p1)) {
                    context.launch(block = b1.c3_2(sessionState, channel, p1, onOpenDetail, onNavigateToProfile, completionState, workerId, null, 4))
                }
                return
            }
            0 -> {
                // Emits one lazy entry per element of pairs; the key, content type and content
                // objects all capture the same list.
                val pairs = scope as List<*>
                val searchViewModel = label as String
                val channelsById = items as Map<*, *>
                val sessionState = session as ke.a_2
                val viewModel = profile as u1.x
                val context = context as WatchHolder
                val onOpenDetail = callback as Function1<String, Unit>
                val delay = store as MutableIntState
                p1 as LazyListScope
                p1.items(
                    count = pairs.size,
                    key = KeyMapper(KeySelector(10), pairs, 1),
                    contentType = ItemListAdapter(28, pairs),
                    itemContent = j1.e_2(2039820996, ScreenContentLambda(pairs, searchViewModel, channelsById, sessionState, viewModel, context, onOpenDetail, delay), true),
                )
                return
            }
            else -> {
                // Builds a catalog grid row from its previews, plus a loading cell at the end
                // while the row is still loading.
                val rowItems = scope as List<MetaPreview>
                val row = label as CatalogRow?
                val itemMap = items as Map<*, *>
                val onItemAction = callback as (MetaPreview) -> Unit
                val posterStyle = session as PosterCardStyle
                val selectionState = profile as MutableState<*>
                val onItemEvent = context as ke.o_2
                val gridActions = store as GridItemHandler
                val grid = p1 as LazyGridScope
                // Lazy grid keys must be unique, so repeats by id are dropped first, keeping the
                // first one; [A, B, A2] where A2 has A's id becomes [A, B].
                val distinctItems = rowItems.distinctBy { it.id }
                // Count, key, content type and content all use the deduplicated list so indexes
                // line up across them.
                grid.items(
                    count = distinctItems.size,
                    key = EventHandler(GridKeySelector(13), distinctItems, 24),
                    contentType = GridContentType(3, distinctItems),
                    itemContent = j1.e_2(-1942245546, CatalogContentLambda(distinctItems, itemMap, onItemAction, posterStyle, selectionState, onItemEvent, gridActions), true),
                )
                // A null row adds no loading cell, so the grid shows only the items given.
                if (row != null && row.isLoading) {
                    grid.item(span = GridSpan(18), content = BrowseGridContent.loadingItem)
                }
                return
            }
        }
    }

    /**
     * Kind 2 constructor: the scope goes to scope, viewModel to items, context to context,
     * launched to label, onVerified to session, profile to profile, pinVerified to callback and
     * nextToken to store, matching the casts in the kind 2 branch.
     */
    constructor(
        scope: CoroutineScope,
        launched: MutableState<Boolean>,
        nextToken: MutableIntState,
        viewModel: PinVerifyViewModel,
        profile: UserProfile,
        onVerified: ke.a_2,
        context: Context,
        pinVerified: MutableState<*>,
    ) : this(2, scope, viewModel, context, launched, onVerified, profile, pinVerified, nextToken)

    /**
     * Generic constructor taking the kind explicitly; it differs from the next one by requiring
     * MutableState for profile and store, and its second and third parameters are items then
     * label.
     */
    constructor(
        scope: Any?,
        items: Any?,
        label: Any?,
        session: Any?,
        profile: MutableState<*>,
        context: Any?,
        callback: Any?,
        store: MutableState<*>,
        kind: Int,
    ) : this(kind, scope, items, context, label, session, profile, callback, store)

    /**
     * Generic constructor whose second and third parameters are label then items, the reverse of
     * the one above; positional callers must keep that order.
     */
    constructor(
        scope: Any?,
        label: Any?,
        items: Any?,
        session: Any?,
        profile: Any?,
        context: Any?,
        callback: Any?,
        store: Any?,
        kind: Int,
    ) : this(kind, scope, items, context, label, session, profile, callback, store)

    /**
     * Kind 6 constructor: railsState goes to scope, action to items, onOpenEntity to context,
     * screenName to label, parentalState to session, viewModel to profile, appVersion to callback
     * and context to store.
     */
    constructor(
        screenName: String,
        parentalState: ke.a_2,
        viewModel: u1.x,
        railsState: MutableState<SectionRailsUiState>,
        action: ke.o_2,
        onOpenEntity: u1.x,
        appVersion: String,
        context: String,
    ) : this(6, railsState, action, onOpenEntity, screenName, parentalState, viewModel, appVersion, context)

    /**
     * Kind 3 constructor: viewModel goes to scope, discoverRows to items, expanded to context,
     * emptyQueryMessage to label, activeQuery to session, submittedQuery to profile, onOpenResults
     * to callback and resultsVisible to store.
     */
    constructor(
        emptyQueryMessage: String,
        viewModel: SearchViewModel,
        onOpenResults: (String) -> Unit,
        discoverRows: MutableState<ItemState>,
        activeQuery: MutableState<Boolean>,
        submittedQuery: MutableState<String?>,
        expanded: MutableState<Boolean>,
        resultsVisible: MutableState<Boolean>,
    ) : this(3, viewModel, discoverRows, expanded, emptyQueryMessage, activeQuery, submittedQuery, onOpenResults, resultsVisible)

    /**
     * Builds kind 10, which has no branch of its own and runs the else case; onItemEvent goes to
     * context and onItemAction to callback.
     */
    constructor(
        rowItems: List<MetaPreview>,
        row: CatalogRow?,
        itemMap: Map<*, *>,
        onItemAction: (MetaPreview) -> Unit,
        posterStyle: PosterCardStyle,
        selectionState: MutableState<*>,
        onItemEvent: ke.o_2,
        gridActions: GridItemHandler,
    ) : this(10, rowItems, itemMap, onItemEvent, row, posterStyle, selectionState, onItemAction, gridActions)

    /**
     * Kind 1 constructor: the coroutine scope goes to session and the Android context to callback,
     * while channels and channelsById fill scope and items.
     */
    constructor(
        channels: List<ChannelItem>,
        scope: CoroutineScope,
        channelsById: Map<*, EpgDataUi>,
        sessionState: WatchHolder,
        onOpenDetail: ke.o_2,
        context: Context,
        completionState: String,
        workerId: MutableState<*>,
    ) : this(1, channels, channelsById, sessionState, completionState, scope, onOpenDetail, context, workerId)

    /**
     * Kind 7 constructor: host goes to scope, registrationStage to context, the Android context to
     * label and playbackSettings to profile.
     */
    constructor(
        playbackSettings: u1.x,
        host: CoroutineScope,
        context: Context,
        availableOptions: MutableState<*>,
        selectedServerId: MutableState<*>,
        registrationStage: MutableState<*>,
        loopStartMs: MutableState<*>,
        loopEndMs: MutableState<*>,
    ) : this(7, host, availableOptions, registrationStage, context, selectedServerId, playbackSettings, loopStartMs, loopEndMs)

    /**
     * Kind 5 constructor: genreLabel goes to label, yearLabel to callback and languageLabel to
     * store, which is how each reaches its filter chip.
     */
    constructor(
        viewModel: u1.x,
        searchViewModel: UnifiedSearchViewModel,
        uiState: MutableState<UnifiedSearchUiState>,
        query: MutableState<*>,
        genreLabel: String,
        screenName: String,
        yearLabel: String,
        languageLabel: String,
    ) : this(5, searchViewModel, uiState, screenName, genreLabel, query, viewModel, yearLabel, languageLabel)
}
