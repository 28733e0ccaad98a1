/*
 * Draws the collections editor's settings panel as a set of content blocks, all served by one
 * class whose caseIndex picks which block a call renders. Index 0 renders a row of view-mode
 * buttons and 5 a backdrop text field. Indices 1 and 6, and any index outside 0–6, render
 * clickable cards whose content is a new instance of this class with index 3, 4 or 2; each of
 * those is a title, description and switch row. Every block reads the current CollectionUiState from
 * the shared state. Every button, card or switch gets a callback that captures owner, so user
 * input goes back to the CollectionViewModel and nothing here changes the settings directly.
 */
package app.catalog6

import app.lambda.b2_2
import app.lambda.e1_2
import app.lambda.v1_2
import app.lambda.x1_2
import b1.f3_2
import app.slots.g3_2
import app.slots.s1_2
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.FolderViewMode
import app.home.LabelContent
import ui.style.a3_2
import ui.style.b3_2
import ui.style.c3_2
import ui.style.m2_2
import ui.style.o1_2
import app.codec.ComposeHelpers
import app.theme.Strings
import app.theme.ThemeColors
import app.ui5.CallbackAction

/**
 * One instance serves one block, and caseIndex never changes after construction. A card and the
 * row it nests get the same state and owner objects. invoke takes untyped arguments and casts each
 * one itself, so a receiver, composer or changed value of the wrong type ends in a
 * ClassCastException rather than a compile error.
 */
