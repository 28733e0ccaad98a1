/*
 * Builds one of two UI bodies from a single callable, where the constructor used fixes mode and
 * what the shared untyped fields hold. In mode 0, invoke emits a box holding a column with a
 * title, a preset list, a focusable regex field, an optional error line and a row of cancel, clear
 * and save buttons. In mode 1 it passes the lists and a SelectionHandler to
 * SelectionListUi.Content. In both modes each handler is read back with composer.R() and rebuilt
 * and stored with composer.o0 when the marker or a composer.f check on its inputs says so.
 * textState and errorState are shared by all handlers and by the regex field.
 */
package app.settings2

import com.selvemex.tv.R
import common.FocusRequestAction
import common.PresetClickHandler
import common.SaveAction
import dialogs.ClearAction
import dialogs.RegexFieldContent
import focus.FocusStateCallback
import presets.SelectionListUi
import selection.SelectionHandler
import app.theme.AppColors
import app.theme.Strings

/**
 * Mode 0 draws the regex preset dialog body; mode 1 draws the selection list shown in an animated container.
 * The untyped fields hold different values depending on the mode.
 */
class PlayerSettingsContent : (Any?, Any?, Any?) -> Any? {
    /**
     * Set only by the constructors, to 0 by the first and 1 by the second; invoke sends every
     * value other than 0 to the selection-list branch.
     */
    val mode: Int
    /**
     * Goes to the preset, clear and save handlers and the regex field in mode 0, and to
     * SelectionHandler in mode 1.
     */
    val textState: b1.d1_2<*>
    val items: List<Any?>
    /**
     * Its value, cast to String?, decides whether the error line is drawn in mode 0; it is also
     * handed to every handler that receives textState.
     */
    val errorState: b1.d1_2<*>
    /**
     * This field and the next three change type with mode: mode 0 stores focused state, focus
     * requester, keyboard and dismiss lambda; mode 1 stores options, selected list, scope and
     * entries. invoke casts them back only in the branch that matches the constructor.
     */
    val focusStateOrOptions: Any?
    val focusRequesterOrSelection: Any?
    val keyboardOrScope: Any?
    val onDismissOrEntries: Any?
    val title: String
    /**
     * In mode 0 only SaveAction receives it, together with title; in mode 1 it becomes the
     * callback given to SelectionHandler, while title goes to SelectionListUi.Content.
     */
    val onConfirm: (String) -> Unit

    /**
     * Dialog parameters land in the shared fields by position, e.g. onDismiss goes to
     * onDismissOrEntries and is cast back to () -> Unit in invoke.
     */
    constructor(
        textState: b1.d1_2<*>,
        items: List<Any?>,
        errorState: b1.d1_2<*>,
        focusedState: b1.d1_2<*>,
        focusRequester: u1.x,
        keyboard: q2.j2_2,
        onDismiss: () -> Unit,
        title: String,
        onConfirm: (String) -> Unit,
    ) {
        mode = 0
        this.textState = textState
        this.items = items
        this.errorState = errorState
        focusStateOrOptions = focusedState
        focusRequesterOrSelection = focusRequester
        keyboardOrScope = keyboard
        onDismissOrEntries = onDismiss
        this.title = title
        this.onConfirm = onConfirm
    }

