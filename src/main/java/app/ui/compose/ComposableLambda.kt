/*
 * Implements one four-argument function object whose integer kind selects among seven bodies: kind
 * 0 picks an entry to hand to r8.b_2.b, and every other kind renders one row or card of an indexed
 * list held in the first field. The list kinds take an item scope, an index, a composer and a
 * changed-flags integer, fold checks on the scope and index into a dirty value, and then either
 * build the row or call composer.X(). Each row callback is read back with composer.R() and is only
 * rebuilt and passed to composer.o0 when a captured value reports a change or when the read
 * returns the shared empty marker. The five captured fields mean different things per kind, so the
 * constructor and argument order used must match the kind.
 */
package app.ui.compose

import app.lambda.b2_2
import actions.ActionLambda
import actions.PreviewClickLambda
import app.slots.d1_2
import app.slots.f3_2
import cards.OptionCardContent
import colors.SurfaceColors
import com.alsario.tvv3.domain.model.MetaPreview
import entries.EntryLambda
import app.coroutines.z_2
import items.ItemEntry
import items.ItemRows
import items.ItemSelectLambda
import items.ItemsViewModel
import lists.IndexLambda
import lists.ListEntry
import lists.ListRows
import lists.ListSummary
import lists.ListsUiState
import lists.ListsViewModel
import options.OptionItem
import ui.style.o1_2
import posters.IndexedItemLambda
import posters.PosterCards
import posters.PosterStyle
import rows.FirstRowLambda
import app.coil.fetch.z0_2
import selection.SelectLambda
import theme.AppColors

