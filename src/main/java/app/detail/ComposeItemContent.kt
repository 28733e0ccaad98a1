/*
 * Renders one cell of a lazy list or grid per call: invoke casts its four untyped arguments, picks
 * a branch by caseIndex, reads items[index] and emits the matching card, button or row with a
 * click lambda. Every branch first merges the `$changed` flags with the results of f(scope) and
 * d(index) into a dirty mask. It then either draws the item or calls X when U returns false. Click
 * lambdas come back from R and are rebuilt and handed to o0 only when their inputs are flagged or
 * R returned `empty`. Each branch casts extra and state to different types, so the caller must
 * pass the types that branch expects, or a ClassCastException follows.
 */
package app.detail

import catalog.posterEntry
import app.catalog6.AvailableCatalog
import app.catalog6.CollectionUiState
import app.catalog6.CollectionViewModel
import app.catalog6.FolderActions
import app.catalog6.FolderMoveActions
import collection.FolderMoveRow
import com.alsario.tvv3.domain.model.AppTheme
import com.alsario.tvv3.domain.model.CollectionCatalogSource
import com.alsario.tvv3.domain.model.CollectionFolder
import com.alsario.tvv3.domain.model.MetaCompany
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.VpnServer
import common.StateActions
import kids.KidsActions
import app.kids.KidsGroupRailUi
import app.kids.KidsState
import app.kids.KidsUiState
import kids.kidsRowColors
import kids.kidsRowSpacing
import app.player2.UserChannelListUi
import livetv.userListEntry
import news.NewsViewModel
import newscard.newsItemEntry
import app.account.NewsItemUi
import settings.CatalogLinkContent
import settings.LabelButtonContent
import app.settings2.NoOpAction
import app.settings2.SettingAction
import theme.accentColor
import theme.containerColor
import theme.contentColor
import theme.focusBorderColor
import vpn.vpnServerCard

/**
 * Item content for lazy lists and grids; [caseIndex] selects which list the item belongs to.
 * The arguments are the item scope, the item index, the composer and the `$changed` flags.
 */