    /**
     * Casts to function types can't be checked at runtime because of generic erasure, so a lambda
     * of the wrong shape would only fail when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any? {
        // Every cache check below compares the result of composer.R() with this value; equality
        // means no object is stored yet, so a new one is built and stored with o0.
        val empty = b1.o_2.a
        when (mode) {
            0 -> {
                val focusedState = focusStateOrOptions as b1.d1_2<*>
                val focusRequester = focusRequesterOrSelection as u1.x
                val keyboard = keyboardOrScope as q2.j2_2
                val onDismiss = onDismissOrEntries as () -> Unit
                val composer = composerArg as b1.u_2
                val changedFlags = changed as Int
                // Gate on the changed flags: changed = 17 gives U(1, true) because 17 and 0x11 is
                // 17, while changed = 16 gives U(0, false). When U returns false nothing is drawn
                // and composer.X() runs instead.
                if (composer.U(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val modifier = p1.o_2.a
                    // Outer box
                    val boxModifier = a0.b2_2.i(a0.b2_2.e(modifier, 1.0f), 0.0f, 460f, 1)
                    val boxPolicy = a0.q_2.d(p1.c_2.f, false)
                    // Hash, locals and materialized modifier are all read before h0 opens the
                    // node; the column and row blocks repeat this order.
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxMaterialized = p1.a_2.c(composer, boxModifier)
                    val nodeConstructor = p2.g_2.b
                    // When composer.S is true a new node is made from nodeConstructor with k,
                    // otherwise r0 is called; the five setters that follow then apply policy,
                    // locals, hash, the reuse step and the modifier in this fixed order.
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.r0()
                    }
                    // The setter references are fetched once here and reused unchanged for the
                    // column and the row.
                    val setMeasurePolicy = p2.g_2.f
                    b1.v_2.H(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = p2.g_2.e
                    b1.v_2.H(composer, boxLocals, setLocals)
                    val setHash = p2.g_2.g
                    b1.v_2.y(composer, boxHash, setHash)
                    val applyReuse = p2.g_2.h
                    b1.v_2.D(composer, applyReuse)
                    val setModifier = p2.g_2.d
                    b1.v_2.H(composer, boxMaterialized, setModifier)

                    // Column
                    val columnModifier = a0.b2_2.e(modifier, 1.0f)
                    // The column spaces its children with a0.i_2.g(12f), wider than the 8f used
                    // for presets and buttons.
                    val columnPolicy = a0.z_2.a(a0.i_2.g(12f), p1.c_2.r, composer, 6)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = p1.a_2.c(composer, columnModifier)
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, columnPolicy, setMeasurePolicy)
                    b1.v_2.H(composer, columnLocals, setLocals)
                    b1.v_2.y(composer, columnHash, setHash)
                    b1.v_2.D(composer, applyReuse)
                    b1.v_2.H(composer, columnMaterialized, setModifier)

                    val presetsTitle = Strings.get(R.string.autoplay_regex_presets, composer)
                    val typographyLocal = p5.c3_2.a
                    // The title style is field i of the typography object read from
                    // typographyLocal; the error line later uses field l of the same object.
                    val titleStyle = (composer.j(typographyLocal) as p5.b3_2).i
                    p5.a3_2.b(presetsTitle, null, AppColors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 384, 0, 65530)

                    // 8f is shared by the preset arrangement and by both spacers in the button
                    // row, so changing it moves all three gaps together.
                    val spacing = 8f
                    val presetArrangement = a0.i_2.g(spacing)
                    val text = textState
                    val textChanged = composer.f(text)
                    var presetContent = composer.R()
                    val error = errorState
                    // The preset handler is rebuilt only when composer.f(text) returns true or
                    // nothing is stored yet; otherwise the stored PresetClickHandler, with its
                    // items and errorState captured earlier, is reused.
                    if (textChanged || presetContent == empty) {
                        presetContent = PresetClickHandler(items, text, error, 29)
                        composer.o0(presetContent)
                    }
                    s5.a_2.h(null, null, null, presetArrangement, null, null, false, null,
                        presetContent as (Any?) -> Unit, composer, 24576, 495)

                    val fieldModifier = a0.b2_2.e(modifier, 1.0f)
                    var focusCallback = composer.R()
                    // Unlike the preset handler, no input is checked: the callback is built only
                    // when R() returns the marker, so it keeps the focusedState it was first made
                    // with.
                    if (focusCallback == empty) {
                        focusCallback = FocusStateCallback(12, focusedState)
                        composer.o0(focusCallback)
                    }
                    // The focus callback wraps the full-width field modifier, so focus changes on
                    // the field reach FocusStateCallback.
                    val focusModifier = u1.d_2.v(fieldModifier, focusCallback as (Any?) -> Unit)
                    val fieldColors = p5.p_2.b(AppColors.surface(composer), AppColors.surface(composer), composer, 0, 58)
                    // One radius feeds the field border, the field shape and all three button
                    // shapes, keeping their corners equal.
                    val radius = 10f
                    // The first border pairs AppColors.border with 1 and the second
                    // AppColors.focusBorder with 2, both on the same rounded shape.
                    val fieldBorder = p5.p_2.a(
                        p5.c_2(u.m_2.a(AppColors.border, 1), h0.f_2.a(radius)),
                        p5.c_2(u.m_2.a(AppColors.focusBorder(composer), 2), h0.f_2.a(radius)),
                        composer,
                        4,
                    )
                    val fieldShape = p5.p_2.e(h0.f_2.a(radius), 6)
                    val fieldScale = p5.p_2.d(1.0f, 5)
                    var requestFocus = composer.R()
                    // Like the focus callback, this action is created once and captures the
                    // focusRequester of that first pass.
                    if (requestFocus == empty) {
                        requestFocus = FocusRequestAction(focusRequester, 3)
                        composer.o0(requestFocus)
                    }
                    // requestFocus goes first, and the field content is RegexFieldContent, wrapped
                    // by j1.f_2.d with a fixed key and receiving the focus requester, keyboard,
                    // text, focused state and error state.
                    p5.o1_2.c(requestFocus as () -> Unit, focusModifier, fieldShape, fieldColors, fieldScale, fieldBorder,
                        null,
                        j1.f_2.d(-495377834, RegexFieldContent(focusRequester, keyboard, text, focusedState, error),
                            composer),
                        composer, 805306374, 388)

                    // Error message below the field
                    if (error.value as String? != null) {
                        // Both branches call d0 with their own key and then p(false), so the error
                        // line and its absence are each bracketed the same way.
                        composer.d0(128622027)
                        val message = error.value as String?
                        p5.a3_2.b(message ?: "", null, AppColors.error, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, (composer.j(typographyLocal) as p5.b3_2).l, composer, 384, 0, 65530)
                        composer.p(false)
                    } else {
                        composer.d0(128847862)
                        composer.p(false)
                    }

                    // Button row
                    val rowModifier = a0.b2_2.e(modifier, 1.0f)
                    // Row policy combines a0.i_2.b with p1.c_2.o; the buttons follow in order
                    // cancel, clear, save.
                    val rowPolicy = a0.v1_2.a(a0.i_2.b, p1.c_2.o, composer, 6)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = p1.a_2.c(composer, rowModifier)
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, rowPolicy, setMeasurePolicy)
                    b1.v_2.H(composer, rowLocals, setLocals)
                    b1.v_2.y(composer, rowHash, setHash)
                    b1.v_2.D(composer, applyReuse)
                    b1.v_2.H(composer, rowMaterialized, setModifier)

                    val containerColor = AppColors.surface(composer)
                    val contentColor = AppColors.content
                    val focusedContainerColor = AppColors.focusedSurface(composer)
                    val focusedContentColor = AppColors.contentOnAccent
                    val cancelColors = p5.f_2.b(containerColor, contentColor, focusedContainerColor, focusedContentColor,
                        0L, 0L, composer, 240)
                    // onDismiss is passed straight through without caching, unlike the clear and
                    // save actions.
                    p5.o1_2.a(onDismiss, null, false, p5.f_2.c(h0.f_2.a(radius), 30), cancelColors, null, null,
                        SettingsComposables.cancelButtonContent, composer, 0, 384, 3902)
                    // Spacer of width spacing between cancel and clear; the same spacer follows
                    // clear.
                    a0.c_2.g(composer, a0.b2_2.q(modifier, spacing))

                    val clearColors = p5.f_2.b(AppColors.surface(composer), contentColor, AppColors.focusedSurface(composer),
                        focusedContentColor, 0L, 0L, composer, 240)
                    val clearShape = p5.f_2.c(h0.f_2.a(radius), 30)
                    val clearTextChanged = composer.f(text)
                    var clearAction = composer.R()
                    // ClearAction captures text and error, so it is rebuilt when composer.f(text)
                    // returns true or none is stored.
                    if (clearTextChanged || clearAction == empty) {
                        clearAction = ClearAction(text, error, 10)
                        composer.o0(clearAction)
                    }
                    p5.o1_2.a(clearAction as () -> Unit, null, false, clearShape, clearColors, null, null,
                        SettingsComposables.clearButtonContent, composer, 0, 384, 3902)
                    a0.c_2.g(composer, a0.b2_2.q(modifier, spacing))

                    // Only the confirm button uses AppColors.primary as its container color; its
                    // focused colors match the other two buttons.
                    val confirmColors = p5.f_2.b(AppColors.primary(composer), contentColor, AppColors.focusedSurface(composer),
                        focusedContentColor, 0L, 0L, composer, 240)
                    val confirmShape = p5.f_2.c(h0.f_2.a(radius), 30)
                    // `or` does not short-circuit, so all three composer.f calls run on every pass
                    // even when an earlier one returns true.
                    val confirmChanged = composer.f(text) or composer.f(title) or composer.f(onConfirm)
                    var saveAction = composer.R()
                    if (confirmChanged || saveAction == empty) {
                        // SaveAction captures title, onConfirm, text and error; any of the first
                        // three changing per composer.f rebuilds it.
                        saveAction = SaveAction(title, onConfirm, text, error, 10)
                        composer.o0(saveAction)
                    }
                    p5.o1_2.a(saveAction as () -> Unit, null, false, confirmShape, confirmColors, null, null,
                        SettingsComposables.confirmButtonContent, composer, 0, 384, 3902)

                    // Closes the row, the column and the box
                    composer.p(true)
                    composer.p(true)
                    composer.p(true)
                } else {
                    // Reached when the gate above returns false; nothing in the dialog is emitted
                    // on this pass.
                    composer.X()
                }
                return Unit
            }
            // Other modes
            else -> {
                // This branch runs without the changed-flags gate, so the list is emitted on every
                // call, and the changed argument is ignored.
                val options = focusStateOrOptions as List<*>
                val selected = focusRequesterOrSelection as List<*>
                val scope = keyboardOrScope as hh.z_2
                val entries = onDismissOrEntries as List<*>
                val composer = composerArg as b1.u_2
                val callback = onConfirm
                // `or` keeps every check running; scope is checked with composer.h, the others
                // with composer.f.
                val selectionChanged = composer.f(callback) or composer.f(selected) or composer.h(scope) or
                    composer.f(entries)
                var onSelect = composer.R()
                if (selectionChanged || onSelect == empty) {
                    // The handler is given textState and errorState as well, so a selection can
                    // update the same state the regex dialog uses.
                    val handler = SelectionHandler(callback, selected, scope, textState, entries, errorState, 0)
                    composer.o0(handler)
                    onSelect = handler
                }
                SelectionListUi.Content(items, options, title, onSelect as (Any?) -> Unit, entries, selected, composer, 0)
                return Unit
            }
        }
    }

    /**
     * Parameter order differs from field order: selected goes to focusRequesterOrSelection and
     * entries to onDismissOrEntries.
     */
    constructor(
        items: List<Any?>,
        options: List<*>,
        title: String,
        onConfirm: (String) -> Unit,
        selected: List<*>,
        scope: hh.z_2,
        entries: List<*>,
        textState: b1.d1_2<*>,
        errorState: b1.d1_2<*>,
    ) {
        mode = 1
        this.items = items
        focusStateOrOptions = options
        this.title = title
        this.onConfirm = onConfirm
        focusRequesterOrSelection = selected
        keyboardOrScope = scope
        onDismissOrEntries = entries
        this.textState = textState
        this.errorState = errorState
    }
}
