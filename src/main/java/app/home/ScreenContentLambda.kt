/*
 * Builds one of four composable bodies chosen by kind: a poster rail (0), a media info panel (1),
 * a search results or start screen (2), and a search text field (any other kind, set to 3 by its
 * own constructor). The constructors only store captured values into the generic first to fourth
 * slots and flag. invoke casts those slots back according to kind, so each constructor must put
 * every value in exactly the slot its branch reads. Branches 0, 2 and 3 call X instead of drawing
 * when U returns false. Several branches keep callback objects through R and o0 so the same
 * instance is reused on later passes.
 */
package app.home

import com.selvemex.tv.R
import app.browse.BrowseAction
import app.keyboard.KeyboardAction
import app.layout.EmptyState
import app.layout.PosterRow
import app.layout.ValueSetter
import app.media.MediaItem
import app.search.SearchComposables
import app.search.SearchQueryUpdater
import app.search.SearchUiState
import app.searchfield.FieldDecoration
import app.searchfield.FieldKeyHandler
import app.theme.AppColors
import app.theme.AppStrings

class ScreenContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. The values 0, 1 and 2 have their own cases, and every other
     * value, including the 3 set by the search-field constructor, runs the search-field case.
     */
    @JvmField val kind: Int
    /**
     * The meaning of first to fourth, and of flag, comes only from the casts and checks in the
     * matching branch of invoke. A value stored in the wrong slot fails at that cast rather than
     * here. flag gates the focus requester in 0, marks a live item in 1, picks results over the
     * start screen in 2, and picks the text transformation in 3.
     */
    @JvmField val first: Any?
    @JvmField val flag: Boolean
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?

    constructor(first: Any?, flag: Boolean, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        // Kinds 0 and 1 read first to fourth in this parameter order; for kind 1 that is media,
        // subtitle, detail and progress.
        this.kind = kind
        this.first = first
        this.flag = flag
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fixes kind at 3 and swaps the layout: the keyboard controller goes into first and the focus
     * requester into second, which is the order the else branch of invoke reads them back in.
     */
    constructor(
        focusRequester: u1.x,
        flag: Boolean,
        keyboardController: q2.j2_2,
        queryState: b1.d1_2<Any?>,
        focusedState: b1.d1_2<Any?>
    ) {
        this.kind = 3
        this.second = focusRequester
        this.flag = flag
        this.first = keyboardController
        this.third = queryState
        this.fourth = focusedState
    }

    /**
     * Fixes kind at 2, keeps the click callback in fourth and the three states in first to third,
     * matching the casts in case 2.
     */
    constructor(
        flag: Boolean,
        onResultClick: Function1<Any?, Any?>,
        searchState: b1.d1_2<Any?>,
        panelState: b1.d1_2<Any?>,
        queryState: b1.d1_2<Any?>
    ) {
        this.kind = 2
        this.flag = flag
        this.fourth = onResultClick
        this.first = searchState
        this.second = panelState
        this.third = queryState
    }

    /**
     * receiver is never read. composerValue is cast to b1.u_2 in every branch, and flags is cast
     * to Int in every branch except kind 1, which draws without consulting U. Every branch returns
     * Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerValue: Any?, flags: Any?): Any? {
        when (kind) {
            0 -> {
                val homeState = first as ActiveStateUpdate
                val focusRequester = second as u1.x
                val onItemAction = third as Function3<Any?, Any?, Any?, Any?>
                val onItemChange = fourth as Function1<Any?, Any?>
                val composer = composerValue as b1.u_2
                val changed = flags as Int
                // With changed = 16 the second argument is false, since 16 and 0x11 gives 16; with
                // 0 or 17 it is true. When U returns false only X runs and the rail is not drawn.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val items = homeState.railItems
                    // PosterRow receives the focus requester only when flag is set, and null
                    // otherwise.
                    val requester = if (!flag) null else focusRequester
                    // The adapter wrapping onItemAction is rebuilt only when f reports a change to
                    // onItemAction or R returns b1.o_2.a. Otherwise the instance stored earlier
                    // with o0 is reused, so PosterRow gets the same callback object across passes.
                    val actionChanged = composer.f(onItemAction)
                    var onClick = composer.R()
                    if (actionChanged || onClick === b1.o_2.a) {
                        onClick = IndexedCallbackAdapter(onItemAction, 1)
                        composer.o0(onClick)
                    }
                    PosterRow.draw(items, onClick as Function1<Any?, Any?>, onItemChange, requester, 0.0f, null, composer, 0, 48)
                } else {
                    composer.X()
                }
                return Unit
            }
            1 -> {
                val media = first as MediaItem
                val subtitle = second as String?
                val detail = third as String?
                val progress = fourth as Int?
                val composer = composerValue as b1.u_2
                // Lays out a column with a title row followed by optional live subtitle, episode
                // and overview lines. This branch never consults U, so it always draws.
                val modifier = p1.o_2.a
                val columnModifier = a0.b2_2.e(modifier, 1.0f)
                val columnPolicy = a0.z_2.a(a0.i_2.c, p1.c_2.r, composer, 0)
                val columnHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val columnMaterialized = p1.a_2.c(composer, columnModifier)
                val nodeFactory = p2.g_2.b
                // Column node
                composer.h0()
                // When S is set the node factory is passed to k; otherwise r0 is called. The five
                // v_2 calls that follow apply columnPolicy, columnLocals, columnHash, applyHash
                // and columnMaterialized in that order.
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.r0()
                }
                val setMeasurePolicy = p2.g_2.f
                b1.v_2.H(composer, columnPolicy, setMeasurePolicy)
                val setLocals = p2.g_2.e
                b1.v_2.H(composer, columnLocals, setLocals)
                val setHash = p2.g_2.g
                b1.v_2.y(composer, columnHash, setHash)
                val applyHash = p2.g_2.h
                b1.v_2.D(composer, applyHash)
                val setModifier = p2.g_2.d
                b1.v_2.H(composer, columnMaterialized, setModifier)
                val season = media.seasonNumber
                val overview = media.overview
                val episodeTitle = media.episodeTitle
                var title = media.title
                val episode = media.episodeNumber
                // Episodes show the series title when one is known
                if (season != null && episode != null) {
                    // An item with season 1, episode 3 and a showTitle shows showTitle instead of
                    // media.title. An item without a season or episode, or with a null showTitle,
                    // keeps media.title.
                    val showTitle = media.showTitle
                    if (showTitle != null) {
                        title = showTitle
                    }
                }
                val centerVertically = p1.c_2.p
                val rowPolicy = a0.v1_2.a(a0.i_2.a, centerVertically, composer, 48)
                val rowHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowMaterialized = p1.a_2.c(composer, modifier)
                // Title row node
                composer.h0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.r0()
                }
                // Uses the same five setter objects as the column, applied here to the row's own
                // policy, locals, hash and materialized modifier.
                b1.v_2.H(composer, rowPolicy, setMeasurePolicy)
                b1.v_2.H(composer, rowLocals, setLocals)
                b1.v_2.y(composer, rowHash, setHash)
                b1.v_2.D(composer, applyHash)
                b1.v_2.H(composer, rowMaterialized, setModifier)
                // live gates the progress number, the LIVE badge and the subtitle line, but not
                // the episode or overview lines.
                val live = flag
                // The progress number appears only for a live item with a non-null progress, as
                // its plain decimal text; for example, 42 becomes "42".
                if (live && progress != null) {
                    // Every optional element pairs a d0 call carrying its own key with p(false),
                    // even in the branch that draws nothing, so the same number of d0 and p calls
                    // run whichever branch is taken.
                    composer.d0(269540015)
                    val text = progress.toString()
                    val style = (composer.j(p5.c3_2.a) as p5.b3_2).e
                    val color = w1.v_2.c(w1.v_2.d, 0.7f)
                    p5.a3_2.b(text, a0.c_2.B(modifier, 0.0f, 0.0f, 12f, 0.0f, 11), color, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, style, composer, 432, 0, 65528)
                    composer.p(false)
                } else {
                    composer.d0(269882937)
                    composer.p(false)
                }
                val typography = p5.c3_2.a
                // The title uses style field e of the p5.b3_2 value read through
                // composer.j(p5.c3_2.a), the same field as the progress number; the lower lines
                // use fields h and k.
                val titleStyle = (composer.j(typography) as p5.b3_2).e
                val textColor = w1.v_2.d
                if (!(1.0f > 0.0)) {
                    b0.a_2.a("invalid weight; must be greater than zero")
                }
                p5.a3_2.b(title, a0.e1_2(1.0f, false), textColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle,
                    composer, 384, 3120, 55288)
                // The LIVE badge follows the title in the same row and appears only when live is
                // set. Its text is a fixed literal, not a string resource.
                if (live) {
                    composer.d0(270382750)
                    val badgeStyle = (composer.j(typography) as p5.b3_2).n
                    val badgeWeight = e3.t_2.m
                    p5.a3_2.b("LIVE",
                        a0.c_2.y(u.m_2.g(t1.h_2.c(a0.c_2.B(modifier, 12f, 0.0f, 0.0f, 0.0f, 14), h0.f_2.a(4f)),
                            w1.c0_2.e(4293200148L), w1.c0_2.b), 8f, 2f), textColor, 0L, badgeWeight, null, 0L, null, 0L, 0, false, 0,
                        0, null, badgeStyle, composer, 196998, 0, 65496)
                    composer.p(false)
                } else {
                    composer.d0(270988025)
                    composer.p(false)
                }
                // This p(true) pairs with the title row's h0. The subtitle, episode and overview
                // text emitted next therefore come after the row and before the column's closing
                // p(true).
                composer.p(true)
                // The subtitle line needs a live item and a non-blank subtitle. detail is appended
                // only if it is also non-blank: subtitle "News" with detail "HD" gives "News ·
                // HD", and a blank detail leaves just "News".
                if (live && subtitle != null && !subtitle.isBlank()) {
                    composer.d0(-1175690396)
                    val text = listOfNotNull(subtitle, if (detail != null && !detail.isBlank()) detail else null)
                        .joinToString(" \u00b7 ")
                    val lineStyle = (composer.j(typography) as p5.b3_2).h
                    p5.a3_2.b(text, null, w1.v_2.c(textColor, 0.9f), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, lineStyle,
                        composer, 384, 3120, 55290)
                    composer.p(false)
                } else {
                    composer.d0(-1175275523)
                    composer.p(false)
                }
                // The episode line appears for any item with both a season and an episode, live or
                // not. For example, season 2, episode 5 and episodeTitle "Pilot" give "S2E5 •
                // Pilot", and a null or blank episodeTitle leaves "S2E5". The numbers are not
                // zero-padded.
                if (season != null && episode != null) {
                    composer.d0(-1175162621)
                    val builder = StringBuilder()
                    builder.append("S" + season + "E" + episode)
                    if (episodeTitle != null && !episodeTitle.isBlank()) {
                        builder.append(" \u2022 " + episodeTitle)
                    }
                    val text = builder.toString()
                    val lineStyle = (composer.j(typography) as p5.b3_2).h
                    p5.a3_2.b(text, null, w1.v_2.c(textColor, 0.9f), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, lineStyle,
                        composer, 384, 3120, 55290)
                    composer.p(false)
                } else {
                    composer.d0(-1174461091)
                    composer.p(false)
                }
                // Null and blank overviews are both skipped. The empty fallback in overviewText is
                // never drawn, because showOverview is false whenever overview is null.
                val showOverview = overview != null && !overview.isBlank()
                val overviewText = overview ?: ""
                if (showOverview) {
                    composer.d0(-1174257948)
                    val overviewStyle = (composer.j(typography) as p5.b3_2).k
                    p5.a3_2.b(overviewText, null, w1.v_2.c(textColor, 0.68f), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        overviewStyle, composer, 384, 0, 65530)
                    composer.p(false)
                } else {
                    composer.d0(-1174027587)
                    composer.p(false)
                }
                // Closes the column opened by the first h0. It must be the last call so that every
                // line above stays inside the column.
                composer.p(true)
                return Unit
            }
            2 -> {
                val onResultClick = fourth as Function1<Any?, Any?>
                val searchState = first as b1.f3_2<*>
                val panelState = second as b1.d1_2<Any?>
                val queryState = third as b1.d1_2<Any?>
                val composer = composerValue as b1.u_2
                val changed = flags as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // flag picks the results list over the start screen; both paths read
                    // searchState.value as SearchUiState.
                    if (flag) {
                        composer.d0(-62458560)
                        val results = (searchState.value as SearchUiState).results
                        // The back and query callbacks are created only when R returns b1.o_2.a,
                        // with no change check. The instances built on the first pass, together
                        // with the panelState and queryState they captured, are reused on later
                        // passes.
                        var backAction = composer.R()
                        val empty = b1.o_2.a
                        if (backAction === empty) {
                            backAction = BrowseAction(9, panelState)
                            composer.o0(backAction)
                        }
                        val onBack = backAction as Function0<Any?>
                        var queryAction = composer.R()
                        if (queryAction === empty) {
                            queryAction = SearchQueryUpdater(0, queryState)
                            composer.o0(queryAction)
                        }
                        SearchComposables.results(results, onResultClick, onBack, queryAction as Function1<Any?, Any?>, null, composer, 3456, 16)
                        composer.p(false)
                    } else {
                        composer.d0(-61903939)
                        val title = AppStrings.get(R.string.search_start_title, composer)
                        val groupKey: Int
                        val subtitleRes: Int
                        // When discover is disabled a different subtitle resource is chosen. Each
                        // choice passes its own group key to r3.a_2.k.
                        if ((searchState.value as SearchUiState).discoverEnabled) {
                            groupKey = -61693635
                            subtitleRes = R.string.search_start_subtitle
                        } else {
                            groupKey = -61551407
                            subtitleRes = R.string.search_start_subtitle_no_discover
                        }
                        EmptyState.show(title, r3.a_2.k(composer, groupKey, subtitleRes, composer, false), sf.d_2.I(), null, composer, 0, 8)
                        composer.p(false)
                    }
                } else {
                    composer.X()
                }
                return Unit
            }
            else -> {
                // Draws a text field inside a box, bound to queryState for its text and to
                // focusRequester for focus.
                val focusRequester = second as u1.x
                val keyboardController = first as q2.j2_2
                val queryState = third as b1.d1_2<Any?>
                val focusedState = fourth as b1.f3_2<*>
                val composer = composerValue as b1.u_2
                val changed = flags as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = p1.o_2.a
                    val boxModifier = a0.c_2.y(modifier, 14f, 12f)
                    val boxPolicy = a0.q_2.d(p1.c_2.f, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxMaterialized = p1.a_2.c(composer, boxModifier)
                    val nodeFactory = p2.g_2.b
                    // Box node around the search field
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, boxPolicy, p2.g_2.f)
                    b1.v_2.H(composer, boxLocals, p2.g_2.e)
                    b1.v_2.y(composer, boxHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, boxMaterialized, p2.g_2.d)
                    // The field shows the current query; a non-String value in queryState fails at
                    // this cast.
                    val query = queryState.value as String
                    val fieldModifier = u1.d_2.k(a0.b2_2.e(modifier, 1.0f), focusRequester)
                    var keyHandler = composer.R()
                    val empty = b1.o_2.a
                    // FieldKeyHandler.INSTANCE is stored once and then reused. It captures nothing
                    // from this call, so no change check is made.
                    if (keyHandler === empty) {
                        keyHandler = FieldKeyHandler.INSTANCE
                        composer.o0(keyHandler)
                    }
                    val keyModifier = h2.c_2.d(fieldModifier, keyHandler as Function1<Any?, Any?>)
                    // When flag is set the field gets a new f3.s_2 on each pass, which is the type
                    // LoadingCoroutine refuses to copy a selection from; otherwise it gets
                    // f3.f0_2.f.
                    val transformation: f3.g0_2 = if (flag) f3.s_2() else f3.f0_2.f
                    val keyboardChanged = composer.f(keyboardController)
                    var doneAction = composer.R()
                    // The done callback wraps keyboardController and is rebuilt whenever f reports
                    // a change to the controller, so it does not keep an earlier controller.
                    if (keyboardChanged || doneAction === empty) {
                        doneAction = KeyboardAction(keyboardController, 1)
                        composer.o0(doneAction)
                    }
                    val onDone = doneAction as Function1<Any?, Any?>
                    val actions = i0.t0_2(onDone, null, null, 62)
                    val fieldStyle = a3.r0_2.a((composer.j(p5.c3_2.a) as p5.b3_2).k, AppColors.textPrimary, 0L, null, null, 0L, 0L, 0L,
                        null, null, 16777214)
                    // The cursor brush uses AppColors.accent while focusedState holds true and
                    // w1.v_2.k otherwise; a non-Boolean value there fails at the cast.
                    val cursorBrush = w1.t0_2(if (focusedState.value as Boolean) AppColors.accent else w1.v_2.k)
                    val queryChanged = composer.f(queryState)
                    var onValueChange = composer.R()
                    // ValueSetter(6, queryState) becomes the field's change callback and is
                    // rebuilt whenever f reports that queryState changed.
                    if (queryChanged || onValueChange === empty) {
                        onValueChange = ValueSetter(6, queryState)
                        composer.o0(onValueChange)
                    }
                    i0.h_2.a(query, onValueChange as Function1<Any?, Any?>, keyModifier, false, fieldStyle, null, actions, true, 0, 0, transformation, null, null, cursorBrush,
                        FieldDecoration.INSTANCE, composer, 100663296, 196608, 13912)
                    // Closes the box opened by h0 above, after the field has been emitted inside
                    // it.
                    composer.p(true)
                } else {
                    composer.X()
                }
                return Unit
            }
        }
    }
}
