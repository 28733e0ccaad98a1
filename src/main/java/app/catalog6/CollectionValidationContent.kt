/*
 * Draws a card that reports a validation result: a title, a summary line carrying the collection
 * and folder counts from stats, and a button that runs onClick. The class works as a content
 * lambda whose body is chosen by index. Index 0 builds the outer card and hands it a new instance
 * with index 1 as its content, so the same stats and onClick reach the inner column. Both bodies
 * do their work only when composer.U accepts the flags in changed; otherwise they only call
 * composer.X.
 */
package app.catalog6

import app.lambda.b2_2
import app.theme.ThemeColors2
import app.theme.ThemeKt
import app.slots.g3_2
import app.slots.s1_2
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.ValidationResult
import ui.style.a3_2
import ui.style.b3_2
import ui.style.c3_2
import ui.style.l1_2
import ui.style.m1_2
import ui.style.o1_2

/**
 * Only the index 1 body reads stats and onClick; index 0 only forwards them to the nested
 * instance.
 */
class CollectionValidationContent(
    val stats: ValidationResult,
    val onClick: () -> Unit,
    val index: Int,
) : (Any, b1.u_2, Int) -> Unit {
    override fun invoke(scope: Any, composer: b1.u_2, changed: Int) {
        val modifierCompanion = p1.o_2.a
        when (index) {
            0 -> {
                // The second argument is false only when the 0x11 bits of changed equal exactly
                // 16. For example, changed 16 gives false, while 17 or 0 give true; the low bit is
                // passed on its own as the first argument.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    a0.c_2.g(composer, b2_2.g(modifierCompanion, 16f))
                    val cornerRadius = 12f
                    val shape = h0.f_2.a(cornerRadius)
                    val colors: l1_2 = m1_2.a(ThemeColors2.cardBackground(composer), 0L, composer, 0, 2)
                    // The border builds its own shape from the same cornerRadius, so the outline
                    // and the card shape keep the same 12f corners if the radius is changed.
                    val border = p5.c_2(u.m_2.a(ThemeColors2.accent, 1f), h0.f_2.a(cornerRadius))
                    // Index 1 in the nested instance sends that call to the else branch, so the
                    // card holds the column below and not another card.
                    o1_2.i(
                        b2_2.e(modifierCompanion, 1.0f),
                        shape,
                        colors,
                        border,
                        j1.f_2.d(-1446961749, CollectionValidationContent(stats, onClick, 1), composer),
                        composer,
                        34,
                    )
                } else {
                    composer.X()
                }
            }

            else -> {
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = a0.c_2.x(modifierCompanion, 16f)
                    val measurePolicy = a0.z_2.a(a0.i_2.c, p1.c_2.r, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap: s1_2 = composer.l()
                    val materializedModifier = p1.a_2.c(composer, modifier)
                    val factory = p2.g_2.b
                    // Emits the column node that holds the texts and the button
                    composer.h0()
                    // S chooses between k with the factory and r0. Both paths then go on to the
                    // same five property calls.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    // These five calls come after composer.h0 and before any child. The children
                    // then follow until composer.p(true) at the end of this branch.
                    b1.v_2.H(composer, measurePolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, compositeKeyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materializedModifier, p2.g_2.d)
                    val title = ThemeKt.string(R.string.collections_valid_json, composer)
                    val typographyLocal: g3_2 = c3_2.a
                    val titleStyle = (composer.j(typographyLocal) as b3_2).h
                    a3_2.b(
                        title, null, ThemeColors2.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 384, 0, 65530
                    )
                    a0.c_2.g(composer, b2_2.g(modifierCompanion, 4f))
                    // The counts reach the format string in array order, collectionCount first.
                    // For example, counts 3 and 2 arrive as its first and second arguments, so
                    // reordering the array swaps the numbers shown.
                    val summary = ThemeKt.formatString(
                        R.string.collections_valid_summary,
                        arrayOf<Any>(
                            stats.collectionCount,
                            stats.folderCount
                        ),
                        composer
                    )
                    val summaryStyle = (composer.j(typographyLocal) as b3_2).k
                    a3_2.b(
                        summary, null, ThemeColors2.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, summaryStyle, composer, 384, 0, 65530
                    )
                    a0.c_2.g(composer, b2_2.g(modifierCompanion, 12f))
                    // onClick is passed on unchanged, so the button runs whatever the caller gave
                    // the outer card.
                    CollectionScreens.ConfirmButton(
                        onClick,
                        null,
                        CollectionScreens.validationActionContent,
                        composer,
                        384,
                        2
                    )
                    // This pairs with composer.h0 above; the title, summary and button calls all
                    // sit between the two.
                    composer.p(true)
                } else {
                    composer.X()
                }
            }
        }
    }
}
