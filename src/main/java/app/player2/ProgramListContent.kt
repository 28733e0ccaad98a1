/*
 * Builds one row of an indexed list, either a group label row or a category tab depending on which
 * constructor was used. invoke takes the item scope, the row index, the composer and change bits,
 * reads items[index] and returns Unit. A group row keeps its own focus flag and derives
 * background, border and text styling from focus and selection. Its cached key and click handlers
 * share the group, controller, list state and return focus requester. A category row looks up its
 * focus requester by type and passes a cached click action to CategoryTab.
 */
package app.player2

import categories.CategoryClickAction
import categories.CategoryItem
import categories.CategoryTab
import categories.CategoryType
import focus.FocusChangeHandler
import theme.accentColor

/**
 * Both variants share these fields but store different types in them. Variant 0 stores a String, a
 * GroupController and list objects; variant 1 stores callbacks and state holders. invoke casts
 * them back per variant.
 */
@Suppress("UNCHECKED_CAST")
class ProgramListContent : (Any?, Any?, Any?, Any?) -> Any? {
    @JvmField val variant: Int
    @JvmField val items: List<*>
    /**
     * Holds a String group name in variant 0 and a map from category type to focus requester in
     * variant 1.
     */
    @JvmField val selected: Any?
    @JvmField val onInteract: () -> Unit
    @JvmField val focusTarget: Any
    @JvmField val scope: Any
    @JvmField val listState: Any
    @JvmField val controller: Any
    @JvmField val selectionState: b1.d1_2<*>
    /**
     * Cast to b1.j1_2 in variant 0 and to b1.k1_2 in variant 1, matching what each constructor
     * received.
     */
    @JvmField val indexState: b1.d1_2<*>
    @JvmField val returnFocus: Any
    @JvmField val fallbackLabel: Any