class CollectionsEditorContent(
    @JvmField val caseIndex: Int,
    @JvmField val state: b1.d1_2<Any?>,
    @JvmField val owner: CollectionViewModel,
) : ke.o_2 {
    /**
     * Every branch returns unit. emptyMarker is compared by identity with what composer.R returns,
     * and a match forces a new callback to be built. modifier is the base that every size, padding
     * and spacer modifier below is built from.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val unit = vd.r_2.a
        val emptyMarker: b1.h_2 = b1.o_2.a
        val modifier: p1.o_2 = p1.o_2.a
        // Any index other than 0 to 6 falls into the else branch, including negative numbers, so
        // the focus-glow card is also the default.
        when (caseIndex) {
            0 -> {
                // View mode section: one selectable button per FolderViewMode
                val settings: f3_2<Any?> = state
                // The cast result is unused, but the `as` still checks the type and throws if the
                // receiver is not a c0.c_2. The card rows (2, 3, 4) check for the card's BoxScope instead.
                receiver as c0.c_2
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                // Only bits 0 and 4 of changed are read. For changed = 16, (16 and 0x11) is 16, so
                // the second argument is false and the first is 0. For changed = 17 the first is 1
                // and the second is true, and for changed = 0 the second is also true because 0 ≠
                // 16. When composer.U returns false, the whole block is replaced by composer.X.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val title = Strings.resource(R.string.collections_editor_view_mode, composer)
                    // Section headings (cases 0 and 5) use the m style from b3_2. The toggle rows
                    // use h for titles and l for descriptions, so keep them distinct when
                    // restyling.
                    val titleStyle: a3.r0_2 = (composer.j(c3_2.a) as b3_2).m
                    a3_2.b(title, null, ThemeColors.TextSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 384, 0,
                            65530)
                    // This one value sets both the gap above the button row and the row
                    // arrangement passed through a0.i_2.g. Changing it moves both.
                    val spacing = 8f
                    a0.c_2.g(composer, b2_2.g(modifier, spacing))
                    val rowModifier: p1.r_2 = b2_2.e(modifier, 1.0f)
                    val rowPolicy: x1_2 = v1_2.a(a0.i_2.g(spacing), p1.c_2.o, composer, 6)
                    // Long.hashCode folds the 64-bit value into an Int as high half xor low half.
                    // For example, T = 0x1_0000_0002 gives 1 xor 2 = 3.
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap: s1_2 = composer.l()
                    val materialized: p1.r_2 = p1.a_2.c(composer, rowModifier)
                    val factory: p2.f_2 = p2.g_2.b
                    // This h0 opens the row and is closed by composer.p(true) after the loop. The
                    // composer.S test chooses between k(factory) and r0, and exactly one of them
                    // runs before the row's properties are passed in.
                    composer.h0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    // The policy, local map, key hash and materialized modifier go in through
                    // b1.v_2 calls, each paired with its own p2.g_2 member. They must follow the
                    // h0/S step and come before any button is emitted.
                    b1.v_2.H(composer, rowPolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, keyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materialized, p2.g_2.d)
                    // Array order fixes the order in which the buttons are emitted: tabs, rows,
                    // follow layout. Each pair holds the mode first and its label second, and the
                    // loop reads them back as f and g.
                    val pairs = arrayOf(
                        vd.j(FolderViewMode.TABBED_GRID, Strings.resource(R.string.collections_editor_view_mode_tabs, composer)),
                        vd.j(FolderViewMode.ROWS, Strings.resource(R.string.collections_editor_view_mode_rows, composer)),
                        vd.j(FolderViewMode.FOLLOW_LAYOUT, Strings.resource(R.string.collections_editor_view_mode_follow, composer)),
                    )
                    val options: Iterable<*> = w.q_2.y(pairs)
                    // The d0 call with 213608667 opens a span around the loop that is closed by
                    // composer.p(false) right after the loop. Adding or removing buttons does not
                    // change this pairing.
                    composer.d0(213608667)
                    for (entry in options) {
                        val pair = entry as vd.j
                        val mode = pair.f as FolderViewMode
                        val label = pair.g as String
                        // A button is marked selected only when viewMode equals its mode. If
                        // viewMode holds a value other than the three listed, no button is marked.
                        // settings.value must be a CollectionUiState or the cast throws.
                        val selected = (settings.value as CollectionUiState).viewMode == mode
                        val containerColor: Long
                        // A selected button's container uses the accent color passed with 0.3f. An
                        // unselected one takes its color from ComposeHelpers with its own int key.
                        // In both cases composer.p(false) is passed false.
                        if (selected) {
                            // Each colour branch calls d0 with a distinct int and closes it with
                            // composer.p(false) in the same branch, or hands a key to a
                            // ComposeHelpers call. Keep every d0 paired inside its own branch when
                            // editing.
                            composer.d0(-1938890495)
                            containerColor = w1.v_2.c(ThemeColors.accent(composer), 0.3f)
                            composer.p(false)
                        } else {
                            containerColor = ComposeHelpers.unselectedContainer(composer, -1938889315, composer, false)
                        }
                        val contentColor: Long
                        // The colour choices are reversed here compared with the container:
                        // selected buttons go through ComposeHelpers and unselected ones use the
                        // fixed TextSecondary.
                        if (selected) {
                            contentColor = ComposeHelpers.selectedContent(composer, -1938886504, composer, false)
                        } else {
                            composer.d0(-1938885604)
                            composer.p(false)
                            contentColor = ThemeColors.TextSecondary
                        }
                        // The container and content colours chosen above fill the first two slots.
                        // The focusedSurface and OnFocused values are the same for every button.
                        val colors: p5.e_2 = p5.f_2.b(containerColor, contentColor, ThemeColors.focusedSurface(composer), ThemeColors.OnFocused, 0L, 0L, composer, 240)
                        val border: p5.c_2
                        // Only the selected button gets an accent border of width 2 and radius 12.
                        // Others use p5.c_2.d, and both cases are combined below with a
                        // theme-border variant of the same width and radius.
                        if (selected) {
                            composer.d0(-1938875701)
                            border = p5.c_2(u.m_2.a(ThemeColors.accent(composer), 2f), h0.f_2.a(12f))
                            composer.p(false)
                        } else {
                            composer.d0(-1938869453)
                            composer.p(false)
                            border = p5.c_2.d
                        }
                        val borderWidth = 2f
                        val cornerRadius = 12f
                        // borderWidth and cornerRadius are shared by the border and the shape, so
                        // the outline and the button corners stay in step at 2 and 12.
                        val borders: p5.d_2 = p5.f_2.a(border, p5.c_2(u.m_2.a(ThemeColors.border(composer), borderWidth), h0.f_2.a(cornerRadius)), composer, 28)
                        val shape: p5.l_2 = p5.f_2.c(h0.f_2.a(cornerRadius), 30)
                        // `or` evaluates both sides, so composer.h and composer.d are called for
                        // every button on every pass. The callback captures owner and mode, which
                        // is why both are checked. A value captured later but left out of this
                        // check would keep an old callback in use.
                        val changedAny = composer.h(owner) or composer.d(mode.ordinal)
                        var onClick = composer.R()
                        if (changedAny || onClick === emptyMarker) {
                            // CallbackAction gets owner, this button's mode and the fixed 8. The
                            // new callback is passed to composer.o0 before use.
                            onClick = CallbackAction(owner, mode, 8)
                            composer.o0(onClick)
                        }
                        // The button's label comes from LabelContent(label, 9), wrapped through
                        // j1.f_2.d with its own int key. The shape, colours and borders built
                        // above go in together.
                        o1_2.a(onClick as ke.a_2, null, false, shape, colors, borders, null,
                                j1.f_2.d(-1421538529, LabelContent(label, 9), composer), composer, 0, 384, 3390)
                    }
                    composer.p(false)
                    composer.p(true)
                    // A 12-unit gap follows the whole view-mode section, and composer.p(true)
                    // before it closes the row.
                    a0.c_2.g(composer, b2_2.g(modifier, 12f))
                } else {
                    composer.X()
                }
                return unit
            }
            1 -> {
                // Card holding the show-all-tab toggle row
                receiver as c0.c_2
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // Full width comes from b2_2.e with 1.0f. The same pattern sizes all three
                    // cards.
                    val cardModifier: p1.r_2 = b2_2.e(modifier, 1.0f)
                    val colors: p5.o_2 = p5.p_2.b(ThemeColors.surface(composer), ThemeColors.focusedSurface(composer), composer, 0, 58)
                    val corner = 12f
                    // The card border is a theme-border outline of width 2 and radius corner.
                    // shape uses the same corner, so the outline matches the card's rounding.
                    val border: p5.n_2 = p5.p_2.a(null, p5.c_2(u.m_2.a(ThemeColors.border(composer), 2f), h0.f_2.a(corner)), composer, 5)
                    val shape: p5.u_2 = p5.p_2.e(h0.f_2.a(corner), 6)
                    // The 1.02f factor goes to p5.p_2.d and is the same for all three cards.
                    val scale: p5.t_2 = p5.p_2.d(1.02f, 5)
                    // CardClickAction captures state as well as owner, so both are checked here,
                    // unlike the switches, which capture only owner.
                    val changedAny = composer.h(owner) or composer.f(state)
                    var onClick = composer.R()
                    if (changedAny || onClick === emptyMarker) {
                        // The leading 1 selects this card's action; the other cards pass 2 and 0.
                        // Keep each card's number with its nested row.
                        onClick = CardClickAction(1, state, owner)
                        composer.o0(onClick)
                    }
                    // The card content is this class again with index 3 (show-all-tab row),
                    // sharing state and owner. The nested row casts its receiver to the BoxScope
                    // that o1_2.c (the clickable Surface) supplies.
                    o1_2.c(onClick as ke.a_2, cardModifier, shape, colors, scale, border, null,
                            j1.f_2.d(756726582, CollectionsEditorContent(3, state, owner), composer), composer,
                            805306416, 388)
                    // This gap reuses corner (12), while the other two cards use a fixed 16.
                    // Changing the radius here also changes the space below this card.
                    a0.c_2.g(composer, b2_2.g(modifier, corner))
                } else {
                    composer.X()
                }
                return unit
            }
            2 -> {
                // Focus glow row: title, description and switch
                val settings: f3_2<Any?> = state
                receiver as androidx.compose.foundation.layout.BoxScope
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // The row is full width, then passed through a0.c_2.x with 20f.
                    val rowModifier: p1.r_2 = a0.c_2.x(b2_2.e(modifier, 1.0f), 20f)
                    val rowPolicy: x1_2 = v1_2.a(a0.i_2.f, p1.c_2.p, composer, 54)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap: s1_2 = composer.l()
                    val materialized: p1.r_2 = p1.a_2.c(composer, rowModifier)
                    val factory: p2.f_2 = p2.g_2.b
                    // The first h0 opens the row. The second h0, further down, opens a column
                    // inside it. The column is closed by the first composer.p(true) and the row by
                    // the last one, so the title and description sit in the column and the spacer
                    // and switch sit in the row beside it.
                    composer.h0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    val setPolicy: p2.e_2 = p2.g_2.f
                    b1.v_2.H(composer, rowPolicy, setPolicy)
                    val setLocals: p2.e_2 = p2.g_2.e
                    b1.v_2.H(composer, localMap, setLocals)
                    val setKeyHash: p2.e_2 = p2.g_2.g
                    b1.v_2.y(composer, keyHash, setKeyHash)
                    val updateKeyHash: p2.d_2 = p2.g_2.h
                    b1.v_2.D(composer, updateKeyHash)
                    val setModifier: p2.e_2 = p2.g_2.d
                    b1.v_2.H(composer, materialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        b0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The weight value is the only thing that makes up the column's modifier. The
                    // row's own modifier came from rowModifier above.
                    val weight = e1_2(1.0f, true)
                    val columnPolicy: a0.b0_2 = a0.z_2.a(a0.i_2.c, p1.c_2.r, composer, 0)
                    val columnKeyHash = java.lang.Long.hashCode(composer.T)
                    val columnLocalMap: s1_2 = composer.l()
                    val columnModifier: p1.r_2 = p1.a_2.c(composer, weight)
                    // The column repeats the row's h0 / S / k-or-r0 sequence with the same
                    // factory. It must be fully set up before the title text is emitted.
                    composer.h0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, columnPolicy, setPolicy)
                    b1.v_2.H(composer, columnLocalMap, setLocals)
                    // The column's key hash goes through ComposeHelpers.applyKeyHash with the same
                    // setKeyHash and updateKeyHash members that the row passed through b1.v_2.y
                    // and D.
                    ComposeHelpers.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, updateKeyHash)
                    b1.v_2.H(composer, columnModifier, setModifier)
                    val title = Strings.resource(R.string.collections_editor_focus_glow, composer)
                    val typography: g3_2 = c3_2.a
                    val titleStyle: a3.r0_2 = (composer.j(typography) as b3_2).h
                    a3_2.b(title, null, ThemeColors.TextPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 384, 0,
                            65530)
                    // spacedString is given the 4f value and the description resource, and returns
                    // the text shown by the next a3_2.b call.
                    val description = ComposeHelpers.spacedString(modifier, 4f, composer, R.string.collections_editor_focus_glow_desc, composer)
                    val descriptionStyle: a3.r0_2 = (composer.j(typography) as b3_2).l
                    val descriptionColor = ThemeColors.TextSecondary
                    a3_2.b(description, null, descriptionColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 384, 0, 65530)
                    // This p(true) closes the column, so everything after it belongs to the row.
                    composer.p(true)
                    a0.c_2.g(composer, b2_2.q(modifier, 12f))
                    // The switch state is read from focusGlow on every pass, so it follows the
                    // shared settings rather than any state of its own.
                    val checked = (settings.value as CollectionUiState).focusGlow
                    // SettingChangeAction captures only owner and the fixed 4, so owner is the
                    // only value checked before reuse. The show-all-tab row passes 7, pin-above
                    // passes 5 and backdrop passes 3.
                    val changedOwner = composer.h(owner)
                    var onChange = composer.R()
                    if (changedOwner || onChange === emptyMarker) {
                        onChange = SettingChangeAction(owner, 4)
                        composer.o0(onChange)
                    }
                    // The switch colours come from o1_2.m: the accent, the accent with 0.3f,
                    // TextSecondary and the surface colour. The same set is used by all three
                    // toggle rows.
                    m2_2.a(checked, onChange as ke.k_2, null, false,
                            o1_2.m(ThemeColors.accent(composer), w1.v_2.c(ThemeColors.accent(composer), 0.3f), descriptionColor, ThemeColors.surface(composer), composer), composer, 0, 92)
                    // This final p(true) closes the row opened by the first h0.
                    composer.p(true)
                } else {
                    composer.X()
                }
                return unit
            }
            3 -> {
                // Show-all-tab row: title, description and switch
                val settings: f3_2<Any?> = state
                receiver as androidx.compose.foundation.layout.BoxScope
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val rowModifier: p1.r_2 = a0.c_2.x(b2_2.e(modifier, 1.0f), 20f)
                    val rowPolicy: x1_2 = v1_2.a(a0.i_2.f, p1.c_2.p, composer, 54)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap: s1_2 = composer.l()
                    val materialized: p1.r_2 = p1.a_2.c(composer, rowModifier)
                    val factory: p2.f_2 = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    val setPolicy: p2.e_2 = p2.g_2.f
                    b1.v_2.H(composer, rowPolicy, setPolicy)
                    val setLocals: p2.e_2 = p2.g_2.e
                    b1.v_2.H(composer, localMap, setLocals)
                    val setKeyHash: p2.e_2 = p2.g_2.g
                    b1.v_2.y(composer, keyHash, setKeyHash)
                    val updateKeyHash: p2.d_2 = p2.g_2.h
                    b1.v_2.D(composer, updateKeyHash)
                    val setModifier: p2.e_2 = p2.g_2.d
                    b1.v_2.H(composer, materialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        b0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = e1_2(1.0f, true)
                    val columnPolicy: a0.b0_2 = a0.z_2.a(a0.i_2.c, p1.c_2.r, composer, 0)
                    val columnKeyHash = java.lang.Long.hashCode(composer.T)
                    val columnLocalMap: s1_2 = composer.l()
                    val columnModifier: p1.r_2 = p1.a_2.c(composer, weight)
                    composer.h0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, columnPolicy, setPolicy)
                    b1.v_2.H(composer, columnLocalMap, setLocals)
                    ComposeHelpers.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, updateKeyHash)
                    b1.v_2.H(composer, columnModifier, setModifier)
                    val title = Strings.resource(R.string.collections_editor_show_all_tab, composer)
                    val typography: g3_2 = c3_2.a
                    val titleStyle: a3.r0_2 = (composer.j(typography) as b3_2).h
                    a3_2.b(title, null, ThemeColors.TextPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 384, 0,
                            65530)
                    val description = ComposeHelpers.spacedString(modifier, 4f, composer, R.string.collections_editor_show_all_tab_desc, composer)
                    val descriptionStyle: a3.r0_2 = (composer.j(typography) as b3_2).l
                    val descriptionColor = ThemeColors.TextSecondary
                    a3_2.b(description, null, descriptionColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 384, 0, 65530)
                    composer.p(true)
                    a0.c_2.g(composer, b2_2.q(modifier, 12f))
                    // checked reads showAllTab, and the click on the enclosing card (action 1)
                    // goes through a separate CardClickAction.
                    val checked = (settings.value as CollectionUiState).showAllTab
                    val changedOwner = composer.h(owner)
                    var onChange = composer.R()
                    if (changedOwner || onChange === emptyMarker) {
                        // 7 ties this switch to owner through SettingChangeAction. It is checked
                        // against owner alone, like the other rows.
                        onChange = SettingChangeAction(owner, 7)
                        composer.o0(onChange)
                    }
                    m2_2.a(checked, onChange as ke.k_2, null, false,
                            o1_2.m(ThemeColors.accent(composer), w1.v_2.c(ThemeColors.accent(composer), 0.3f), descriptionColor, ThemeColors.surface(composer), composer), composer, 0, 92)
                    composer.p(true)
                } else {
                    composer.X()
                }
                return unit
            }
            4 -> {
                // Pin-above row: title, description and switch
                val settings: f3_2<Any?> = state
                receiver as androidx.compose.foundation.layout.BoxScope
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val rowModifier: p1.r_2 = a0.c_2.x(b2_2.e(modifier, 1.0f), 20f)
                    val rowPolicy: x1_2 = v1_2.a(a0.i_2.f, p1.c_2.p, composer, 54)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap: s1_2 = composer.l()
                    val materialized: p1.r_2 = p1.a_2.c(composer, rowModifier)
                    val factory: p2.f_2 = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    val setPolicy: p2.e_2 = p2.g_2.f
                    b1.v_2.H(composer, rowPolicy, setPolicy)
                    val setLocals: p2.e_2 = p2.g_2.e
                    b1.v_2.H(composer, localMap, setLocals)
                    val setKeyHash: p2.e_2 = p2.g_2.g
                    b1.v_2.y(composer, keyHash, setKeyHash)
                    val updateKeyHash: p2.d_2 = p2.g_2.h
                    b1.v_2.D(composer, updateKeyHash)
                    val setModifier: p2.e_2 = p2.g_2.d
                    b1.v_2.H(composer, materialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        b0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = e1_2(1.0f, true)
                    val columnPolicy: a0.b0_2 = a0.z_2.a(a0.i_2.c, p1.c_2.r, composer, 0)
                    val columnKeyHash = java.lang.Long.hashCode(composer.T)
                    val columnLocalMap: s1_2 = composer.l()
                    val columnModifier: p1.r_2 = p1.a_2.c(composer, weight)
                    composer.h0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, columnPolicy, setPolicy)
                    b1.v_2.H(composer, columnLocalMap, setLocals)
                    ComposeHelpers.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, updateKeyHash)
                    b1.v_2.H(composer, columnModifier, setModifier)
                    val title = Strings.resource(R.string.collections_editor_pin_above, composer)
                    val typography: g3_2 = c3_2.a
                    val titleStyle: a3.r0_2 = (composer.j(typography) as b3_2).h
                    a3_2.b(title, null, ThemeColors.TextPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 384, 0,
                            65530)
                    val description = ComposeHelpers.spacedString(modifier, 4f, composer, R.string.collections_editor_pin_above_desc, composer)
                    val descriptionStyle: a3.r0_2 = (composer.j(typography) as b3_2).l
                    val descriptionColor = ThemeColors.TextSecondary
                    a3_2.b(description, null, descriptionColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 384, 0, 65530)
                    composer.p(true)
                    a0.c_2.g(composer, b2_2.q(modifier, 12f))
                    // checked reads pinAbove from the same CollectionUiState instance the card
                    // captured through state.
                    val checked = (settings.value as CollectionUiState).pinAbove
                    val changedOwner = composer.h(owner)
                    var onChange = composer.R()
                    if (changedOwner || onChange === emptyMarker) {
                        onChange = SettingChangeAction(owner, 5)
                        composer.o0(onChange)
                    }
                    m2_2.a(checked, onChange as ke.k_2, null, false,
                            o1_2.m(ThemeColors.accent(composer), w1.v_2.c(ThemeColors.accent(composer), 0.3f), descriptionColor, ThemeColors.surface(composer), composer), composer, 0, 92)
                    composer.p(true)
                } else {
                    composer.X()
                }
                return unit
            }
            5 -> {
                // Backdrop section: title and text field
                val settings: f3_2<Any?> = state
                receiver as c0.c_2
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val title = Strings.resource(R.string.collections_editor_backdrop, composer)
                    val titleStyle: a3.r0_2 = (composer.j(c3_2.a) as b3_2).m
                    a3_2.b(title, null, ThemeColors.TextSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 384, 0,
                            65530)
                    a0.c_2.g(composer, b2_2.g(modifier, 8f))
                    // The field shows backdrop exactly as stored, and any edit is handed to
                    // SettingChangeAction with 3.
                    val backdrop = (settings.value as CollectionUiState).backdrop
                    val changedOwner = composer.h(owner)
                    var onChange = composer.R()
                    if (changedOwner || onChange === emptyMarker) {
                        onChange = SettingChangeAction(owner, 3)
                        composer.o0(onChange)
                    }
                    // EditorInputs.textField gets the value, the change callback, a full-width
                    // modifier and the placeholder string, in that order.
                    EditorInputs.textField(backdrop, onChange as ke.k_2, b2_2.e(modifier, 1.0f),
                            Strings.resource(R.string.collections_editor_placeholder_backdrop, composer), null, composer, 384, 16)
                    // A 16-unit gap closes the backdrop section.
                    a0.c_2.g(composer, b2_2.g(modifier, 16f))
                } else {
                    composer.X()
                }
                return unit
            }
            6 -> {
                // Card holding the pin-above toggle row
                receiver as c0.c_2
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val cardModifier: p1.r_2 = b2_2.e(modifier, 1.0f)
                    val colors: p5.o_2 = p5.p_2.b(ThemeColors.surface(composer), ThemeColors.focusedSurface(composer), composer, 0, 58)
                    val corner = 12f
                    val border: p5.n_2 = p5.p_2.a(null, p5.c_2(u.m_2.a(ThemeColors.border(composer), 2f), h0.f_2.a(corner)), composer, 5)
                    val shape: p5.u_2 = p5.p_2.e(h0.f_2.a(corner), 6)
                    val scale: p5.t_2 = p5.p_2.d(1.02f, 5)
                    // Both owner and state are checked because CardClickAction(2, state, owner)
                    // captures both.
                    val changedAny = composer.h(owner) or composer.f(state)
                    var onClick = composer.R()
                    if (changedAny || onClick === emptyMarker) {
                        onClick = CardClickAction(2, state, owner)
                        composer.o0(onClick)
                    }
                    // The nested CollectionsEditorContent(4, ...) is the pin-above row, and its
                    // wrapper key 1888315800 differs from the other cards' keys.
                    o1_2.c(onClick as ke.a_2, cardModifier, shape, colors, scale, border, null,
                            j1.f_2.d(1888315800, CollectionsEditorContent(4, state, owner), composer), composer,
                            805306416, 388)
                    a0.c_2.g(composer, b2_2.g(modifier, 16f))
                } else {
                    composer.X()
                }
                return unit
            }
            else -> {
                // Card holding the focus glow toggle row
                receiver as c0.c_2
                val composer = composerArg as b1.u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val cardModifier: p1.r_2 = b2_2.e(modifier, 1.0f)
                    val colors: p5.o_2 = p5.p_2.b(ThemeColors.surface(composer), ThemeColors.focusedSurface(composer), composer, 0, 58)
                    val corner = 12f
                    val border: p5.n_2 = p5.p_2.a(null, p5.c_2(u.m_2.a(ThemeColors.border(composer), 2f), h0.f_2.a(corner)), composer, 5)
                    val shape: p5.u_2 = p5.p_2.e(h0.f_2.a(corner), 6)
                    val scale: p5.t_2 = p5.p_2.d(1.02f, 5)
                    val changedAny = composer.h(owner) or composer.f(state)
                    var onClick = composer.R()
                    if (changedAny || onClick === emptyMarker) {
                        // The leading 0 is this card's action number. Changing it without changing
                        // the nested index would pair the focus-glow row with another card's
                        // action.
                        onClick = CardClickAction(0, state, owner)
                        composer.o0(onClick)
                    }
                    // The nested CollectionsEditorContent(2, ...) is the focus-glow row. Like the
                    // other cards, it relies on o1_2.c passing a BoxScope receiver.
                    o1_2.c(onClick as ke.a_2, cardModifier, shape, colors, scale, border, null,
                            j1.f_2.d(-152359305, CollectionsEditorContent(2, state, owner), composer), composer,
                            805306416, 388)
                    // A 16-unit gap follows this card, matching the pin-above card.
                    a0.c_2.g(composer, b2_2.g(modifier, 16f))
                } else {
                    composer.X()
                }
                return unit
            }
        }
    }
}