/** Several content and list-item lambdas in one class; [kind] picks the body that runs. */
class ComposableLambda : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Selects the branch of invoke: 0 through 5 have their own bodies, and any other value,
     * negative ones included, runs the final poster-row branch.
     */
    @JvmField val kind: Int
    /**
     * For every kind except 0 this is the list that the index argument is looked up in, so an
     * index outside it throws; in kind 0 it is the state whose h.value is compared against second.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        // The primary constructor stores each argument in the field of the same name, unlike the
        // secondary constructors below, which take the same fields in a different order.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * The arguments are a scope, a value that is an entry in kind 0 and an item index elsewhere,
     * the composer, and an integer of changed flags; every branch casts them to the types its kind
     * expects and returns Unit.
     */
    override fun invoke(scopeArg: Any?, valueArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val kind = this.kind
        // Starts from p1.o_2.a; kind 4 widens it to full width, and only the final branch replaces
        // it, for index 0, before passing it to the poster card.
        var modifier: p1.r_2 = p1.o_2.a
        // Compared by identity with each composer.R() result, so a slot holding exactly this
        // object is treated as having no callback and gets one built.
        val empty: b1.h_2 = b1.o_2.a
        val first = this.first
        val second = this.second
        val fifth = this.fifth
        val third = this.third
        val fourth = this.fourth
        return when (kind) {
            // Chooses which entry, if any, is passed on to r8.b_2.b inside a ContentLambda that
            // also holds the animated scope.
            0 -> {
                val animatedScope = scopeArg as r.k_2
                var entry = valueArg as d5.j?
                val composer = composerArg as b1.u_2
                (changedArg as Number).toInt()
                // True when the value in first equals second, in which case the incoming entry is
                // kept as it is without searching.
                val isTargetEntry = (first as z0_2<*>).h.value == (second as d5.j?)
                // The search runs only when fourth's Boolean value is false and the entry is not
                // the target; otherwise the incoming entry passes through unchanged.
                if (!((fourth as d1_2<*>).value as Boolean) && !isTargetEntry) {
                    // Use the last entry in the list that equals the shown one, or none.
                    val entries = (fifth as f3_2<*>).value as List<*>
                    // Starting the iterator at size and walking backwards makes the first match
                    // found the last equal element; for a list [a, b, a] and entry a, the match is
                    // the element at index 2.
                    val iterator = entries.listIterator(entries.size)
                    var match: Any? = null
                    while (iterator.hasPrevious()) {
                        val candidate = iterator.previous()
                        // Equality decides the match, so an entry that is equal to, but not the
                        // same object as, a list element is replaced by that element.
                        if (entry == candidate as d5.j?) {
                            match = candidate
                            break
                        }
                    }
                    // If no element matched, the entry becomes null and the branch below renders
                    // nothing for it.
                    entry = match as d5.j?
                }
                // The two paths call composer.d0 with different keys, so the null and non-null
                // cases never share the same group key.
                if (entry == null) {
                    composer.d0(105930796)
                } else {
                    composer.d0(-1520603531)
                    r8.b_2.b(
                        entry,
                        third as m1.b_2,
                        j1.f_2.d(-1263531443, ContentLambda(entry, animatedScope), composer),
                        composer,
                        384,
                    )
                }
                // Runs on both paths, after either d0 call, so every d0 here is paired with
                // exactly one p(false).
                composer.p(false)
                Unit
            }
            // Renders one saved-list row with its name and item count, a move callback and a
            // select callback.
            1 -> {
                // Starts true and is cleared below unless the active list id stored in third
                // equals this row's id.
                var isActive = true
                val activeListId = third as d1_2<*>
                val itemScope = scopeArg as c0.c_2
                val index = (valueArg as Number).toInt()
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                val viewModel = second as ListsViewModel
                val uiState = fourth as d1_2<*>
                var dirty: Int
                // When the scope bits of changed (mask 6) are both zero, the scope check fills
                // them: 4 if composer.f reports a change, otherwise 2; with changed = 0 and a
                // change this gives dirty = 4.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.f(itemScope)) 4 else 2)
                } else {
                    dirty = changed
                }
                // The index bits (mask 0x30) are filled the same way, 32 or 16; continuing the
                // example with no index change gives dirty = 4 or 16 = 20.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // For dirty = 20, dirty and 0x93 is 16, which is not 146, so the second argument
                // is true; 146 needs bits 2, 16 and 128 all set and bit 1 clear.
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = (first as List<*>)[index]
                    // Masking with 0x7e keeps the scope and index bits so they can be shifted into
                    // the flags passed to the row.
                    val dirtyIndex = dirty and 0x7e
                    val summary = item as ListSummary
                    composer.d0(1254624451)
                    val name = summary.name
                    val id = summary.id
                    // The count is shown as a plain decimal string, so 0 becomes "0" with no
                    // pluralised wording.
                    val countText = summary.itemCount.toString()
                    val selectedId = (uiState.value as ListsUiState).selectedListId
                    // A null selected id never matches, so no row is selected until the state
                    // holds an id.
                    val isSelected = selectedId != null && selectedId == id
                    val value = activeListId.value as Long?
                    if (value == null || value != id) {
                        isActive = false
                    }
                    // Computed from the current lists in the state, not from the first field, so
                    // the two lists can differ if the state changes first.
                    val lastIndex = w.q_2.r((uiState.value as ListsUiState).lists)
                    val viewModelChanged = composer.h(viewModel)
                    var moveCallback = composer.R()
                    // The bound reference viewModel::moveList is only rebuilt when composer.h
                    // reports the view model changed or the slot still holds the empty marker.
                    if (viewModelChanged || moveCallback === empty) {
                        moveCallback = viewModel::moveList
                        composer.o0(moveCallback)
                    }
                    val onMove = moveCallback as (Int, Int) -> Unit
                    // Any change in the summary, the state holder or the view model rebuilds the
                    // select callback, since it captures all of them together with third and
                    // fifth.
                    val selectChanged = composer.f(summary) or composer.f(uiState) or composer.h(viewModel)
                    var selectCallback = composer.R()
                    if (selectChanged || selectCallback === empty) {
                        val callback = SelectLambda(summary, viewModel, activeListId, uiState, fifth as d1_2<*>)
                        composer.o0(callback)
                        selectCallback = callback
                    }
                    // The flags move the index bits left by nine, so dirty bits 0x70 land in
                    // 0xe000; for dirtyIndex 0x30 the result is 0x6000.
                    ListRows.reorderableRow(
                        name,
                        countText,
                        isSelected,
                        isActive,
                        index,
                        lastIndex,
                        onMove,
                        selectCallback as () -> Unit,
                        null,
                        composer,
                        (dirtyIndex shl 9) and 0xe000,
                        256,
                    )
                    // Pairs with the d0 call at the start of this branch.
                    composer.p(false)
                } else {
                    // Reached only when composer.U returns false for the dirty value.
                    composer.X()
                }
                Unit
            }
            // Renders one entry row inside a list, with a numbered title, a move callback, a
            // select callback and an action callback.
            2 -> {
                val itemScope = scopeArg as c0.c_2
                val index = (valueArg as Number).toInt()
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                val selectedEntryId = fourth as d1_2<*>
                // May be null; it is passed to composer.f and captured by the move and action
                // callbacks as it is.
                val listId = third as Long?
                val viewModel = second as ListsViewModel
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.f(itemScope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = (first as List<*>)[index]
                    val dirtyIndex = dirty and 0x7e
                    val entry = item as ListEntry
                    composer.d0(1356782841)
                    // Numbers from one rather than zero: index 0 with title "Intro" gives "1.
                    // Intro".
                    val title = "${index + 1}. ${entry.title}"
                    val value = selectedEntryId.value as Long?
                    val id = entry.id
                    // Selection comes from the selected entry id in fourth, and a null id selects
                    // nothing.
                    val isSelected = value != null && value == id
                    // Computed from the entries of the state in fifth, not from the first field.
                    val lastIndex = w.q_2.r(((fifth as d1_2<*>).value as ListsUiState).entries)
                    val moveChanged = composer.h(viewModel) or composer.f(listId)
                    var moveCallback = composer.R()
                    if (moveChanged || moveCallback === empty) {
                        // ContentLambda is built with kind argument 3 and captures the view model
                        // and list id, so a change in either rebuilds it.
                        moveCallback = ContentLambda(viewModel, listId, 3)
                        composer.o0(moveCallback)
                    }
                    val onMove = moveCallback as (Int, Int) -> Unit
                    val entryChanged = composer.f(entry)
                    var selectCallback = composer.R()
                    if (entryChanged || selectCallback === empty) {
                        // Captures only the entry and the selected-id state, so only a change in
                        // the entry rebuilds it.
                        selectCallback = ActionLambda(entry, selectedEntryId, 14)
                        composer.o0(selectCallback)
                    }
                    val onSelect = selectCallback as () -> Unit
                    val actionChanged = composer.f(entry) or composer.h(viewModel) or composer.f(listId)
                    var actionCallback = composer.R()
                    if (actionChanged || actionCallback === empty) {
                        // Captures the entry, view model, list id and selected-id state, and is
                        // rebuilt when the entry, view model or list id reports a change.
                        actionCallback = EntryLambda(entry, viewModel, listId, selectedEntryId, 1)
                        composer.o0(actionCallback)
                    }
                    // The count is null and the third argument false, and the selection result
                    // goes in the position where kind 1 passes isActive.
                    ListRows.reorderableRow(
                        title,
                        null,
                        false,
                        isSelected,
                        index,
                        lastIndex,
                        onMove,
                        onSelect,
                        actionCallback as () -> Unit,
                        composer,
                        ((dirtyIndex shl 9) and 0xe000) or 0x1b0,
                        0,
                    )
                    // Pairs with the d0 call at the start of this branch.
                    composer.p(false)
                } else {
                    composer.X()
                }
                Unit
            }
            // Renders a poster card for a preview, giving each preview id its own focus requester
            // taken from the map in second.
            3 -> {
                val itemScope = scopeArg as c0.c_2
                val index = (valueArg as Number).toInt()
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                val onIndexAction = fifth as (Any?) -> Any?
                val onPreviewClick = third as (Any?) -> Any?
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.f(itemScope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    // A list element that is not a MetaPreview fails this cast.
                    val preview = (first as List<*>)[index] as MetaPreview
                    composer.d0(1674909166)
                    val focusRequesters = second as MutableMap<Any?, Any?>
                    val id = preview.id
                    // The map is keyed by preview id, so two previews with the same id share one
                    // requester, and entries are never removed here.
                    var requester = focusRequesters[id]
                    if (requester == null) {
                        // Created and stored on the first lookup that finds no entry, so later
                        // invocations for the same id reuse it.
                        requester = u1.x()
                        focusRequesters[id] = requester
                    }
                    val focusRequester = requester as u1.x
                    val clickChanged = composer.f(onPreviewClick) or composer.f(preview)
                    var clickCallback = composer.R()
                    if (clickChanged || clickCallback === empty) {
                        // Built with kind argument 3 and rebuilt when the click function or the
                        // preview reports a change.
                        clickCallback = PreviewClickLambda(onPreviewClick, preview, 3)
                        composer.o0(clickCallback)
                    }
                    val onClick = clickCallback as () -> Unit
                    val style = fourth as PosterStyle
                    // The index part is true when the index bits are 32, or when they are neither
                    // 16 nor 32 and composer.d(index) reports a change; for bits 16, 16 xor 48 =
                    // 32 is not above 32, so it is false.
                    val indexChanged = composer.f(onIndexAction) or
                        ((((dirty and 0x70) xor 0x30) > 32 && composer.d(index)) || (dirty and 0x30) == 32)
                    var indexCallback = composer.R()
                    if (indexChanged || indexCallback === empty) {
                        // Captures the index together with the function in fifth, so a change in
                        // either rebuilds it.
                        indexCallback = IndexLambda(onIndexAction, index, 3)
                        composer.o0(indexCallback)
                    }
                    // Passes null for the modifier and false for the three flags after the style,
                    // with the index callback as the last argument.
                    PosterCards.posterCard(
                        preview,
                        onClick,
                        null,
                        style,
                        false,
                        false,
                        false,
                        focusRequester,
                        null,
                        null,
                        indexCallback as () -> Unit,
                        composer,
                        24576,
                        868,
                    )
                    // Pairs with the d0 call at the start of this branch.
                    composer.p(false)
                } else {
                    composer.X()
                }
                Unit
            }
            // Renders one selectable option card whose colours depend on whether its key matches
            // the selected key.
            4 -> {
                val fifthState = fifth as d1_2<*>
                val thirdState = third as d1_2<*>
                val secondState = second as d1_2<*>
                val itemScope = scopeArg as c0.c_2
                val index = (valueArg as Number).toInt()
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                // The same object as fourth, typed as f3_2 so its value can be read for the
                // comparison below.
                val selectedKey: f3_2<*> = fourth as d1_2<*>
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.f(itemScope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    val option = (first as List<*>)[index] as OptionItem
                    composer.d0(2094442020)
                    // The key is compared with the current selected value, which may be null.
                    val isSelected = option.key == (selectedKey.value as String?)
                    // The select callback captures all four states and the option, so a change in
                    // any of them rebuilds it.
                    val selectChanged = composer.f(selectedKey) or composer.f(option) or composer.f(secondState) or
                        composer.f(thirdState) or composer.f(fifthState)
                    var selectCallback = composer.R()
                    if (selectChanged || selectCallback === empty) {
                        // Built from fourth directly, the same object as selectedKey.
                        selectCallback = SelectLambda(option, fourth as d1_2<*>, secondState, thirdState, fifthState)
                        composer.o0(selectCallback)
                    }
                    val onSelect = selectCallback as () -> Unit
                    // Applies b2_2.e with 1.0f to the unchanged starting modifier; this branch
                    // never reassigns modifier.
                    val fullWidth = b2_2.e(modifier, 1.0f)
                    val surfaceDefaults: h0.e_2 = p5.f_2.a
                    // The selected and unselected paths call different SurfaceColors functions
                    // with different integer keys.
                    val containerColor = if (isSelected) {
                        SurfaceColors.selectedContainer(composer, 2094931075, composer, false)
                    } else {
                        SurfaceColors.unselectedContainer(composer, 2095028260, composer, false)
                    }
                    // The focused colour is the same for selected and unselected cards; only the
                    // container colour changes with selection.
                    val focusedColor = AppColors.focusedBackground(composer)
                    val contentColor = AppColors.textPrimary
                    o1_2.a(
                        onSelect,
                        fullWidth,
                        false,
                        null,
                        p5.f_2.b(containerColor, contentColor, focusedColor, contentColor, 0L, 0L, composer, 240),
                        null,
                        null,
                        j1.f_2.d(-441122285, OptionCardContent(option, isSelected), composer),
                        composer,
                        48,
                        384,
                        3964,
                    )
                    // Pairs with the d0 call at the start of this branch.
                    composer.p(false)
                } else {
                    composer.X()
                }
                Unit
            }
            // Renders one item row with a select callback, an indexed callback that also captures
            // fifth, and an action callback.
            5 -> {
                // Stands for the constant true in the indexed-callback test below.
                val alwaysChanged = true
                val itemScope = scopeArg as c0.c_2
                val index = (valueArg as Number).toInt()
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                val listState = fourth as c0.x
                val coroutineScope = third as z_2
                val viewModel = second as ItemsViewModel
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.f(itemScope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = (first as List<*>)[index] as ItemEntry
                    composer.d0(2100570000)
                    // Covers the four captured values shared by the select and indexed callbacks;
                    // the view model and coroutine scope go through composer.h, the item and list
                    // state through composer.f.
                    val capturesChanged = composer.h(viewModel) or composer.f(item) or composer.h(coroutineScope) or
                        composer.f(listState)
                    // Same test as in kind 3: for index bits 32 the index part of selectChanged is
                    // true through the second clause; for bits 16 it is false.
                    val indexBits = (dirty and 0x70) xor 0x30
                    val selectChanged = ((indexBits > 32 && composer.d(index)) || (dirty and 0x30) == 32) or
                        capturesChanged
                    var selectCallback = composer.R()
                    if (selectChanged || selectCallback === empty) {
                        // Captures the index, so a row moved to a new index gets a new callback
                        // once the index check reports a change.
                        selectCallback = ItemSelectLambda(viewModel, item, third as z_2, fourth as c0.x, index)
                        composer.o0(selectCallback)
                    }
                    val onSelect = selectCallback as () -> Unit
                    val indexedChanged = composer.h(viewModel) or composer.f(item) or composer.h(coroutineScope) or
                        composer.f(listState) or
                        (if ((indexBits <= 32 || !composer.d(index)) && (dirty and 0x30) != 32) false else alwaysChanged) or
                        // The extra check on fifth is the only capture that the select callback
                        // does not have.
                        composer.f(fifth as f3_2<*>)
                    var indexedCallback = composer.R()
                    if (indexedChanged || indexedCallback === empty) {
                        indexedCallback = IndexedItemLambda(
                            viewModel,
                            item,
                            third as z_2,
                            fourth as c0.x,
                            index,
                            fifth as f3_2<*>,
                        )
                        composer.o0(indexedCallback)
                    }
                    val onIndexedAction = indexedCallback as () -> Unit
                    val actionChanged = composer.h(viewModel) or composer.f(item)
                    var actionCallback = composer.R()
                    if (actionChanged || actionCallback === empty) {
                        // Built with kind argument 27 and only rebuilt when the view model or item
                        // changes.
                        actionCallback = ActionLambda(viewModel, item, 27)
                        composer.o0(actionCallback)
                    }
                    // The three callbacks are passed in the order select, indexed, action.
                    ItemRows.itemRow(item, onSelect, onIndexedAction, actionCallback as () -> Unit, composer, 0)
                    // Pairs with the d0 call at the start of this branch.
                    composer.p(false)
                } else {
                    composer.X()
                }
                Unit
            }
            else -> {
                // Renders a poster card for each preview; only the card at index 0 gets an extra
                // modifier and the focus requester.
                val itemScope = scopeArg as c0.c_2
                val index = (valueArg as Number).toInt()
                val alwaysChanged = true
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                val firstItemState = fourth as d1_2<*>
                val onPreviewClick = second as (Any?) -> Any?
                val focusRequester = third as u1.x
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.f(itemScope)) 4 else 2)
                } else {
                    dirty = changed
                }
                // Combines the index check into one expression, giving the same 32-or-16 bits as
                // the other branches.
                val fullDirty = if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty
                if (composer.U(fullDirty and 1, (fullDirty and 0x93) != 146)) {
                    val preview = (first as List<*>)[index] as MetaPreview
                    composer.d0(-520936744)
                    val clickChanged = composer.f(onPreviewClick) or composer.f(preview)
                    var clickCallback = composer.R()
                    if (clickChanged || clickCallback === empty) {
                        // Built with kind argument 4, not the 3 used in kind 3.
                        clickCallback = PreviewClickLambda(onPreviewClick, preview, 4)
                        composer.o0(clickCallback)
                    }
                    val onClick = clickCallback as () -> Unit
                    // Only the first item gets the extra modifier and the focus requester.
                    if (index == 0) {
                        // Index 0 and the other indexes call d0 with different keys and each
                        // closes its own group with p(false), so the groups stay balanced on both
                        // paths.
                        composer.d0(-520811474)
                        val modifierChanged = composer.f(firstItemState) or
                            (if ((((fullDirty and 0xe) xor 6) <= 4 || !composer.f(itemScope)) && (fullDirty and 6) != 4) false else alwaysChanged) or
                            composer.f(focusRequester)
                        var modifierCallback = composer.R()
                        if (modifierChanged || modifierCallback === empty) {
                            // Captures the first-item state, the item scope and the focus
                            // requester, matching the three checks above.
                            modifierCallback = FirstRowLambda(firstItemState, itemScope, focusRequester)
                            composer.o0(modifierCallback)
                        }
                        // Reassigns the local modifier through n2.z_2.n; the variable is fresh
                        // each invoke, so other indexes still get the starting value.
                        modifier = n2.z_2.n(modifier, modifierCallback as (Any?) -> Any?)
                        composer.p(false)
                    } else {
                        composer.d0(-520485943)
                        composer.p(false)
                    }
                    // The fifth argument is true, where kind 3 passes false, and the focus
                    // requester is only passed for index 0.
                    PosterCards.posterCard(
                        preview,
                        onClick,
                        modifier,
                        fifth as PosterStyle,
                        true,
                        false,
                        false,
                        if (index == 0) focusRequester else null,
                        null,
                        null,
                        null,
                        composer,
                        24576,
                        1888,
                    )
                    // Pairs with the d0 call at the start of this branch.
                    composer.p(false)
                } else {
                    // Reached only when composer.U returns false for fullDirty.
                    composer.X()
                }
                Unit
            }
        }
    }

    /**
     * Always builds kind 4, taking the option list first and the selected-key state as fourth, in
     * parameter order items, fourth, second, third, fifth.
     */
    constructor(items: List<*>, fourth: d1_2<*>, second: d1_2<*>, third: d1_2<*>, fifth: d1_2<*>) {
        kind = 4
        first = items
        this.fourth = fourth
        this.second = second
        this.third = third
        this.fifth = fifth
    }

    /**
     * Takes fourth before third, unlike the primary constructor, so callers must follow this order
     * to avoid swapping the fields.
     */
    constructor(items: List<*>, second: Any?, fourth: d1_2<*>, third: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        first = items
        this.second = second
        this.fourth = fourth
        this.third = third
        this.fifth = fifth
    }
}