    /**
     * Builds the group-row variant. selectedFocusRequester becomes focusTarget and is attached
     * only to the row whose group equals selectedGroup.
     */
    constructor(
        groups: List<*>,
        selectedGroup: String,
        onInteract: () -> Unit,
        selectedFocusRequester: u1.x,
        scope: hh.z_2,
        listState: c0.x,
        controller: GroupController,
        selectionState: b1.d1_2<*>,
        indexState: b1.j1_2,
        returnFocusRequester: u1.x,
        fallbackLabel: String
    ) {
        variant = 0
        items = groups
        selected = selectedGroup
        this.onInteract = onInteract
        focusTarget = selectedFocusRequester
        this.scope = scope
        this.listState = listState
        this.controller = controller
        this.selectionState = selectionState
        this.indexState = indexState
        returnFocus = returnFocusRequester
        this.fallbackLabel = fallbackLabel
    }

    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        return when (variant) {
            0 -> {
                val itemScope = scopeArg as c0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                val controller = this.controller as GroupController
                val listState = this.listState as c0.x
                val scope = this.scope as hh.z_2
                // dirty adds bits the caller left unset. If the 6 bits of changed are clear, it
                // gets 4 or 2 from f(itemScope). If the 0x30 bits are clear, it gets 32 or 16 from
                // d(index). With changed = 0 and both checks false, dirty is 18.
                var dirty = if (changed and 6 == 0) {
                    (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or if (composer.d(index)) 32 else 16
                }
                // The row body runs unless dirty and 0x93 equals 146. For example, dirty = 146
                // goes to X(), while dirty = 18 runs the body.
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    // The item may be null, in which case fallbackLabel is shown. Because selected
                    // comes from a non-null String, a null group is never the selected one.
                    val group = items[index] as String?
                    composer.d0(61983983)
                    val isSelected = (selected as String?) == group

                    // Per-row focus state
                    var rememberedFocus = composer.R()
                    val empty = b1.o_2.a
                    // Created with false, read as a Boolean by the styling below, and handed to
                    // FocusChangeHandler.
                    if (rememberedFocus === empty) {
                        rememberedFocus = b1.v_2.B(false)
                        composer.o0(rememberedFocus)
                    }
                    val focusedState = rememberedFocus as b1.d1_2<*>
                    val padded = a0.c_2.z(a0.b2_2.e(p1.o_2.a, 1.0f), 0.0f, 4f, 1)
                    val cornerRadius = 8f
                    val clipped = t1.h_2.c(padded, h0.f_2.a(cornerRadius))
                    val background: Long
                    // Focus takes precedence over selection. A focused row, selected or not, uses
                    // the focused colour. A selected unfocused row uses accentColor passed through
                    // w1.v_2.c with 0.55. Any other row uses w1.v_2.k.
                    if (focusedState.value as Boolean) {
                        background = r3.a_2.A(composer, 833298929, composer, false)
                    } else if (isSelected) {
                        composer.d0(833303029)
                        background = w1.v_2.c(accentColor(composer), 0.55f)
                        composer.p(false)
                    } else {
                        composer.d0(833305517)
                        composer.p(false)
                        background = w1.v_2.k
                    }
                    val withBackground = u.m_2.g(clipped, background, w1.c0_2.b)
                    // The border depends only on focus, not selection. The same 8f radius is
                    // passed to both the clip and the border.
                    val borderWidth = 1.5f
                    val borderColor: Long
                    if (focusedState.value as Boolean) {
                        borderColor = r3.a_2.B(composer, 62925049, composer, false)
                    } else {
                        composer.d0(63063991)
                        composer.p(false)
                        borderColor = w1.v_2.k
                    }
                    val bordered = u.m_2.i(withBackground, borderWidth, borderColor, h0.f_2.a(cornerRadius))
                    val onInteract = this.onInteract
                    val changedFocusHandler = composer.f(onInteract)
                    var rememberedFocusHandler = composer.R()
                    if (changedFocusHandler || rememberedFocusHandler === empty) {
                        rememberedFocusHandler = FocusChangeHandler(onInteract, focusedState, 2)
                        composer.o0(rememberedFocusHandler)
                    }
                    // Only the selected row gets focusTarget; every other row gets u1.x.b.
                    val focusModifier = u1.d_2.k(
                        u1.d_2.v(bordered, rememberedFocusHandler as (Any?) -> Unit),
                        if (isSelected) focusTarget as u1.x else u1.x.b
                    )
                    // Rebuilt when scope, listState, onInteract, controller or group reports a
                    // change. selectionState, indexState and returnFocus are captured but not
                    // tested, so a change in only those keeps the stored handler.
                    val changedKeyHandler = composer.h(scope) or composer.f(listState) or composer.f(onInteract) or
                        composer.h(controller) or composer.f(group)
                    var rememberedKeyHandler = composer.R()
                    val selectionState = this.selectionState
                    if (changedKeyHandler || rememberedKeyHandler === empty) {
                        val keyHandler = GroupKeyHandler(
                            group, onInteract, controller, selectionState, scope, indexState as b1.j1_2,
                            listState, returnFocus as u1.x
                        )
                        composer.o0(keyHandler)
                        rememberedKeyHandler = keyHandler
                    }
                    val keyModifier = u.m_2.q(
                        h2.c_2.e(focusModifier, rememberedKeyHandler as (Any?) -> Boolean), false, null, 3
                    )
                    val changedScope = composer.h(scope)
                    val changedList = composer.f(listState) or changedScope
                    val changedClickHandler = composer.f(onInteract) or changedList or composer.h(controller) or
                        composer.f(group)
                    var rememberedClickHandler = composer.R()
                    if (changedClickHandler || rememberedClickHandler === empty) {
                        // Receives the same eight values as the key handler and is rebuilt under
                        // the same five checks.
                        val clickHandler = GroupClickHandler(
                            group, onInteract, controller, selectionState, scope, indexState as b1.j1_2,
                            listState, returnFocus as u1.x
                        )
                        composer.o0(clickHandler)
                        rememberedClickHandler = clickHandler
                    }
                    val clickableModifier = a0.c_2.y(
                        u.m_2.m(keyModifier, false, null, rememberedClickHandler as () -> Unit, 15), 12f, 10f
                    )

                    // Box layout holding the group label
                    val measurePolicy = a0.q_2.d(p1.c_2.f, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(composer, clickableModifier)
                    val nodeFactory = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, measurePolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, compositeKeyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materialized, p2.g_2.d)
                    // The text uses w1.v_2.d when focused; otherwise it uses w1.v_2.c with 0.85
                    // for the selected row and 0.7 for others. e3.t_2.m applies when the row is
                    // selected or focused, and e3.t_2.k otherwise.
                    y0.p1_2.b(
                        group ?: fallbackLabel as String, null,
                        if (focusedState.value as Boolean) w1.v_2.d
                        else w1.v_2.c(w1.v_2.d, if (isSelected) 0.85f else 0.7f),
                        i.c_2.E(13),
                        if (!isSelected && !(focusedState.value as Boolean)) e3.t_2.k else e3.t_2.m,
                        0L, null, 0L, 2, false, 1, 0, null, composer, 24576, 24960, 241578
                    )
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.X()
                }
                Unit
            }
            else -> {
                val itemScope = scopeArg as c0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as b1.u_2
                val changed = (changedArg as Number).toInt()
                // Uses the same dirty computation and skip test as the group row.
                var dirty = if (changed and 6 == 0) {
                    (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or if (composer.d(index)) 32 else 16
                }
                // Starts true and turns false only when the current selection is not the same
                // object as the category's type, because !== compares references.
                var isSelected = true
                if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
                    val category = items[index] as CategoryItem
                    composer.d0(-1835168939)
                    val label = category.label
                    val icon = category.icon
                    val selectionState = this.selectionState
                    val current = selectionState.value as CategoryType
                    val type = category.type
                    if (current !== type) {
                        isSelected = false
                    }
                    // A type missing from the map gives the tab a null focus requester.
                    val focusRequester = (selected as Map<*, *>)[type] as u1.x?
                    val changedCategory = composer.f(category) or composer.f(onInteract) or
                        composer.f(fallbackLabel as () -> Unit) or composer.f(focusTarget as () -> Unit) or
                        composer.f(returnFocus as () -> Unit)
                    val changedClick = composer.f(selectionState) or changedCategory
                    var rememberedClick = composer.R()
                    if (changedClick || rememberedClick === b1.o_2.a) {
                        val clickAction = CategoryClickAction(
                            category, onInteract, fallbackLabel as () -> Unit, focusTarget as () -> Unit,
                            returnFocus as () -> Unit, scope as b1.d1_2<*>, listState as b1.d1_2<*>,
                            this.selectionState, controller as b1.d1_2<*>, indexState as b1.k1_2
                        )
                        composer.o0(clickAction)
                        rememberedClick = clickAction
                    }
                    CategoryTab(
                        label, isSelected, rememberedClick as () -> Unit, null, focusRequester, null, icon,
                        composer, 0
                    )
                    composer.p(false)
                } else {
                    composer.X()
                }
                Unit
            }
        }
    }

    /**
     * Builds the category variant. Despite the field names, the requester map goes into selected,
     * the three callbacks into fallbackLabel, focusTarget and returnFocus, and the state holders
     * into scope, listState, controller and indexState.
     */
    constructor(
        categories: List<*>,
        focusRequesters: Map<*, *>,
        onInteract: () -> Unit,
        onFirst: () -> Unit,
        onSecond: () -> Unit,
        onThird: () -> Unit,
        selectionState: b1.d1_2<*>,
        scopeState: b1.d1_2<*>,
        listStateHolder: b1.d1_2<*>,
        controllerState: b1.d1_2<*>,
        indexState: b1.k1_2
    ) {
        variant = 1
        items = categories
        selected = focusRequesters
        this.onInteract = onInteract
        fallbackLabel = onFirst
        focusTarget = onSecond
        returnFocus = onThird
        this.selectionState = selectionState
        scope = scopeState
        listState = listStateHolder
        controller = controllerState
        this.indexState = indexState
    }
}
