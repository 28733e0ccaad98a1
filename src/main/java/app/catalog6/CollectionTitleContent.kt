/*
 * Renders an editable title field in one of two layouts, picked by index. Index 0 places the field
 * in a box padded by 12f, uses typography field l and builds a CollectionTitleText decoration with
 * 15. Any other index uses a different padding call and alignment, a field sized by b2_2.e with
 * 1.0f, typography k, decoration 14 and true as the eighth argument of i0.h_2.a. The field shows
 * title and reports edits through onValueChange. Because title is a fixed property, typed text
 * appears only when the caller builds a new instance with the new value.
 */
package app.catalog6

import app.lambda.b2_2
import app.components.CollectionTitleText
import app.theme.ThemeColors2
import app.slots.s1_2
import ui.style.b3_2
import ui.style.c3_2

class CollectionTitleContent(
    val index: Int,
    val title: String,
    val onValueChange: (String) -> Unit,
) : (a0.u_2, b1.u_2, Int) -> Unit {
    override fun invoke(scope: a0.u_2, composer: b1.u_2, changed: Int) {
        when (index) {
            0 -> {
                // This uses the same changed-flag test as the other content classes: the second
                // argument is false only when the 0x11 bits equal 16.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = a0.c_2.x(p1.o_2.a, 12f)
                    val measurePolicy = a0.q_2.d(p1.c_2.f, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap: s1_2 = composer.l()
                    val materializedModifier = p1.a_2.c(composer, modifier)
                    val factory = p2.g_2.b
                    // Emits the box node that wraps the text field
                    composer.h0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, measurePolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, compositeKeyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materializedModifier, p2.g_2.d)
                    val fieldModifier: a0.g0_2 = b2_2.c
                    // Both bodies start from the theme style read through composer.j(c3_2.a) and
                    // color it textPrimary. They differ only in the field they take: l here, k in
                    // the else branch.
                    val textStyle = a3.r0_2.a(
                        (composer.j(c3_2.a) as b3_2).l, ThemeColors2.textPrimary, 0L, null, null, 0L, 0L, 0L,
                        null, null, 16777214
                    )
                    // cursorBrush and keyboardOptions are identical in both bodies, so a change
                    // made to one usually belongs in the other as well.
                    val cursorBrush = w1.t0_2(ThemeColors2.accent)
                    val keyboardOptions = i0.u0(0, 7, 119)
                    // The decoration receives the same title as the field, so both see the same
                    // text on each pass.
                    val decoration = j1.f_2.d(614350836, CollectionTitleText(title, 15), composer)
                    i0.h_2.a(
                        title, onValueChange, fieldModifier, false, textStyle, keyboardOptions, null, false, 0, 0,
                        null, null, null, cursorBrush, decoration, composer, 1573248, 221184, 16280
                    )
                    // This closes the box opened by composer.h0 after the field call, which makes
                    // the field its only child.
                    composer.p(true)
                } else {
                    composer.X()
                }
            }

            else -> {
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val modifierCompanion = p1.o_2.a
                    val modifier = a0.c_2.z(modifierCompanion, 12f, 0.0f, 2)
                    val measurePolicy = a0.q_2.d(p1.c_2.i, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap: s1_2 = composer.l()
                    val materializedModifier = p1.a_2.c(composer, modifier)
                    val factory = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, measurePolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, compositeKeyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materializedModifier, p2.g_2.d)
                    // Here the field width comes from b2_2.e applied with 1.0f, while index 0
                    // passes b2_2.c as it stands.
                    val fieldModifier = b2_2.e(modifierCompanion, 1.0f)
                    val textStyle = a3.r0_2.a(
                        (composer.j(c3_2.a) as b3_2).k, ThemeColors2.textPrimary, 0L, null, null, 0L, 0L, 0L,
                        null, null, 16777214
                    )
                    val cursorBrush = w1.t0_2(ThemeColors2.accent)
                    val keyboardOptions = i0.u0(0, 7, 119)
                    val decoration = j1.f_2.d(2106532524, CollectionTitleText(title, 14), composer)
                    // Apart from the modifier, style and decoration, this call differs from index
                    // 0 in its eighth argument, true instead of false, and in the flag integers
                    // that follow composer.
                    i0.h_2.a(
                        title, onValueChange, fieldModifier, false, textStyle, keyboardOptions, null, true, 0, 0,
                        null, null, null, cursorBrush, decoration, composer, 102236544, 221184, 16024
                    )
                    composer.p(true)
                } else {
                    composer.X()
                }
            }
        }
    }
}
