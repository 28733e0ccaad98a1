/*
 * Bundles many unrelated callbacks into one Function1 class: each instance holds a kind and up to
 * three captured values, and invoke casts those values and its single argument to the types that
 * kind expects. Several kinds fill a list or grid scope with items built from a captured list or
 * state. Others react to focus, lifecycle, scroll or pointer input, build a text action menu,
 * replace a state value, or clip a label area while drawing. The captured values are read-only
 * after construction, so one instance can be invoked many times. A kind paired with values of the
 * wrong types fails with a ClassCastException at its first cast.
 */
package app.settings2

import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import app.account.UrlRewriter
import app.catalog3.CollectionFolderLookup
import app.catalog3.MetaPreviewDispatcher
import app.codec.CodecUtils
import app.catalog6.CollectionActionContent
import app.catalog6.CollectionManagementUiState
import app.catalog6.CollectionUiState
import collections.CollectionsController
import app.catalog6.CollectionsEditorContent
import app.catalog6.CollectionsEditorViewModel
import collections.ProfileCategories
import com.alsario.tvv3.data.local.LocalEntry
import com.alsario.tvv3.domain.model.FolderViewMode
import kotlin.text.Regex as Config
import app.detail.CleanupAction
import app.detail.ComposeItemContent
import app.detail.ItemRenderer
import keys.KeySelector
import app.kids.KidsContentLambda
import app.lists.UiLambda
import mappers.ItemMapperCallback
import observers.LifecycleStateObserver
import app.playback.ItemMapper
import app.player2.ComposableBlocks
import app.player2.ItemListAdapter
import app.player2.KeyMapper
import app.player2.SwitchLambda
import app.profile2.ComposableScreenLambda
import java.util.concurrent.CancellationException

/**
 * Holds only the selector and the three captured values; all behaviour lives in invoke, which
 * reads primary, secondary and tertiary with casts that differ per kind.
 */