@Suppress("UNCHECKED_CAST")
class ComposeItemContent(
    @JvmField val items: List<*>,
    @JvmField val extra: Any?,
    @JvmField val state: Any?,
    @JvmField val caseIndex: Int
) : (Any?, Any?, Any?, Any?) -> Unit {

    /**
     * Every branch runs the same steps: cast the arguments, build the dirty mask, call U, then
     * read items[index]. index must lie inside items, or items[index] throws before anything is
     * drawn.
     */
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?) {
        // Both values are read once and shared by all branches. `empty` is the sentinel that every
        // R result is compared against by identity.
        val baseModifier = p1.o_2.a
        val empty = b1.o_2.a
        when (caseIndex) {
            0 -> {
                val scope = scopeArg as c0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                val onCompanyClick = state
                var dirty: Int
                // Mask 6 covers bits 1 and 2, which carry the scope's flag. Only when the caller
                // leaves them at zero is f(scope) consulted: for example, changed = 0 with f false
                // gives dirty = 2.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (!composer.f(scope)) 2 else 4)
                } else {
                    dirty = changed
                }
                // Mask 0x30 does the same for the index, with bits 4 and 5. Continuing the
                // example, d(index) true adds 32, so dirty = 2 | 32 = 34. With d false it adds 16
                // instead, giving 18.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // 0x93 keeps bits 0, 1, 4 and 7. The second argument is false only when that
                // masked value is exactly 146, meaning bits 1, 4 and 7 are set and bit 0 is clear.
                // With dirty = 18 the masked value is 18, so the argument is true.
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    val company = items[index] as MetaCompany
                    // This d0 call with its own constant is matched by the p(false) at the end of
                    // the branch. Every branch keeps that pairing around its content, and any new
                    // exit between the two calls has to keep it too.
                    composer.d0(-1450504169)
                    // extra is treated as a map keyed by tmdbId. A company with no entry gets null
                    // and so gets no focus requester. An extra that is not a Map throws here.
                    val focusRequester = (extra as Map<*, *>)[company.tmdbId] as u1.x?
                    val invalid = composer.f(onCompanyClick) or composer.f(company)
                    var onClick = composer.R()
                    // The cached lambda is reused unless one of the inputs was flagged or R handed
                    // back the sentinel. In that case a new ItemClickAction capturing the current
                    // callback and company replaces it.
                    if (invalid || onClick === empty) {
                        onClick = ItemClickAction(onCompanyClick, company, 0)
                        composer.o0(onClick)
                    }
                    companyCard(company, focusRequester, onClick as () -> Unit, composer, 0)
                    composer.p(false)
                } else {
                    composer.X()
                }
            }
            1 -> {
                val scope = scopeArg as c0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                // In this branch extra holds the KidsState that the click action captures, and
                // state holds the observable UI state.
                val kidsState = extra as KidsState
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (!composer.f(scope)) 2 else 4)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    val group = items[index] as KidsGroupRailUi
                    composer.d0(-2064050986)
                    // state must be a b1.d1_2 whose value is a KidsUiState. The chip is drawn
                    // selected only when that state's selectedGroup equals this group's groupId.
                    val selected = ((state as b1.d1_2<Any?>).value as KidsUiState).selectedGroup == group.groupId
                    val colors = kidsRowColors(composer)
                    val spacing = kidsRowSpacing(composer)
                    val shape = p5.m0_2.c(h0.f_2.a(10f), 1022)
                    // The kids state is checked with h and the group with f. Both results feed the
                    // one invalid flag that guards rebuilding KidsActions.
                    val invalid = composer.h(kidsState) or composer.f(group)
                    var onClick = composer.R()
                    if (invalid || onClick === empty) {
                        onClick = KidsActions(kidsState, group, 0)
                        composer.o0(onClick)
                    }
                    // The chip's label content is passed as a lambda built by j1.f_2.d around the
                    // group. Its click is the cached KidsActions instance.
                    p5.x.a(
                        selected,
                        onClick as () -> Unit,
                        null,
                        shape,
                        colors,
                        spacing,
                        j1.f_2.d(510801027, y0.f_2(2, group), composer),
                        composer,
                        0,
                        6780
                    )
                    composer.p(false)
                } else {
                    composer.X()
                }
            }
            2 -> {
                // This branch receives a scope of type d0.l_2 instead of c0.c_2, so it serves a
                // different container type than the other branches.
                val scope = scopeArg as d0.l_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                val onPreviewClick = state
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (!composer.f(scope)) 2 else 4)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    // The operands are swapped compared with the other branches, but the outcome
                    // is the same: 32 when d(index) is true and 16 otherwise.
                    dirty = dirty or (if (!composer.d(index)) 16 else 32)
                }
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    val preview = items[index] as MetaPreview
                    composer.d0(1932106633)
                    // Only the first six entries get the focus requester.
                    val focusRequester = if (index < 6) extra as u1.x? else null
                    // Because of the index test above, extra is only cast for indices 0 to 5, and
                    // later cells never touch it.
                    val invalid = composer.f(onPreviewClick) or composer.f(preview)
                    var onClick = composer.R()
                    if (invalid || onClick === empty) {
                        // Same rebuild rule as the company branch, with the preview as the
                        // captured item and a different integer tag passed to ItemClickAction.
                        onClick = ItemClickAction(onPreviewClick, preview, 8)
                        composer.o0(onClick)
                    }
                    posterEntry(
                        preview,
                        onClick as () -> Unit,
                        null,
                        null,
                        true,
                        false,
                        false,
                        null,
                        focusRequester,
                        null,
                        null,
                        composer,
                        24576,
                        1772
                    )
                    composer.p(false)
                } else {
                    composer.X()
                }
            }
            3 -> {
                val scope = scopeArg as c0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                // In this branch extra holds the news view model that the click action captures,
                // and state holds the modifier input for the first row.
                val viewModel = extra as NewsViewModel
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (!composer.f(scope)) 2 else 4)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as NewsItemUi
                    composer.d0(1270401282)
                    // The view model is checked with h and the item with f. A change in either one
                    // yields a new ItemClickAction bound to this item.
                    val invalid = composer.h(viewModel) or composer.f(item)
                    var onClick = composer.R()
                    if (invalid || onClick === empty) {
                        onClick = ItemClickAction(viewModel, item, 10)
                        composer.o0(onClick)
                    }
                    // Only the first row (index 0) casts state to u1.x and combines it with
                    // baseModifier through u1.d_2.k. Every other row gets baseModifier unchanged,
                    // so state is read for one row only.
                    newsItemEntry(
                        item,
                        onClick as () -> Unit,
                        if (index == 0) u1.d_2.k(baseModifier, state as u1.x) else baseModifier,
                        composer,
                        0
                    )
                    composer.p(false)
                } else {
                    composer.X()
                }
            }
            4 -> {
                val scope = scopeArg as c0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                val onListClick = state
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (!composer.f(scope)) 2 else 4)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    val userList = items[index] as UserChannelListUi
                    composer.d0(461069876)
                    val name = userList.name
                    // extra holds the currently selected list id and may be null.
                    val selectedId = extra as Long?
                    val listId = userList.id
                    // A null id leaves every row unselected. For example, with extra = 5L only the
                    // row whose listId is 5 is drawn as selected.
                    val selected = selectedId != null && selectedId == listId
                    val invalid = composer.f(onListClick) or composer.f(userList)
                    var onClick = composer.R()
                    if (invalid || onClick === empty) {
                        onClick = ItemClickAction(onListClick, userList, 13)
                        composer.o0(onClick)
                    }
                    userListEntry(name, selected, onClick as () -> Unit, composer, 0)
                    composer.p(false)
                } else {
                    composer.X()
                }
            }
            5 -> {
                val scope = scopeArg as c0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                val selectionState = extra as b1.d1_2<Any?>
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (!composer.f(scope)) 2 else 4)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    // Each item is a Pair of label and language, unpacked into those two names in
                    // that order.
                    val (label, language) = items[index] as Pair<String, String>
                    composer.d0(815828926)
                    // There is no invalid check here, so the boolean state from b1.v_2.B(false) is
                    // built only on the first pass. After that the same expanded holder comes back
                    // from R.
                    var rememberedState = composer.R()
                    if (rememberedState === empty) {
                        rememberedState = b1.v_2.B(false)
                        composer.o0(rememberedState)
                    }
                    val expanded = rememberedState as b1.d1_2<Any?>
                    var onFocusChanged = composer.R()
                    if (onFocusChanged === empty) {
                        // This ToggleLambda is also built once and bound to that single expanded
                        // holder. Both values therefore stay tied to this item's slot across
                        // passes.
                        onFocusChanged = ToggleLambda(6, expanded)
                        composer.o0(onFocusChanged)
                    }
                    // The toggle lambda is attached to baseModifier here, so it reaches the button
                    // only through this modifier.
                    val modifier = u1.d_2.v(baseModifier, onFocusChanged as (Any?) -> Unit)
                    val colors = p5.p_2.b(containerColor(composer), contentColor(composer), composer, 0, 58)
                    val cornerRadius = 20f
                    // The border is built from focusBorderColor at width 2f, using the same 20f
                    // corner radius as the shape below.
                    val border = p5.p_2.a(
                        null,
                        p5.c_2(u.m_2.a(focusBorderColor(composer), 2f), h0.f_2.a(cornerRadius)),
                        composer,
                        5
                    )
                    val shape = p5.p_2.e(h0.f_2.a(cornerRadius), 6)
                    val scale = p5.p_2.d(1.02f, 5)
                    // The click action depends on selectionState and language only. state is
                    // captured when the action is built, but a change in state alone does not
                    // rebuild it.
                    val invalid = composer.f(selectionState) or composer.f(language)
                    var onClick = composer.R()
                    if (invalid || onClick === empty) {
                        onClick = StateActions(language, selectionState, state as b1.d1_2<Any?>, 7)
                        composer.o0(onClick)
                    }
                    // The button content gets both the label and the expanded holder, so what it
                    // shows can follow the state that the toggle lambda changes.
                    p5.o1_2.c(
                        onClick as () -> Unit,
                        modifier,
                        shape,
                        colors,
                        scale,
                        border,
                        null,
                        j1.f_2.d(2082172133, LabelButtonContent(label, expanded), composer),
                        composer,
                        805306368,
                        388
                    )
                    composer.p(false)
                } else {
                    composer.X()
                }
            }
            6 -> {
                val scope = scopeArg as c0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                val onSelect = state
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (!composer.f(scope)) 2 else 4)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    // Each item is a Triple of theme, name and description, unpacked in that
                    // order.
                    val (theme, name, description) = items[index] as Triple<AppTheme, String, String>
                    composer.d0(-605888176)
                    // extra must be the current AppTheme. A row is selected when its theme equals
                    // it.
                    val selected = theme == extra as AppTheme
                    // The theme is checked through d on its ordinal rather than through f on the
                    // enum value.
                    val invalid = composer.f(onSelect) or composer.d(theme.ordinal)
                    var onClick = composer.R()
                    if (invalid || onClick === empty) {
                        onClick = ItemClickAction(onSelect, theme, 22)
                        composer.o0(onClick)
                    }
                    val onThemeClick = onClick as () -> Unit
                    var onFocus = composer.R()
                    if (onFocus === empty) {
                        // The focus callback depends on nothing, so NoOpAction.INSTANCE is stored on
                        // the first pass and returned by R from then on.
                        onFocus = NoOpAction.INSTANCE
                        composer.o0(onFocus)
                    }
                    SettingAction(name, description, selected, onThemeClick, onFocus as () -> Unit, false, composer, 24576, 32)
                    composer.p(false)
                } else {
                    composer.X()
                }
            }
            7 -> {
                val scope = scopeArg as c0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                val onSelect = state
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (!composer.f(scope)) 2 else 4)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    val server = items[index] as VpnServer
                    composer.d0(1733120200)
                    // extra holds the selected server id as a nullable String. The row is selected
                    // when server.id equals it.
                    val selected = server.configId == (extra as String?)
                    val invalid = composer.f(onSelect) or composer.f(server)
                    var onClick = composer.R()
                    if (invalid || onClick === empty) {
                        // A new click action capturing this server is built only when onSelect or
                        // the server is flagged, or when R returns the sentinel.
                        onClick = ItemClickAction(onSelect, server, 26)
                        composer.o0(onClick)
                    }
                    vpnServerCard(server, selected, onClick as () -> Unit, composer, 0)
                    composer.p(false)
                } else {
                    composer.X()
                }
            }
            8 -> {
                val scope = scopeArg as c0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                val onToggle = state
                var dirty: Int
                if ((changed and 6) == 0) {
                    // The operands are reordered compared with the other branches, but the bits
                    // are the same: 4 when f(scope) is true, 2 otherwise.
                    dirty = (if (composer.f(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (!composer.d(index)) 16 else 32)
                }
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    val catalog = items[index] as AvailableCatalog
                    composer.d0(1313057655)
                    val linkedSources = extra as List<CollectionCatalogSource>
                    // A catalog counts as linked only if one source matches it on all three
                    // fields: addonId, type and catalogId. A source that differs in any one field
                    // does not count, and an empty source list gives false.
                    val isLinked = linkedSources.any { source ->
                        source.addonId == catalog.addonId &&
                            source.type == catalog.type &&
                            source.catalogId == catalog.catalogId
                    }
                    // The button's modifier is baseModifier passed through a0.b2_2.e with 1.0f.
                    val modifier = a0.b2_2.e(baseModifier, 1.0f)
                    val buttonContainer: Long
                    // A linked catalog gets accentColor at 0.15f as its container colour. An
                    // unlinked one takes its colour from r3.a_2.e, which is given the composer and
                    // its own group key.
                    if (isLinked) {
                        composer.d0(1704935149)
                        buttonContainer = w1.v_2.c(accentColor(composer), 0.15f)
                        composer.p(false)
                    } else {
                        buttonContainer = r3.a_2.e(composer, 1704936360, composer, false)
                    }
                    val colors = p5.p_2.b(buttonContainer, contentColor(composer), composer, 0, 58)
                    val linkedBorder: p5.c_2
                    // A linked catalog gets a 1f border in accentColor at 0.5f with a 12f corner.
                    // An unlinked one uses p5.c_2.d.
                    if (isLinked) {
                        composer.d0(1704943325)
                        linkedBorder = p5.c_2(u.m_2.a(w1.v_2.c(accentColor(composer), 0.5f), 1f), h0.f_2.a(12f))
                        composer.p(false)
                    } else {
                        // The unlinked path calls d0 and p with nothing between them, so both
                        // paths issue one d0/p pair with distinct keys.
                        composer.d0(1704949790)
                        composer.p(false)
                        linkedBorder = p5.c_2.d
                    }
                    val borderWidth = 2f
                    val cornerRadius = 12f
                    // linkedBorder is paired with a 2f focus border in focusBorderColor on the
                    // same 12f radius. Linked catalogs therefore show one border when idle and
                    // another when focused.
                    val border = p5.p_2.a(
                        linkedBorder,
                        p5.c_2(u.m_2.a(focusBorderColor(composer), borderWidth), h0.f_2.a(cornerRadius)),
                        composer,
                        4
                    )
                    val shape = p5.p_2.e(h0.f_2.a(cornerRadius), 6)
                    val scale = p5.p_2.d(1.01f, 5)
                    val invalid = composer.f(onToggle) or composer.f(catalog)
                    var onClick = composer.R()
                    if (invalid || onClick === empty) {
                        // The toggle action captures the catalog. isLinked is computed fresh on
                        // every pass from extra, so it is not part of the cached lambda.
                        onClick = ItemClickAction(onToggle, catalog, 28)
                        composer.o0(onClick)
                    }
                    p5.o1_2.c(
                        onClick as () -> Unit,
                        modifier,
                        shape,
                        colors,
                        scale,
                        border,
                        null,
                        j1.f_2.d(-324507708, CatalogLinkContent(isLinked, catalog, 2), composer),
                        composer,
                        805306416,
                        388
                    )
                    composer.p(false)
                } else {
                    composer.X()
                }
            }
            else -> {
                val scope = scopeArg as c0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                // In this branch extra holds the CollectionViewModel that every folder action
                // captures, and state holds the collection UI state.
                val viewModel = extra as CollectionViewModel
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (!composer.f(scope)) 2 else 4)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    val folder = items[index] as CollectionFolder
                    composer.d0(-813999511)
                    val spacing = 8f
                    // This pads the row by 8f on the start, end and bottom and by 0f on top.
                    val modifier = a0.c_2.B(baseModifier, spacing, 0.0f, spacing, spacing, 2)
                    val measurePolicy = a0.q_2.d(p1.c_2.f, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(composer, modifier)
                    val nodeFactory = p2.g_2.b
                    // Emits the box layout node that wraps the folder row.
                    composer.h0()
                    // S selects between the two paths: k with the node factory when S is true, r0
                    // when it is false. Either way, the H, y and D calls below follow.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    // These five calls pass the measure policy, the local map, the key hash and
                    // the materialized modifier, each paired with its own p2.g_2 member.
                    b1.v_2.H(composer, measurePolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, compositeKeyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materialized, p2.g_2.d)
                    val isFirst = index == 0
                    // isLast compares index with the size of the folders list held in state, not
                    // with items.size. With a single folder, index 0 is both first and last.
                    val isLast = index == ((state as b1.d1_2<Any?>).value as CollectionUiState).folders.size - 1
                    // Edit and delete each have their own cached slot and rebuild rule.
                    // FolderActions is given tag 0 for edit and 1 for delete.
                    val editInvalid = composer.h(viewModel) or composer.f(folder)
                    var onEdit = composer.R()
                    if (editInvalid || onEdit === empty) {
                        onEdit = FolderActions(0, folder, viewModel)
                        composer.o0(onEdit)
                    }
                    val onEditClick = onEdit as () -> Unit
                    val deleteInvalid = composer.h(viewModel) or composer.f(folder)
                    var onDelete = composer.R()
                    if (deleteInvalid || onDelete === empty) {
                        onDelete = FolderActions(1, folder, viewModel)
                        composer.o0(onDelete)
                    }
                    val onDeleteClick = onDelete as () -> Unit
                    val moveUpInstanceChanged = composer.h(viewModel)
                    // Example: with dirty bit 16 set, 16 xor 48 = 32, which is not greater than
                    // 32, and dirty and 0x30 is 16, so only h(viewModel) can force a rebuild. With
                    // bit 32 set, dirty and 0x30 == 32 forces a rebuild. With neither bit set, 0
                    // xor 48 = 48, so d(index) decides.
                    val moveFlags = (dirty and 0x70) xor 0x30
                    val moveUpInvalid = moveUpInstanceChanged or
                        ((moveFlags > 32 && composer.d(index)) || (dirty and 0x30) == 32)
                    var onMoveUp = composer.R()
                    if (moveUpInvalid || onMoveUp === empty) {
                        // The move actions capture index itself, which is why, unlike the edit and
                        // delete actions, their rebuild test depends on the index bits.
                        onMoveUp = FolderMoveActions(viewModel, index, 0)
                        composer.o0(onMoveUp)
                    }
                    val onMoveUpClick = onMoveUp as () -> Unit
                    val moveDownInstanceChanged = composer.h(viewModel)
                    // The move-down test repeats the move-up test with the operands swapped.
                    // Because it uses `or`, h(viewModel) is always called a second time, once per
                    // cached slot.
                    val moveDownInvalid =
                        ((moveFlags > 32 && composer.d(index)) || (dirty and 0x30) == 32) or moveDownInstanceChanged
                    var onMoveDown = composer.R()
                    if (moveDownInvalid || onMoveDown === empty) {
                        onMoveDown = FolderMoveActions(viewModel, index, 1)
                        composer.o0(onMoveDown)
                    }
                    // FolderMoveRow gets isFirst and isLast together with the four cached
                    // callbacks, in the order edit, delete, move up, move down.
                    FolderMoveRow(
                        folder,
                        isFirst,
                        isLast,
                        onEditClick,
                        onDeleteClick,
                        onMoveUpClick,
                        onMoveDown as () -> Unit,
                        composer,
                        0
                    )
                    // p(true) comes first, after the content that follows the h0 call, and
                    // p(false) comes second, matching the d0 call at the start of the branch.
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.X()
                }
            }
        }
    }
}
