/*
 * Builds a full-screen overlay with a dark gradient, title semantics and a key handler. The
 * overlay holds a countdown badge and a row with a category column and a channel column. Each
 * container is opened, configured and later closed in strict nesting order. Lambdas and the padded
 * category list are cached in the composer and rebuilt only when one of their checked inputs
 * reports a change. The scope, the view model, the loading state and the channel list state and
 * focus requester are handed to both list builders.
 */
package app.player2

import com.selvemex.tv.R
import kotlinx.coroutines.CoroutineScope

/**
 * Takes every input as a field, so that invoke can rebuild the cached lambdas from the current
 * values.
 */
@Suppress("UNCHECKED_CAST")
class LiveTvContent(
    val modifier: p1.r_2,
    val title: String,
    val onTitleClick: () -> Unit,
    val remainingSeconds: b1.j1_2,
    val categories: List<String>,
    val categoryListState: c0.x,
    val selectedCategory: String,
    val onInteraction: () -> Unit,
    val scope: CoroutineScope,
    val channelListState: c0.x,
    val viewModel: LiveTvViewModel,
    val searchQuery: String,
    val categoryFocusRequester: u1.x,
    val selectionState: b1.d1_2<Any?>,
    val loadingState: b1.j1_2,
    val channelsFocusRequester: u1.x,
    val channels: List<String>,
    val currentChannelId: String,
    val channelLogos: Map<String, String>,
    val onChannelClick: (String) -> Unit,
) : (r.x, b1.u_2, Int) -> Unit {
    override fun invoke(visibilityScope: r.x, composer: b1.u_2, changed: Int) {
        val fillMaxSize = a0.b2_2.c
        val rootModifier = modifier.e(fillMaxSize)
        val black = w1.v_2.b
        // The gradient has three stops: black passed through w1.v_2.c with 0.95, then with 0.8,
        // then w1.v_2.k. This list goes to b7.g_2.f together with 8 to build the background.
        val gradientColors = listOf(
            w1.v_2(w1.v_2.c(black, 0.95f)),
            w1.v_2(w1.v_2.c(black, 0.8f)),
            w1.v_2(w1.v_2.k),
        )
        val backgroundModifier = u.m_2.f(rootModifier, b7.g_2.f(8, gradientColors), null, 6)
        val title = this.title
        val titleChanged = composer.f(title)
        var semantics = composer.R()
        val empty = b1.o_2.a
        // The semantics lambda is rebuilt only when title reports a change or the stored value is
        // still the empty marker, and it is then stored back with o0. Otherwise the instance from
        // the previous pass is reused.
        if (titleChanged || semantics === empty) {
            semantics = com.alsario.tvv3.data.local.TitleSemantics(title, 1)
            composer.o0(semantics)
        }
        val semanticsModifier = x2.o_2.a(backgroundModifier, false, semantics as (Any?) -> Unit)
        val onTitleClick = this.onTitleClick
        val onTitleClickChanged = composer.f(onTitleClick)
        var keyHandler = composer.R()
        // This follows the same caching rule, so a new KeyActionHandler is created only when
        // onTitleClick changes.
        if (onTitleClickChanged || keyHandler === empty) {
            keyHandler = KeyActionHandler(onTitleClick, 3)
            composer.o0(keyHandler)
        }
        val keyModifier = h2.c_2.d(semanticsModifier, keyHandler as (Any?) -> Any?)

        // Root box
        val topStart = p1.c_2.f
        val boxPolicy = a0.q_2.d(topStart, false)
        val boxHash = composer.T.hashCode()
        val boxLocals = composer.l()
        val boxModifier = p1.a_2.c(composer, keyModifier)
        val nodeFactory = p2.g_2.b
        // Every container below repeats this sequence. It branches on composer.S to create the
        // node with nodeFactory or to take the r0 path. It then applies the measure policy,
        // locals, hash and materialized modifier in that order.
        composer.h0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.r0()
        }
        val setMeasurePolicy = p2.g_2.f
        b1.v_2.H(composer, boxPolicy, setMeasurePolicy)
        val setLocals = p2.g_2.e
        b1.v_2.H(composer, boxLocals, setLocals)
        val setHash = p2.g_2.g
        b1.v_2.y(composer, boxHash, setHash)
        val setHashIfChanged = p2.g_2.h
        b1.v_2.D(composer, setHashIfChanged)
        val setModifier = p2.g_2.d
        b1.v_2.H(composer, boxModifier, setModifier)
        val boxScope = a0.v_2.a
        val baseModifier = p1.o_2.a

        // Auto-close countdown badge
        val alignedModifier = boxScope.a(baseModifier, topStart)
        val padding16 = 16f
        val badgePaddingModifier = a0.c_2.x(alignedModifier, padding16)
        val padding4 = 4f
        val badgeClipModifier = t1.h_2.c(badgePaddingModifier, h0.f_2.a(padding4))
        val badgeColor = w1.v_2.c(black, 0.3f)
        val rectangleShape = w1.c0_2.b
        val badgeBackgroundModifier = u.m_2.g(badgeClipModifier, badgeColor, rectangleShape)
        val padding8 = 8f
        val badgeModifier = a0.c_2.y(badgeBackgroundModifier, padding8, padding4)
        val centerVertically = p1.c_2.p
        val startArrangement = a0.i_2.a
        val badgeRowPolicy = a0.v1_2.a(startArrangement, centerVertically, composer, 48)
        val badgeRowHash = composer.T.hashCode()
        val badgeRowLocals = composer.l()
        val badgeRowModifier = p1.a_2.c(composer, badgeModifier)
        composer.h0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.r0()
        }
        b1.v_2.H(composer, badgeRowPolicy, setMeasurePolicy)
        b1.v_2.H(composer, badgeRowLocals, setLocals)
        // r3.a_2.u gets the hash and the same two setters that the root passed to b1.v_2.y and
        // b1.v_2.D.
        r3.a_2.u(badgeRowHash, composer, setHash, composer, setHashIfChanged)
        b1.v_2.H(composer, badgeRowModifier, setModifier)
        val dotModifier = t1.h_2.c(a0.b2_2.n(baseModifier, 6f), h0.f_2.a)
        val remainingSeconds = this.remainingSeconds
        val dotColor: Long
        // The colour switches at 3. A value of 3 or less from remainingSeconds.e() gives w1.v_2.e,
        // and 4 or more gives the colour from r3.a_2.B. E.g. 3 gives w1.v_2.e and 10 gives the
        // other colour.
        if (remainingSeconds.e() <= 3) {
            composer.d0(-1294507104)
            composer.p(false)
            dotColor = w1.v_2.e
        } else {
            dotColor = r3.a_2.B(composer, -1294505594, composer, false)
        }
        a0.q_2.a(u.m_2.g(dotModifier, dotColor, rectangleShape), composer, 0)
        a0.c_2.g(composer, a0.b2_2.q(baseModifier, padding8))
        // The same value read for the dot colour is formatted into live_tv_auto_close_countdown,
        // so the text and the colour agree within one pass.
        val countdownText = sc.g_2.d(
            R.string.live_tv_auto_close_countdown,
            arrayOf<Any?>(remainingSeconds.e()),
            composer,
        )
        val white = w1.v_2.d
        y0.p1_2.b(
            countdownText, null, w1.v_2.c(white, 0.6f), i.c_2.E(11), e3.t_2.k, 0L, null, 0L, 0, false, 0, 0, null,
            composer, 1597824, 0, 262058,
        )
        // Closes the badge row, so the content row opens as its sibling inside the root box.
        composer.p(true)

        // Content row
        val fillMaxHeight = a0.b2_2.b
        val contentRowModifier = a0.c_2.B(a0.b2_2.q(fillMaxHeight, 560f), 0f, 48f, 0f, padding16, 5)
        val contentRowPolicy = a0.v1_2.a(startArrangement, p1.c_2.o, composer, 0)
        val contentRowHash = composer.T.hashCode()
        val contentRowLocals = composer.l()
        val contentRowMaterialized = p1.a_2.c(composer, contentRowModifier)
        composer.h0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.r0()
        }
        b1.v_2.H(composer, contentRowPolicy, setMeasurePolicy)
        b1.v_2.H(composer, contentRowLocals, setLocals)
        r3.a_2.u(contentRowHash, composer, setHash, composer, setHashIfChanged)
        b1.v_2.H(composer, contentRowMaterialized, setModifier)

        // Category column
        val categoryColumnModifier =
            a0.c_2.B(a0.b2_2.q(baseModifier, 190f).e(fillMaxHeight), padding16, 0f, padding8, 0f, 10)
        val topArrangement = a0.i_2.c
        val startAlignment = p1.c_2.r
        val categoryColumnPolicy = a0.z_2.a(topArrangement, startAlignment, composer, 0)
        val categoryColumnHash = composer.T.hashCode()
        val categoryColumnLocals = composer.l()
        val categoryColumnMaterialized = p1.a_2.c(composer, categoryColumnModifier)
        composer.h0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.r0()
        }
        b1.v_2.H(composer, categoryColumnPolicy, setMeasurePolicy)
        b1.v_2.H(composer, categoryColumnLocals, setLocals)
        r3.a_2.u(categoryColumnHash, composer, setHash, composer, setHashIfChanged)
        b1.v_2.H(composer, categoryColumnMaterialized, setModifier)
        val categoriesTitle = sc.g_2.c(R.string.categories_title_upper, composer)
        val categoriesTitleColor = w1.v_2.c(white, 0.5f)
        val categoriesTitleSize = i.c_2.E(11)
        val headerWeight = e3.t_2.m
        val padding12 = 12f
        y0.p1_2.b(
            categoriesTitle, a0.c_2.B(baseModifier, padding8, 0f, 0f, padding12, 6), categoriesTitleColor,
            categoriesTitleSize, headerWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262056,
        )
        val categories = this.categories
        val categoriesChanged = composer.f(categories)
        var allCategories = composer.R()
        // Prepends null so that index 0 means no category; e.g. ["News","Sports"] becomes
        // [null,"News","Sports"]. Caching keeps the same instance until categories changes, so the
        // listChanged check below stays false on passes where categories is unchanged.
        if (categoriesChanged || allCategories === empty) {
            allCategories = listOf(null) + categories
            composer.o0(allCategories)
        }
        val categoryList = allCategories as List<String?>
        val categoryPadding = a0.c_2.f(0f, 0f, 0f, padding16, 7)
        val listChanged = composer.f(categoryList)
        val selectedCategory = this.selectedCategory
        // The checks form a running OR chain. A change in any one of categoryList,
        // selectedCategory, onInteraction, scope, channelListState, viewModel or searchQuery
        // rebuilds the category content. scope and viewModel are checked with h rather than f.
        val selectedChanged = listChanged or composer.f(selectedCategory)
        val onInteraction = this.onInteraction
        val interactionChanged = selectedChanged or composer.f(onInteraction)
        val scope = this.scope
        val scopeChanged = interactionChanged or composer.h(scope)
        val channelListState = this.channelListState
        val listStateChanged = scopeChanged or composer.f(channelListState)
        val viewModel = this.viewModel
        val viewModelChanged = listStateChanged or composer.h(viewModel)
        val searchQuery = this.searchQuery
        val categoryContentInvalid = viewModelChanged or composer.f(searchQuery)
        var categoryContent = composer.R()
        val loadingState = this.loadingState
        val channelsFocusRequester = this.channelsFocusRequester
        if (categoryContentInvalid || categoryContent === empty) {
            // The category builder also receives the channel list state and the channels focus
            // requester.
            categoryContent = CategoryListContent(
                categoryList, selectedCategory, onInteraction, categoryFocusRequester, scope, channelListState,
                viewModel, selectionState, loadingState, channelsFocusRequester, searchQuery,
            )
            composer.o0(categoryContent)
        }
        // The category list scrolls with categoryListState and uses categoryContent as its
        // content. Unlike the channel list, it passes no spacing.
        s5.a_2.g(
            fillMaxSize, categoryListState, categoryPadding, null, null, null, false, null,
            categoryContent as (Any?) -> Unit, composer, 390, 504,
        )
        // Closes the category column, so the channel column opens next to it inside the content
        // row.
        composer.p(true)

        // Channel column
        if (!(1.0f > 0.0)) {
            b0.a_2.a("invalid weight; must be greater than zero")
        }
        // The channel column is built from a0.e1_2(1.0f, true) and fills the height, and it sits
        // beside the 190 category column.
        val weightedModifier = a0.e1_2(1.0f, true).e(fillMaxHeight)
        val channelColumnModifier = a0.c_2.B(weightedModifier, 0f, 0f, padding16, 0f, 11)
        val channelColumnPolicy = a0.z_2.a(topArrangement, startAlignment, composer, 0)
        val channelColumnHash = composer.T.hashCode()
        val channelColumnLocals = composer.l()
        val channelColumnMaterialized = p1.a_2.c(composer, channelColumnModifier)
        composer.h0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.r0()
        }
        b1.v_2.H(composer, channelColumnPolicy, setMeasurePolicy)
        b1.v_2.H(composer, channelColumnLocals, setLocals)
        r3.a_2.u(channelColumnHash, composer, setHash, composer, setHashIfChanged)
        b1.v_2.H(composer, channelColumnMaterialized, setModifier)
        val channelsTitle = sc.g_2.c(R.string.live_tv_channels_title, composer)
        val channelsTitleColor = w1.v_2.c(white, 0.5f)
        val channelsTitleSize = i.c_2.E(11)
        y0.p1_2.b(
            channelsTitle, a0.c_2.B(baseModifier, padding8, 0f, 0f, padding12, 6), channelsTitleColor,
            channelsTitleSize, headerWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262056,
        )
        val channels = this.channels
        // With no channels, a single box holding the no-channels text replaces the list.
        // channelListState and the channel content lambda go unused on this path.
        if (channels.isEmpty()) {
            composer.d0(-1239229876)
            val emptyBoxPolicy = a0.q_2.d(p1.c_2.j, false)
            val emptyBoxHash = composer.T.hashCode()
            val emptyBoxLocals = composer.l()
            val emptyBoxModifier = p1.a_2.c(composer, fillMaxSize)
            composer.h0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.r0()
            }
            b1.v_2.H(composer, emptyBoxPolicy, setMeasurePolicy)
            b1.v_2.H(composer, emptyBoxLocals, setLocals)
            r3.a_2.u(emptyBoxHash, composer, setHash, composer, setHashIfChanged)
            b1.v_2.H(composer, emptyBoxModifier, setModifier)
            y0.p1_2.b(
                sc.g_2.c(R.string.live_tv_no_channels_available, composer), null, w1.v_2.c(white, 0.5f),
                i.c_2.E(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122,
            )
            // Closes the empty-state box. The following p(false) pairs with the d0 call that
            // opened this branch, as in the other branch.
            composer.p(true)
            composer.p(false)
        } else {
            composer.d0(-1238589943)
            val channelPadding = a0.c_2.f(0f, 0f, 0f, padding16, 7)
            val channelSpacing = a0.i_2.g(padding8)
            val channelsChanged = composer.f(channels)
            val currentChannelId = this.currentChannelId
            val currentChanged = channelsChanged or composer.f(currentChannelId)
            val channelLogos = this.channelLogos
            // This is the same running OR chain as for the categories, covering channels,
            // currentChannelId, channelLogos, onInteraction, viewModel and onChannelClick.
            val logosChanged = currentChanged or composer.f(channelLogos) or composer.f(onInteraction) or
                composer.h(viewModel)
            val onChannelClick = this.onChannelClick
            val channelContentInvalid = logosChanged or composer.f(onChannelClick)
            var channelContent = composer.R()
            if (channelContentInvalid || channelContent === empty) {
                channelContent = ChannelListContent(
                    channels, currentChannelId, channelLogos, onInteraction, channelsFocusRequester, viewModel,
                    onChannelClick, loadingState, 0,
                )
                composer.o0(channelContent)
            }
            // The channel list passes channelSpacing built from a0.i_2.g(padding8), so its items
            // are spaced by 8.
            s5.a_2.g(
                fillMaxSize, channelListState, channelPadding, channelSpacing, null, null, false, null,
                channelContent as (Any?) -> Unit, composer, 24966, 488,
            )
            composer.p(false)
        }
        // Three nodes are still open here: the channel column, the content row and the root box.
        // This matches the three true arguments, since the badge row and the category column were
        // closed earlier.
        lf.e_2.u(composer, true, true, true)
    }
}
