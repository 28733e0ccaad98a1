/*
 * Draws one of two card bodies for a selectable option, chosen by kind. Kind 0 draws a layout
 * card: a column holding a 112-high preview box, a 6-unit spacer, and a row with an optional check
 * icon beside the layout's name, where primaryFlag picks preview or placeholder and secondaryFlag
 * marks selection. Any other kind draws a row with a weighted text column of title and optional
 * subtitle, then a check icon when primaryFlag is set. Every node in both shapes is emitted
 * through the same sequence of composer calls, and the setter values captured for the outer node
 * are reused for all nested ones.
 */
package app.settings2

import com.selvemex.tv.R
import com.alsario.tvv3.data.local.WhenErrors
import com.alsario.tvv3.domain.model.HomeLayout
import app.catalog3.LayoutPreviews
import app.broadcast.AppSupport
import app.theme.AppColors
import app.theme.ResourceStrings

/**
 * Payload slots are untyped: kind 0 needs primaryValue to be a HomeLayout and secondaryValue a
 * b1.d1_2 holding a Boolean, while other kinds need two Strings.
 */
class LayoutCardContent(
    @JvmField val primaryFlag: Boolean,
    @JvmField val primaryValue: Any?,
    @JvmField val secondaryFlag: Boolean,
    @JvmField val secondaryValue: Any?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val layout = primaryValue as HomeLayout
                val focused: b1.f3_2<*> = secondaryValue as b1.d1_2<*>
                val comp = composerArg as b1.u_2
                val changed = changedArg as Int
                // Content is emitted only when U accepts the low bit of changed and whether its
                // 0x11 bits differ from 16; changed 17 gives (1, true).
                if (comp.U(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = p1.o_2.a

                    // Outer column: preview box, spacer, label row
                    val columnModifier = a0.c_2.x(a0.b2_2.e(modifier, 1.0f), 10f)
                    // The policy, locals, key hash and materialized modifier are all captured
                    // before h0, and each is applied after the S check.
                    val columnPolicy = a0.z_2.a(a0.i_2.c, p1.c_2.s, comp, 48)
                    val columnKeyHash = comp.T.hashCode()
                    val columnLocals = comp.l()
                    val columnMaterialized = p1.a_2.c(comp, columnModifier)
                    val constructor = p2.g_2.b
                    comp.h0()
                    // When S is true k receives the shared constructor, otherwise r0 is called;
                    // this pair recurs for every node in both shapes.
                    if (comp.S) {
                        comp.k(constructor)
                    } else {
                        comp.r0()
                    }
                    // These p2.g_2 setters are captured once and reused for the box and row below,
                    // always applied in the order measure policy, locals, key hash, modifier.
                    val setMeasurePolicy = p2.g_2.f
                    b1.v_2.H(comp, columnPolicy, setMeasurePolicy)
                    val setLocals = p2.g_2.e
                    b1.v_2.H(comp, columnLocals, setLocals)
                    val setKeyHash = p2.g_2.g
                    b1.v_2.y(comp, columnKeyHash, setKeyHash)
                    val applyKeyHash = p2.g_2.h
                    b1.v_2.D(comp, applyKeyHash)
                    val setModifier = p2.g_2.d
                    b1.v_2.H(comp, columnMaterialized, setModifier)

                    // Preview box
                    val boxModifier = a0.b2_2.g(a0.b2_2.e(modifier, 1.0f), 112f)
                    val boxPolicy = a0.q_2.d(p1.c_2.f, false)
                    val boxKeyHash = comp.T.hashCode()
                    val boxLocals = comp.l()
                    val boxMaterialized = p1.a_2.c(comp, boxModifier)
                    comp.h0()
                    if (comp.S) {
                        comp.k(constructor)
                    } else {
                        comp.r0()
                    }
                    b1.v_2.H(comp, boxPolicy, setMeasurePolicy)
                    b1.v_2.H(comp, boxLocals, setLocals)
                    // r3.a_2.u receives the key hash with both key-hash setters, in place of the
                    // separate y and D calls of the outer node.
                    r3.a_2.u(boxKeyHash, comp, setKeyHash, comp, applyKeyHash)
                    b1.v_2.H(comp, boxMaterialized, setModifier)
                    // primaryFlag chooses between a layout preview and
                    // SettingsUi.previewPlaceholder; each d0 here is matched by a p(false) in the
                    // same branch, and the outer d0 by the p(false) after the when.
                    if (primaryFlag) {
                        comp.d0(-1363965083)
                        // HomeLayout values other than CLASSIC, GRID and MODERN reach the thrown
                        // WhenErrors.unexpected.
                        when (layout) {
                            HomeLayout.CLASSIC -> {
                                comp.d0(-1429470493)
                                // Each preview gets the same 6, 0L and full-width modifier; only
                                // the function differs by layout.
                                LayoutPreviews.classic(6, 0L, comp, a0.b2_2.e(modifier, 1.0f))
                                comp.p(false)
                            }
                            HomeLayout.GRID -> {
                                comp.d0(-1429467296)
                                LayoutPreviews.grid(6, 0L, comp, a0.b2_2.e(modifier, 1.0f))
                                comp.p(false)
                            }
                            HomeLayout.MODERN -> {
                                comp.d0(-1429464126)
                                LayoutPreviews.modern(6, 0L, comp, a0.b2_2.e(modifier, 1.0f))
                                comp.p(false)
                            }
                            else -> throw WhenErrors.unexpected(-1429472195, comp, false)
                        }
                        comp.p(false)
                    } else {
                        comp.d0(-1363614411)
                        SettingsUi.previewPlaceholder(0, comp)
                        comp.p(false)
                    }
                    // This p(true) pairs with the box's h0; the row's and column's pairs are the
                    // two p(true) calls at the end.
                    comp.p(true)

                    // gap sets the spacer height between box and row and is reused as the third
                    // numeric argument of a0.c_2.B for the icon.
                    val gap = 6f
                    a0.c_2.g(comp, a0.b2_2.g(modifier, gap))

                    // Label row with optional check icon
                    val rowPolicy = a0.v1_2.a(a0.i_2.e, p1.c_2.p, comp, 54)
                    val rowKeyHash = comp.T.hashCode()
                    val rowLocals = comp.l()
                    val rowMaterialized = p1.a_2.c(comp, modifier)
                    comp.h0()
                    if (comp.S) {
                        comp.k(constructor)
                    } else {
                        comp.r0()
                    }
                    b1.v_2.H(comp, rowPolicy, setMeasurePolicy)
                    b1.v_2.H(comp, rowLocals, setLocals)
                    r3.a_2.u(rowKeyHash, comp, setKeyHash, comp, applyKeyHash)
                    b1.v_2.H(comp, rowMaterialized, setModifier)
                    val selected = secondaryFlag
                    // When secondaryFlag holds, a 16-unit check icon with the cd_selected
                    // description and theme tint precedes the label; otherwise an empty
                    // d0/p(false) pair keeps both branches alike.
                    if (selected) {
                        comp.d0(-337236188)
                        val icon = AppSupport.selectedIcon()
                        val description = ResourceStrings.text(R.string.cd_selected, comp)
                        val tint = AppColors.iconTint(comp)
                        p5.q0_2.b(icon, description, a0.c_2.B(a0.b2_2.n(modifier, 16f), 0.0f, 0.0f, gap, 0.0f, 11), tint, comp, 384, 0)
                        comp.p(false)
                    } else {
                        comp.d0(-336863723)
                        comp.p(false)
                    }
                    // Each layout maps to its own group key and label string, passed together to
                    // r3.a_2.k to read the label.
                    val groupKey: Int
                    val labelRes: Int
                    when (layout) {
                        HomeLayout.CLASSIC -> {
                            groupKey = 820421055
                            labelRes = R.string.layout_classic
                        }
                        HomeLayout.GRID -> {
                            groupKey = 820424060
                            labelRes = R.string.layout_grid
                        }
                        HomeLayout.MODERN -> {
                            groupKey = 820427038
                            labelRes = R.string.layout_modern
                        }
                        else -> throw WhenErrors.unexpected(820419341, comp, false)
                    }
                    val label = r3.a_2.k(comp, groupKey, labelRes, comp, false)
                    val labelStyle = (comp.j(p5.c3_2.a) as p5.b3_2).m
                    // The label is textPrimary when selected or when the focused state holds true,
                    // and textMuted only when both are false.
                    val labelColor = if (!selected && !(focused.value as Boolean)) AppColors.textMuted else AppColors.textPrimary
                    p5.a3_2.b(label, null, labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, comp, 0, 0, 65530)
                    // These two p(true) calls pair with the row's and then the column's h0.
                    comp.p(true)
                    comp.p(true)
                } else {
                    comp.X()
                }
            }
            else -> {
                // Both slots are cast to String, so any other payload fails here.
                val title = primaryValue as String
                val subtitle = secondaryValue as String
                val comp = composerArg as b1.u_2
                val changed = changedArg as Int
                if (comp.U(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = p1.o_2.a

                    // Outer row: text column and optional check icon
                    val rowModifier = a0.c_2.x(a0.b2_2.e(modifier, 1.0f), 16f)
                    // The outer row uses arrangement a0.i_2.a with mask 48, where kind 0 starts
                    // from a column.
                    val rowPolicy = a0.v1_2.a(a0.i_2.a, p1.c_2.p, comp, 48)
                    val rowKeyHash = comp.T.hashCode()
                    val rowLocals = comp.l()
                    val rowMaterialized = p1.a_2.c(comp, rowModifier)
                    val constructor = p2.g_2.b
                    comp.h0()
                    if (comp.S) {
                        comp.k(constructor)
                    } else {
                        comp.r0()
                    }
                    val setMeasurePolicy = p2.g_2.f
                    b1.v_2.H(comp, rowPolicy, setMeasurePolicy)
                    val setLocals = p2.g_2.e
                    b1.v_2.H(comp, rowLocals, setLocals)
                    val setKeyHash = p2.g_2.g
                    b1.v_2.y(comp, rowKeyHash, setKeyHash)
                    val applyKeyHash = p2.g_2.h
                    b1.v_2.D(comp, applyKeyHash)
                    val setModifier = p2.g_2.d
                    b1.v_2.H(comp, rowMaterialized, setModifier)

                    // Text column filling the remaining width
                    if (!(1.0f > 0.0)) {
                        // The check tests the literal 1.0f, so this call is reached only if that
                        // weight is changed to zero or below.
                        b0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The column is materialized from this weighted value alone rather than from
                    // the base modifier.
                    val weightModifier = a0.e1_2(1.0f, true)
                    val columnPolicy = a0.z_2.a(a0.i_2.c, p1.c_2.r, comp, 0)
                    val columnKeyHash = comp.T.hashCode()
                    val columnLocals = comp.l()
                    val columnMaterialized = p1.a_2.c(comp, weightModifier)
                    comp.h0()
                    if (comp.S) {
                        comp.k(constructor)
                    } else {
                        comp.r0()
                    }
                    b1.v_2.H(comp, columnPolicy, setMeasurePolicy)
                    b1.v_2.H(comp, columnLocals, setLocals)
                    r3.a_2.u(columnKeyHash, comp, setKeyHash, comp, applyKeyHash)
                    b1.v_2.H(comp, columnMaterialized, setModifier)
                    val typographyLocal = p5.c3_2.a
                    val titleStyle = (comp.j(typographyLocal) as p5.b3_2).j
                    // Here primaryFlag marks selection: it colours the title accent and adds the
                    // trailing icon.
                    val selected = primaryFlag
                    p5.a3_2.b(title, null, if (selected) AppColors.accent else AppColors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, titleStyle, comp, 0, 0, 65530)
                    // secondaryFlag only decides whether the subtitle is drawn, in textMuted with
                    // style field l of the value r3.a_2.j returns.
                    if (secondaryFlag) {
                        comp.d0(-414641176)
                        val subtitleStyle = (r3.a_2.j(modifier, 2f, comp, typographyLocal) as p5.b3_2).l
                        p5.a3_2.b(subtitle, null, AppColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, comp,
                            384, 0, 65530)
                        comp.p(false)
                    } else {
                        comp.d0(-414245244)
                        comp.p(false)
                    }
                    // This p(true) pairs with the column's h0; the last one below pairs with the
                    // row's.
                    comp.p(true)
                    if (selected) {
                        comp.d0(1829478760)
                        // A 12-unit spacer separates the text column from the 20-unit accent icon.
                        a0.c_2.g(comp, a0.b2_2.q(modifier, 12f))
                        val icon = AppSupport.selectedIcon()
                        val description = ResourceStrings.text(R.string.cd_selected, comp)
                        val tint = AppColors.accent
                        p5.q0_2.b(icon, description, a0.b2_2.n(modifier, 20f), tint, comp, 3456, 0)
                        comp.p(false)
                    } else {
                        comp.d0(1829945806)
                        comp.p(false)
                    }
                    comp.p(true)
                } else {
                    comp.X()
                }
            }
        }
        // Both kinds return Unit, including the path that calls X.
        return Unit
    }
}
