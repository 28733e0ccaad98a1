/*
 * Supplies the two composable bodies of a folder card, chosen by variant. Variant 0 lays out a
 * full-width row with a catalogs label and a count of the folder's catalog sources; any other
 * value shows the folder's cover image. Both branches read the composer and changed flags from the
 * generic arguments, emit content only when U returns true, and otherwise call X.
 */
package app.catalog6

import app.lambda.b2_2
import app.lambda.v1_2
import app.theme.ThemeColors2
import app.theme.ThemeKt
import app.slots.u_2
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.CollectionFolder
import ui.style.a3_2
import ui.style.b3_2
import ui.style.c3_2

internal class CollectionCardContent(
    private val variant: Int,
    private val folder: CollectionFolder
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        when (this.variant) {
            0 -> {
                val composer = composerArg as u_2
                val changed = changedArg as Int
                // The second argument is false only when bits 0x11 of changed equal 16. For
                // example, changed 16 gives false while 17 gives true.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // Full-width row with the catalogs label and the number of catalogs
                    val rowModifier = b2_2.e(p1.o_2.a, 1.0f)
                    val measurePolicy = v1_2.a(a0.i_2.f, p1.c_2.p, composer, 54)
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = p1.a_2.c(composer, rowModifier)
                    val factory = p2.g_2.b
                    // The H, y and D calls below each pair one value with its own p2.g_2 field,
                    // and both texts are emitted after this setup and before p(true). Keep those
                    // pairings and this order when editing.
                    composer.h0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, measurePolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, compoundKeyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materializedModifier, p2.g_2.d)
                    val label = ThemeKt.getFormattedQuantityString(R.string.collections_editor_catalogs, composer)
                    val typography = c3_2.a
                    val labelStyle = (composer.j(typography) as b3_2).m
                    a3_2.b(label, null, ThemeColors2.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        labelStyle, composer, 384, 0, 65530)
                    // Both texts come from the same quantity string resource, and the count word
                    // is lowercased. With 3 sources and a resource text of Catalogs, the line
                    // reads 3 catalogs.
                    val size = folder.catalogSources.size
                    val catalogsWord = ThemeKt.getFormattedQuantityString(R.string.collections_editor_catalogs, composer)
                        .lowercase()
                    val countText = "$size $catalogsWord"
                    val countStyle = (composer.j(typography) as b3_2).l
                    a3_2.b(countText, null, ThemeColors2.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, countStyle, composer, 384, 0, 65530)
                    composer.p(true)
                } else {
                    composer.X()
                }
            }
            else -> {
                val composer = composerArg as u_2
                val changed = changedArg as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // coverImageUrl may be null here, because picking an emoji in the folder
                    // editor sets it to null.
                    u5.o_2.c(
                        folder.coverImageUrl,
                        ThemeKt.getFormattedQuantityString(R.string.cd_preview, composer),
                        t1.h_2.c(b2_2.c, h0.f_2.a(12)),
                        null,
                        n2.h_2.e,
                        0.0f,
                        composer,
                        1572864,
                        4024
                    )
                } else {
                    composer.X()
                }
            }
        }
    }
}
