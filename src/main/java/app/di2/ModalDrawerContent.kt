/*
 * Renders a side drawer panel, but only while `visible` is true; otherwise it emits an empty
 * group. The panel width and item width depend on whether the incoming drawer value equals `Open`.
 * Inside a padded column it draws a header, but only when the drawer is open: a legacy profile
 * chip, a remote brand logo, or the bundled wordmark. It then places a weighted box holding a
 * scrollable list with one `SidebarItem` per menu entry. Key, focus and click callbacks are cached
 * in composer slots and rebuilt only when the values they capture report a change. `drawerState`
 * and `expandedState` are shared by the key handler and every item action.
 */
package app.di2

import app.lambda.b2_2
import app.lambda.e1_2
import app.lambda.v1_2
import app.player2.CallbackAction
import app.common.SemanticsLambda
import app.detail.ActionLambda2
import app.detail.KeyHandler
import app.profile.FocusLambda
import app.profile.ProfileAvatar
import app.theme.ThemeColors2
import app.slots.d1_2
import com.selvemex.tv.R

/**
 * Holds every input as a constructor property, so the drawer can call `invoke` with its scope, the
 * current drawer value, the composer and the change flags.
 */
class ModalDrawerContent(
    val visible: Boolean,
    val expandedWidth: Float,
    val collapsedWidth: Float,
    val closeOnClick: Boolean,
    val drawerState: p5.k0_2,
    val expandedState: d1_2<Boolean>,
    val legacyProfile: Boolean,
    val legacyProfileName: String,
    val brandName: String?,
    val onClose: Function0<Unit>,
    val displayName: String,
    val email: String,
    val menuItems: List<DrawerItem>,
    val selectedItemId: String,
    val itemStyles: Map<String, u1.x>,
    val onItemSelected: Function1<DrawerItem, Unit>
) : Function4<p5.v0, p5.l0_2, b1.u_2, Int, Unit> {
    override fun invoke(scope: p5.v0, drawerValue: p5.l0_2, composer: b1.u_2, changed: Int) {
        if (this.visible) {
            composer.d0(-2136181421)
            val open = p5.l0_2.Open
            // With drawerValue == Open the panel is expandedWidth wide; any other value gives
            // collapsedWidth.
            val width = if (drawerValue == open) this.expandedWidth else this.collapsedWidth
            val backgroundModifier = u.m_2.g(b2_2.q(b2_2.b, width), ThemeColors2.drawerBackground(composer), w1.c0_2.b)
            // The 12 is reused three times: as the panel padding, as the corner size of the
            // profile chip shape, and as the spacer height after the header.
            val gap = 12f
            val paddedModifier = x2.o_2.a(a0.c_2.x(backgroundModifier, gap), false, SemanticsLambda(26))
            val closeOnClick = this.closeOnClick
            val keyChanged = composer.g(closeOnClick)
            val drawerState = this.drawerState
            // Only `closeOnClick` and `drawerState` are checked for changes, although
            // `expandedState` is also captured by the handler.
            val keyHandlerChanged = keyChanged or composer.h(drawerState)
            var keyHandler = composer.R()
            val expandedState = this.expandedState
            val empty = b1.o_2.a
            // The cached handler is rebuilt when a checked input changed or when the slot still
            // holds the `empty` sentinel, which is the case on first composition; otherwise the
            // stored instance is reused.
            if (keyHandlerChanged || keyHandler === empty) {
                keyHandler = KeyHandler(closeOnClick, drawerState, expandedState, 3)
                composer.o0(keyHandler)
            }
            val keyModifier = h2.c_2.e(paddedModifier, keyHandler as KeyHandler)
            val columnPolicy = a0.z_2.a(a0.i_2.c, p1.c_2.r, composer, 0)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            // The same sequence repeats for each layout below: read key hash and locals, create
            // from `constructor` or reuse, then apply policy, locals, key hash and modifier in
            // this order.
            val columnModifier = p1.a_2.c(composer, keyModifier)
            val constructor = p2.g_2.b
            composer.h0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.r0()
            }
            val setMeasurePolicy = p2.g_2.f
            b1.v_2.H(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = p2.g_2.e
            b1.v_2.H(composer, localMap, setLocalMap)
            val setCompositeKeyHash = p2.g_2.g
            b1.v_2.y(composer, compositeKeyHash, setCompositeKeyHash)
            val applyNode = p2.g_2.h
            b1.v_2.D(composer, applyNode)
            val setModifier = p2.g_2.d
            b1.v_2.H(composer, columnModifier, setModifier)
            val expanded = drawerValue == open
            // Open gives 192 per item and for the profile chip, collapsed gives 48; the header
            // block below also exists only when open.
            val itemWidth = if (expanded) 192f else 48f
            val modifier = p1.o_2.a
            if (expanded) {
                composer.d0(-1544632222)
                a0.c_2.g(composer, b2_2.g(modifier, 16f))
                val legacyProfileName = this.legacyProfileName
                // Header: legacy profile chip, remote logo or bundled logo
                if (this.legacyProfile && legacyProfileName.length > 0) {
                    composer.d0(-1544521087)
                    var focusedState = composer.R()
                    // The focus flag is created once with false and never replaced, so it keeps
                    // its value across recompositions.
                    if (focusedState === empty) {
                        focusedState = b1.v_2.B(false)
                        composer.o0(focusedState)
                    }
                    val focused = focusedState as d1_2<Boolean>
                    val shape = h0.f_2.a(gap)
                    val avatarStart = 18f
                    val avatarSize = 34f
                    // 60 − 18 − 34 gives a trailing gap of 8, so avatar plus spacers fill 60
                    // before the name; a negative result is clamped to zero.
                    var trailingGap = m3.f_2(60f - avatarStart - avatarSize)
                    val zero = m3.f_2(0f)
                    if (trailingGap.compareTo(zero) < 0) {
                        trailingGap = zero
                    }
                    val backgroundColor: Long
                    // The chip colour switches between the focused colour and `w1.v_2.k`, and
                    // `r.v0.b` animates the change under the label shown.
                    if (focused.value) {
                        backgroundColor = r3.a_2.A(composer, 2028404620, composer, false)
                    } else {
                        composer.d0(2028405480)
                        composer.p(false)
                        backgroundColor = w1.v_2.k
                    }
                    val animatedBackground = r.v0.b(backgroundColor, null, "legacyProfileItemBg", composer, 384, 10)
                    val borderColor: Long
                    if (focused.value) {
                        borderColor = r3.a_2.B(composer, 2028413830, composer, false)
                    } else {
                        composer.d0(2028414504)
                        composer.p(false)
                        borderColor = w1.v_2.k
                    }
                    val animatedBorder = r.v0.b(borderColor, null, "legacyProfileItemBorder", composer, 384, 10)
                    val fillWidth = b2_2.e(modifier, 1.0f)
                    val boxPolicy = a0.q_2.d(p1.c_2.j, false)
                    val boxKeyHash = composer.T.hashCode()
                    val boxLocalMap = composer.l()
                    val boxModifier = p1.a_2.c(composer, fillWidth)
                    composer.h0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, boxPolicy, setMeasurePolicy)
                    b1.v_2.H(composer, boxLocalMap, setLocalMap)
                    r3.a_2.u(boxKeyHash, composer, setCompositeKeyHash, composer, applyNode)
                    b1.v_2.H(composer, boxModifier, setModifier)
                    val profileModifier = u.m_2.i(
                        u.m_2.g(b2_2.g(b2_2.q(modifier, itemWidth), 52f), animatedBackground.value.a, shape),
                        2f,
                        animatedBorder.value.a,
                        shape
                    )
                    var focusCallback = composer.R()
                    if (focusCallback === empty) {
                        // Built only on the empty slot; it captures `focused`, the same flag that
                        // drives both colours and the text colour.
                        focusCallback = FocusLambda(9, focused)
                        composer.o0(focusCallback)
                    }
                    val focusModifier = u1.d_2.v(profileModifier, focusCallback as FocusLambda)
                    val onClose = this.onClose
                    // The click action is rebuilt when `onClose` or `drawerState` reports a
                    // change, so it never keeps a stale callback.
                    val clickChanged = composer.f(onClose) or composer.h(drawerState)
                    var clickAction = composer.R()
                    if (clickChanged || clickAction === empty) {
                        clickAction = CallbackAction(onClose, drawerState, 27)
                        composer.o0(clickAction)
                    }
                    val clickModifier = u.m_2.m(focusModifier, false, null, clickAction as CallbackAction, 15)
                    val rowPolicy = v1_2.a(a0.i_2.a, p1.c_2.p, composer, 48)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocalMap = composer.l()
                    val rowModifier = p1.a_2.c(composer, clickModifier)
                    composer.h0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, rowPolicy, setMeasurePolicy)
                    b1.v_2.H(composer, rowLocalMap, setLocalMap)
                    r3.a_2.u(rowKeyHash, composer, setCompositeKeyHash, composer, applyNode)
                    b1.v_2.H(composer, rowModifier, setModifier)
                    a0.c_2.g(composer, b2_2.q(modifier, avatarStart))
                    // The avatar receives the legacy name, display name and email at size 34.
                    ProfileAvatar(legacyProfileName, this.displayName, null, avatarSize, this.email, composer, 3072)
                    a0.c_2.g(composer, b2_2.q(modifier, trailingGap.f))
                    p5.a3_2.b(
                        legacyProfileName, null,
                        if (focused.value) ThemeColors2.focusedText else ThemeColors2.unfocusedText,
                        0L, e3.t_2.l, null, 0L, l3.k_2(5), 0L, 2, false, 1, 0, null, null,
                        composer, 196608, 3120, 120282
                    )
                    lf.e_2.u(composer, true, true, false)
                } else {
                    val brandName = this.brandName
                    // The remote logo path needs a non-null `brandName` that fails the `bh.l_2.I0`
                    // check; every other case uses the bundled wordmark.
                    if (brandName != null && !bh.l_2.I0(brandName)) {
                        composer.d0(-1541191625)
                        val logoModifier = b2_2.g(b2_2.e(modifier, 1.0f), 38f)
                        // The bundled wordmark is loaded twice and passed in two slots beside
                        // `brandName`, both at full width and 38 high.
                        val fallbackLogo = sf.d_2.O(R.drawable.app_logo_wordmark, composer)
                        u5.o_2.b(
                            brandName, null, logoModifier, null, sf.d_2.O(R.drawable.app_logo_wordmark, composer),
                            fallbackLogo, null, null, null, null, 0.0f, composer, 295344, 0, 65480
                        )
                        composer.p(false)
                    } else {
                        composer.d0(-1540672747)
                        // Same size as the remote logo, so the header height does not depend on
                        // which branch ran.
                        u.m_2.c(
                            sf.d_2.O(R.drawable.app_logo_wordmark, composer), null,
                            b2_2.g(b2_2.e(modifier, 1.0f), 38f), null, null, 0.0f, null, composer, 440, 120
                        )
                        composer.p(false)
                    }
                }
                // Separates the header from the list by the same 12 used for padding.
                a0.c_2.g(composer, b2_2.g(modifier, gap))
                composer.p(false)
            } else {
                // When collapsed, no header is drawn and the list starts at the top of the column.
                composer.d0(-1540201051)
                composer.p(false)
            }
            val fillWidth = b2_2.e(modifier, 1.0f)
            // The weight is the constant 1.0, so this check always passes.
            if (!(1.0f > 0.0)) {
                b0.a_2.a("invalid weight; must be greater than zero")
            }
            // Weight 1.0 lets the list box take the height left in the column below the header.
            val weighted = fillWidth.e(e1_2(1.0f, true))
            val listBoxPolicy = a0.q_2.d(p1.c_2.g, false)
            val listBoxKeyHash = composer.T.hashCode()
            val listBoxLocalMap = composer.l()
            val listBoxModifier = p1.a_2.c(composer, weighted)
            composer.h0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.r0()
            }
            b1.v_2.H(composer, listBoxPolicy, setMeasurePolicy)
            b1.v_2.H(composer, listBoxLocalMap, setLocalMap)
            r3.a_2.u(listBoxKeyHash, composer, setCompositeKeyHash, composer, applyNode)
            b1.v_2.H(composer, listBoxModifier, setModifier)
            // Scrollable list of drawer entries
            val scrollState = u.m_2.t(composer)
            val scrollModifier = a0.c_2.z(u.m_2.u(b2_2.e(modifier, 1.0f), scrollState, true), 0.0f, 16f, 1)
            // Entries are spaced 6 apart.
            val listPolicy = a0.z_2.a(a0.i_2.g(6f), p1.c_2.s, composer, 54)
            val listKeyHash = composer.T.hashCode()
            val listLocalMap = composer.l()
            val listModifier = p1.a_2.c(composer, scrollModifier)
            composer.h0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.r0()
            }
            b1.v_2.H(composer, listPolicy, setMeasurePolicy)
            b1.v_2.H(composer, listLocalMap, setLocalMap)
            r3.a_2.u(listKeyHash, composer, setCompositeKeyHash, composer, applyNode)
            b1.v_2.H(composer, listModifier, setModifier)
            composer.d0(482966692)
            for (drawerItem in this.menuItems) {
                val title = drawerItem.title
                val id = drawerItem.id
                val iconRes = drawerItem.iconRes
                val icon = drawerItem.icon
                // An item is selected only when its id equals `selectedItemId`; two items sharing
                // that id would both show as selected.
                val selected = this.selectedItemId == id
                val badgeCount = drawerItem.badgeCount
                // Each item gets the modifier stored under its id in `itemStyles`, then the width
                // shared by all items (192 or 48).
                val itemModifier = b2_2.q(u1.d_2.k(modifier, wd.b0_2.m(this.itemStyles, id)), itemWidth)
                val onItemSelected = this.onItemSelected
                // The action is rebuilt when the selection callback, this item, or `drawerState`
                // changed; `expandedState` is captured but not checked.
                val itemChanged = composer.f(onItemSelected) or composer.f(drawerItem) or composer.h(drawerState)
                var itemAction = composer.R()
                if (itemChanged || itemAction === empty) {
                    itemAction = ActionLambda2(onItemSelected, drawerItem, drawerState, expandedState, 13)
                    composer.o0(itemAction)
                }
                // `expanded` tells each item whether the drawer is open, and `badgeCount` is
                // passed through unchanged.
                SidebarItem(title, iconRes, icon, selected, expanded, badgeCount, itemModifier, itemAction as ActionLambda2, composer, 0)
            }
            // These five calls pair up, innermost first, with the loop group, the list, the list
            // box, the outer column and the visible-branch group opened above; removing or
            // reordering one would break that nesting.
            composer.p(false)
            composer.p(true)
            composer.p(true)
            composer.p(true)
            composer.p(false)
        } else {
            // The hidden branch opens and closes its own group, so the two branches stay distinct
            // in the composition.
            composer.d0(-2128798058)
            composer.p(false)
        }
    }
}