class ScreenLambda private constructor(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
) : Function1<Any?, Any?> {
    /**
     * Takes kind last and only reorders the arguments for the private constructor.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) :
        this(kind, primary, secondary, tertiary)

    /**
     * Same as the previous constructor, but types tertiary as a Function1 so callers can pass a
     * lambda as the third value.
     */
    constructor(primary: Any?, tertiary: Function1<*, *>, secondary: Any?, kind: Int) :
        this(kind, primary, secondary, tertiary)

    /**
     * Always builds kind 11; the second argument is dropped and never stored, so only primary,
     * secondary and tertiary reach the scroll body.
     */
    constructor(primary: w.g_2, unused: w.q2_2, secondary: hh.d1_2, tertiary: w.c2_2) :
        this(11, primary, secondary, tertiary)

    // The body that runs is chosen by kind.
    override fun invoke(p: Any?): Any? = when (kind) {
        // Emits list.size items into the list scope; the key, type and content callbacks all
        // capture the same list instance, and the content also gets entry and onSelect.
        0 -> {
            val list = primary as List<*>
            val entry = secondary as LocalEntry
            val onSelect = tertiary as (Any?) -> Any?
            val listScope = p as c0.h_2
            val itemMapper = ItemMapper(10)
            val size = list.size
            val keyMapper = KeyMapper(itemMapper, list, 24)
            val adapter = ItemListAdapter(20, list)
            val itemContent = ComposeItemContent(list, entry, onSelect, 6)
            listScope.r(size, keyMapper, adapter, j1.e_2(802480018, itemContent, true))
            Unit
        }
        1 -> {
            val targets = primary as Map<*, *>
            val suppressed = secondary as b1.d1_2<Any?>
            val currentTarget: b1.f3_2<Any?> = tertiary as b1.d1_2<Any?>
            val focusState = p as u1.f0_2
            // Acts only when focusState.a() is true and the suppression check passes. The target
            // is read from currentTarget at call time, and a target with no entry in the map does
            // nothing. runCatching discards any exception from requester.a(), so a failing request
            // never escapes this callback.
            if ((focusState as u1.g0_2).a() && !FocusRedirects.isSuppressed(suppressed)) {
                val requester = targets[currentTarget.value as FocusTarget] as u1.x?
                if (requester != null) {
                    runCatching { requester.a() }
                }
            }
            Unit
        }
        // Reads the theme list from uiState once per call, so the item count and every callback
        // see the same list; focusRequester and uiState are passed to each item's content.
        2 -> {
            val uiState: b1.f3_2<Any?> = primary as b1.d1_2<Any?>
            val viewModel = secondary as SettingsViewModel2
            val focusRequester = tertiary as u1.x
            val gridScope = p as d0.j
            val themes = (uiState.value as ThemeSettingsUiState).availableThemes
            val keySelector = KeySelector(28)
            val size = themes.size
            val keyMapper = KeyMapper(keySelector, themes, 26)
            val adapter = ItemListAdapter(22, themes)
            val itemContent = KidsContentLambda(themes, viewModel, focusRequester.requester, uiState, 7)
            gridScope.r(size, keyMapper, adapter, j1.e_2(-1942245546, itemContent, true))
            Unit
        }
        3 -> {
            val lifecycleOwner = primary as LifecycleOwner
            val firstState = secondary as b1.d1_2<Any?>
            val secondState = tertiary as b1.d1_2<Any?>
            val observer = LifecycleStateObserver(firstState, secondState, 1)
            lifecycleOwner.lifecycle.addObserver(observer)
            // The observer is registered before returning, and the CleanupAction built from the
            // same owner and observer is the value this invoke returns.
            CleanupAction(lifecycleOwner, observer, 15)
        }
        4 -> {
            val config = primary as Config
            val urlRewriter = secondary as UrlRewriter
            val label = tertiary as String
            val url = p as String
            // Whatever config.replace returns is the result of invoke; urlRewriter and label are
            // bundled into the callback handed to it.
            config.replace(url, SwitchLambda(urlRewriter, label, 18) as (MatchResult) -> CharSequence)
        }
        5 -> {
            val list = primary as List<*>
            val selected = secondary as String
            val onSelect = tertiary as (Any?) -> Any?
            val listScope = p as c0.h_2
            val dispatcher = MetaPreviewDispatcher(11)
            // Unlike kind 0, the item keys come from a callback built with the dispatcher and the
            // list, and a selected string rather than an entry is forwarded to every item's
            // content.
            listScope.r(list.size, ItemMapperCallback(dispatcher, list, 10), CollectionFolderLookup(3, list), j1.e_2(802480018, ComposeItemContent(list, selected, onSelect, 7), true))
            Unit
        }
        6 -> {
            val first = primary as b1.f3_2<Any?>
            val second = secondary as b1.f3_2<Any?>
            val third = tertiary as b1.f3_2<Any?>
            val density = p as m3.c_2
            // The first value goes into the high 32 bits, the second into the low 32 bits.
            val packed = (density.o0((first.value as m3.f_2).f + (second.value as m3.f_2).f).toLong() shl 32) or
                (density.o0((third.value as m3.f_2).f).toLong() and 0xffffffffL)
            // Worked example: if density.o0 gives 3 for first plus second and 5 for third, packed
            // is 0x0000000300000005. Masking the low part with 0xffffffff keeps a negative low
            // value from sign-extending over the high 32 bits.
            m3.k_2(packed)
        }
        7 -> {
            val observer = primary as cg.a_2
            val adjustment = secondary as r8.h_2
            val consumed = tertiary as kotlin.jvm.internal.Ref.BooleanRef
            val change = p as j2.v_2
            val position = change.c
            val manager = observer.d as t0.r0_2
            // handled is an Int flag that becomes 1 only when manager.k() is true, the text length
            // is nonzero, and both the layout state and its d() are non-null; an empty text skips
            // everything.
            var handled = 0
            if (manager.k() && manager.n().a.g.length != 0) {
                val layoutState = manager.d
                if (layoutState != null && layoutState.d() != null) {
                    observer.g(manager.n(), position, false, adjustment)
                    handled = 1
                }
            }
            // Only a handled change calls change.a() and sets consumed, so the caller can tell
            // through the shared BooleanRef whether this callback took the event.
            if (handled != 0) {
                change.a()
                consumed.element = true
            }
            Unit
        }
        8 -> {
            val manager = primary as t0.r0_2
            val scope = secondary as hh.z_2
            val context = tertiary as Context
            val builder = p as k0.a_2
            // leading and items are the same builder.a, so the opening separator, the menu items
            // and the closing separator all go into one sequence in this order: cut, copy, paste,
            // select all, autofill.
            val leading = builder.a
            val items = builder.a
            val separator = l0.f_2.b
            leading.a(separator)
            val cutSelection = manager.n().b
            // Cut needs a selection for which a3.q0_2.c is false, manager.j() true, manager.f not
            // an f3.s_2 and manager.h set; copy below drops only the j() check.
            val canCut = if (!a3.q0_2.c(cutSelection) && manager.j() && manager.f !is f3.s_2 && manager.h != null) 1 else 0
            // The task and its click wrapper are built even when the item is not added; only the
            // add itself depends on canCut, and the same holds for every entry below.
            val cutTask = t0.l0_2(manager, null, 1)
            val cutAction = t0.u0(scope, cutTask)
            val resources: Resources = context.getResources()
            val cutClick = SwitchLambda(cutAction, null, 27)
            if (canCut != 0) {
                val string = resources.getString(android.R.string.cut)
                items.a(l0.d_2(l0.e_2.a, string, android.R.attr.actionModeCutDrawable, cutClick))
            }
            val copySelection = manager.n().b
            val canCopy = if (!a3.q0_2.c(copySelection) && manager.f !is f3.s_2 && manager.h != null) 1 else 0
            val copyTask = t0.l0_2(manager, null, 2)
            val copyAction = t0.u0(scope, copyTask)
            val copyResources: Resources = context.getResources()
            val copyClick = SwitchLambda(copyAction, null, 27)
            if (canCopy != 0) {
                val string = copyResources.getString(android.R.string.copy)
                items.a(l0.d_2(l0.e_2.b, string, android.R.attr.actionModeCopyDrawable, copyClick))
            }
            // Paste ignores the selection; it needs j(), a true value in x_2 and a non-null h.
            val canPaste = if (manager.j() && (manager.x_2.value as Boolean) && manager.h != null) 1 else 0
            val pasteTask = t0.l0_2(manager, null, 3)
            val pasteAction = t0.u0(scope, pasteTask)
            val pasteResources: Resources = context.getResources()
            val pasteClick = SwitchLambda(pasteAction, null, 27)
            if (canPaste != 0) {
                val string = pasteResources.getString(android.R.string.paste)
                items.a(l0.d_2(l0.e_2.c, string, android.R.attr.actionModePasteDrawable, pasteClick))
            }
            val fullSelection = manager.n().b
            // Select all is offered only when a3.q0_2.d of the selection differs from the text
            // length: on a 5-character text a result of 5 leaves it out, while 3 adds it.
            val canSelectAll = if (a3.q0_2.d(fullSelection) != manager.n().a.g.length) 1 else 0
            val selectAllFollowUp = t0.w0(manager, 0)
            val selectAllAction = t0.w0(manager, 1)
            val selectAllResources: Resources = context.getResources()
            // Unlike the other entries, this click gets two actions, selectAllAction and
            // selectAllFollowUp, both from t0.w0 on the same manager with different numbers.
            val selectAllClick = SwitchLambda(selectAllAction, selectAllFollowUp, 27)
            if (canSelectAll != 0) {
                val string = selectAllResources.getString(android.R.string.selectAll)
                items.a(l0.d_2(l0.e_2.d, string, android.R.attr.actionModeSelectAllDrawable, selectAllClick))
            }
            // Autofill is considered only on API 26 and later, and only when j() is true and
            // a3.q0_2.c of the selection is true, the opposite selection condition from cut and
            // copy.
            if (Build.VERSION.SDK_INT >= 26) {
                val autofill = i0.c1_2.Autofill
                val canAutofill = if (!manager.j() || !a3.q0_2.c(manager.n().b)) 0 else 1
                val autofillAction = t0.w0(manager, 2)
                val autofillResources: Resources = context.getResources()
                val autofillClick = SwitchLambda(autofillAction, null, 27)
                if (canAutofill != 0) {
                    val key = autofill.f
                    val string = autofillResources.getString(autofill.g)
                    val icon = autofill.h
                    items.a(l0.d_2(key, string, icon, autofillClick))
                }
            }
            // The closing separator is added even when no entry passed its check, leaving just the
            // two separators in that case.
            items.a(separator)
            Unit
        }
        9 -> {
            var state = p as u5.i_2
            val placeholder = primary as b2.c_2?
            val fallback = secondary as b2.c_2?
            val error = tertiary as b2.c_2?
            if (state is u5.g_2) {
                // A null placeholder keeps the incoming state object.
                if (placeholder != null) {
                    state = u5.g_2(placeholder)
                }
            } else if (state is u5.f_2) {
                val errorState = state
                val result = errorState.b
                // For a failed state the replacement depends on result.c: an e6.l_2 uses fallback,
                // anything else uses error, and the original result is kept in the new state; a
                // null choice leaves the state as it was.
                if (result.c is e6.l_2) {
                    if (fallback != null) {
                        state = u5.f_2(fallback, result)
                    }
                } else if (error != null) {
                    state = u5.f_2(error, result)
                }
            }
            state
        }
        10 -> {
            val action = primary as Function0<*>
            val firstState = secondary as b1.d1_2<Any?>
            val secondState = tertiary as b1.d1_2<Any?>
            // The action runs first, so if it throws neither state is changed.
            action.invoke()
            firstState.value = true
            secondState.value = false
            Unit
        }
        11 -> {
            val node = primary as w.g_2
            val continuation = secondary as hh.d1_2
            val scrollScope = tertiary as w.c2_2
            val delta = p as Float
            // When node.v is false the delta is negated before it reaches the scroll logic, and
            // the consumed amount is multiplied by the same sign to bring it back to the caller's
            // direction.
            val sign = if (node.v) 1.0f else -1.0f
            val scaled = sign * delta
            val logic = node.u
            val offset = logic.e(logic.h(scaled))
            val scopeLogic = scrollScope.a
            val consumed = logic.g(logic.e(scopeLogic.c(scopeLogic.k, offset, 1))) * sign
            // Compares magnitudes, so direction does not matter: with delta 10 and consumed 4 the
            // continuation receives a CancellationException whose message ends with (4.0 < 10.0),
            // while a fully consumed delta leaves the continuation alone.
            if (kotlin.math.abs(consumed) < kotlin.math.abs(delta)) {
                val message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")"
                val cancellation = CancellationException(message)
                cancellation.initCause(null)
                continuation.a(cancellation)
            }
            Unit
        }
        12 -> {
            val labelSizeRef = primary as z0.o_2
            val padding = secondary as a0.o1_2
            val alignment = tertiary as p1.d_2
            val drawScope = p as p2.h0_2
            // labelSize packs two floats: the high 32 bits hold the width and the low 32 bits the
            // height, each read back with intBitsToFloat.
            val labelSize = (labelSizeRef.get() as v1.d_2).a
            val labelWidth = java.lang.Float.intBitsToFloat((labelSize shr 32).toInt())
            // A zero or negative width draws the content with no clipping at all.
            if (labelWidth > 0.0f) {
                val cutoutPadding = drawScope.e0(y0.q0_2.a)
                val canvasScope = drawScope.f
                val startPadding = drawScope.e0(padding.a(drawScope.layoutDirection))
                val endPadding = drawScope.e0(padding.c(drawScope.layoutDirection))
                // labelStart is the position alignment.a gives for the label inside the width left
                // after both paddings, shifted right by startPadding.
                val labelStart = alignment.a(
                    me.a_2.U(labelWidth),
                    me.a_2.U(java.lang.Float.intBitsToFloat((canvasScope.c() shr 32).toInt()) - startPadding - endPadding),
                    drawScope.layoutDirection,
                ) + startPadding
                val divisor = 2f
                val halfWidth = labelWidth / divisor
                val center = labelStart + halfWidth
                // Worked example: labelStart 10, width 40 and cutoutPadding 4 give center 30, left
                // 6 and right 54; left is clamped at 0 and right at the canvas width, so the
                // cutout stays inside the canvas.
                val left = center - halfWidth - cutoutPadding
                val clippedLeft = if (left < 0.0f) 0.0f else left
                val right = center + halfWidth + cutoutPadding
                val canvasWidth = java.lang.Float.intBitsToFloat((canvasScope.c() shr 32).toInt())
                val clippedRight = if (right > canvasWidth) canvasWidth else right
                val labelHeight = java.lang.Float.intBitsToFloat((labelSize and 0xffffffffL).toInt())
                // The cutout straddles the top edge: a label height of 16 gives top -8 and bottom
                // 8.
                val top = -labelHeight / divisor
                val bottom = labelHeight / divisor
                val drawContext = canvasScope.g
                // drawContext.h() is saved here and passed to CodecUtils.endTransform in the
                // finally block, which runs even if drawing throws.
                val previousSize = drawContext.h()
                drawContext.g().f()
                // The label area is clipped out while the content is drawn.
                try {
                    ((drawContext.b as s.f2_2).g as n6.b_2).g().l(clippedLeft, top, clippedRight, bottom, 0)
                    drawScope.b()
                } finally {
                    CodecUtils.endTransform(drawContext, previousSize)
                }
            } else {
                drawScope.b()
            }
            Unit
        }
        13 -> {
            val uiState = primary as b1.d1_2<Any?>
            val controller = secondary as CollectionsController
            val onBack = tertiary as Function0<*>
            val listScope = p as c0.h_2
            // Items go in a fixed order: header, title, backdrop, pin to top, focus glow and view
            // mode, then the optional show-all tab, the folders header, one item per folder, and
            // the add-folder action last.
            val header = ComposableBlocks(19, uiState)
            c0.h_2.q(listScope, "header", j1.e_2(2135249959, header, true), 2)
            val title = ItemRenderer(controller, onBack, uiState, 19)
            c0.h_2.q(listScope, "title", j1.e_2(1929225488, title, true), 2)
            val backdrop = CollectionsEditorContent(5, uiState, controller)
            c0.h_2.q(listScope, "backdrop", j1.e_2(-111449617, backdrop, true), 2)
            val pinToTop = CollectionsEditorContent(6, uiState, controller)
            c0.h_2.q(listScope, "pin_to_top", j1.e_2(2142842574, pinToTop, true), 2)
            val focusGlow = CollectionsEditorContent(7, uiState, controller)
            c0.h_2.q(listScope, "focus_glow", j1.e_2(102167469, focusGlow, true), 2)
            val viewMode = CollectionsEditorContent(0, uiState, controller)
            c0.h_2.q(listScope, "view_mode", j1.e_2(-1938507636, viewMode, true), 2)
            // The show_all_tab row exists only while the view mode is TABBED_GRID; every other
            // mode skips it.
            if ((uiState.value as CollectionUiState).viewMode === FolderViewMode.TABBED_GRID) {
                val showAllTab = CollectionsEditorContent(1, uiState, controller)
                c0.h_2.q(listScope, "show_all_tab", j1.e_2(-786371988, showAllTab, true), 2)
            }
            val foldersHeader = ComposableBlocks(18, uiState)
            c0.h_2.q(listScope, "folders_header", j1.e_2(315784555, foldersHeader, true), 2)
            // The folders are read from the same uiState value as the check above, at call time.
            val folders = (uiState.value as CollectionUiState).folders
            val uiLambda = UiLambda(22)
            val size = folders.size
            val mapper = ItemMapperCallback(uiLambda, folders, 20)
            val lookup = CollectionFolderLookup(9, folders)
            val itemContent = ComposeItemContent(folders, controller, uiState, 9)
            listScope.r(size, mapper, lookup, j1.e_2(2039820996, itemContent, true))
            val addFolder = CollectionActionContent(controller, 0)
            c0.h_2.q(listScope, "add_folder", j1.e_2(-1724890550, addFolder, true), 2)
            Unit
        }
        14 -> {
            val label = primary as String
            val onSelect = tertiary as (Any?) -> Any?
            val focusRequester = secondary as u1.x
            val listScope = p as c0.h_2
            val categories = ProfileCategories.categories
            val categoryKeys = categories.keys
            // firstKey is the first key of the categories map and is passed to every category
            // item; an empty map makes first() throw NoSuchElementException.
            val firstKey = categoryKeys.first() as String
            for (entry in categories.entries) {
                val key = entry.key as String
                val value = entry.value as List<*>
                // Each item key is the category key with category_ in front, so movies becomes
                // category_movies; map keys are unique, so these item keys are too.
                val itemKey = CodecUtils.concatTwo("category_", key)
                val content = ComposableScreenLambda(key, label, firstKey, value, onSelect, focusRequester)
                c0.h_2.q(listScope, itemKey, j1.e_2(651697087, content, true), 2)
            }
            Unit
        }
        15 -> {
            val list = primary as List<*>
            val selectedList = secondary as List<*>
            val onSelect = tertiary as (Any?) -> Any?
            val listScope = p as c0.h_2
            val uiLambda = UiLambda(24)
            val size = list.size
            val mapper = ItemMapperCallback(uiLambda, list, 19)
            val lookup = CollectionFolderLookup(8, list)
            val itemContent = ComposeItemContent(list, selectedList, onSelect, 8)
            listScope.r(size, mapper, lookup, j1.e_2(2039820996, itemContent, true))
            Unit
        }
        16 -> {
            val keyboardController = primary as q2.j2_2?
            val focusRequester = secondary as u1.x
            val expandedState = tertiary as b1.d1_2<Any?>
            // The expanded state is cleared first. keyboardController.a() then runs only if a
            // controller was captured, and focusRequester.a() is called last in every case.
            expandedState.value = false
            if (keyboardController != null) {
                (keyboardController as q2.m1_2).a()
            }
            focusRequester.a()
            Unit
        }
        else -> {
            // Any kind outside 0 to 16 lands here, including 17 and negative values; it lays out
            // the collection management items and passes onSelect, the view model and uiState to
            // each.
            val uiState: b1.f3_2<Any?> = primary as b1.d1_2<Any?>
            val onSelect = tertiary as (Any?) -> Any?
            val viewModel = secondary as CollectionsEditorViewModel
            val listScope = p as c0.h_2
            val items = (uiState.value as CollectionManagementUiState).collections
            val uiLambda = UiLambda(25)
            val size = items.size
            val mapper = ItemMapperCallback(uiLambda, items, 22)
            val lookup = CollectionFolderLookup(11, items)
            val itemContent = KidsContentLambda(items, onSelect, viewModel, uiState, 8)
            listScope.r(size, mapper, lookup, j1.e_2(2039820996, itemContent, true))
            Unit
        }
    }
}
