/*
 * Implements many unrelated two-argument callbacks in one Function2 and picks the behaviour by the
 * kind fixed at construction. Kinds 4 to 6, 9, 10, 14, 16 and 21 to 25 turn a list element, passed
 * as second, into a key or id. Kinds 17 to 20 forward an Int index to a method on first. Most
 * remaining kinds render content through the composer passed as first. Every branch casts its
 * arguments to the types that kind expects, so arguments of other types throw ClassCastException.
 */
package app.lists

import app.home.InProgressItem
import app.home.NextUp
import app.home.ContinueItem
import app.catalog3.CatalogComposables
import app.catalog5.CatalogCategoryOption
import app.catalog6.AvailableCatalog
import catalog.order.CatalogOrderItem
import app.compose2.AuthScreens
import app.account.AvatarCatalogItem
import app.shelf.ContentShelf
import app.stream.StreamHelpers
import app.theme.ThemeKt
import ui.style.OutlinedIcons
import app.lambda.b2_2
import app.slots.u_2
import app.coroutines.v1_2
import ui.style.a3_2
import ui.u1_2
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.Collection
import com.alsario.tvv3.domain.model.CollectionCatalogSource
import com.alsario.tvv3.domain.model.CollectionFolder
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.Stream

// One class serving several two-argument lambdas, chosen by kind
class UiLambda(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded, so only kind picks the behaviour.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        // Returns first when it is non-null. Otherwise it returns second, and the safe cast turns
        // a second of another type into null instead of throwing.
        0 -> (first as v1_2?) ?: (second as? v1_2)
        1 -> first as nh.w_2?
        2 -> { StreamHelpers.PrimaryContent(b1.v_2.K(1), first as u_2); Unit }
        3 -> { StreamHelpers.SecondaryContent(b1.v_2.K(1), first as u_2); Unit }
        // The Int passed as first goes into the key together with the stream.
        4 -> (second as Stream).stableKey(first as Int)
        5 -> (second as MetaPreview).id
        6 -> (second as AvatarCatalogItem).id
        7 -> Unit
        8 -> Unit
        // Continue-watching entries print -1 for a missing season or episode, so content id m1
        // with video id v1 gives cw_m1_v1_-1_-1. Next-up entries print their season and episode as
        // they are.
        9 -> when (val item = second as ContinueItem) {
            is InProgressItem -> "cw_${item.progress.contentId}_${item.progress.videoId}_${item.progress.season ?: -1}_${item.progress.episode ?: -1}"
            is NextUp -> "nextup_${item.info.contentId}_${item.info.videoId}_${item.info.season}_${item.info.episode}"
        }
        10 -> when (val item = second as ContinueItem) {
            is InProgressItem -> "cw_${item.progress.contentId}_${item.progress.videoId}_${item.progress.season ?: -1}_${item.progress.episode ?: -1}"
            is NextUp -> "nextup_${item.info.contentId}_${item.info.videoId}_${item.info.season}_${item.info.episode}"
        }
        11 -> { CatalogComposables.CatalogContent(b1.v_2.K(1), first as u_2); Unit }
        12 -> Unit
        13 -> (second as u1_2).a.e()
        14 -> (second as CatalogCategoryOption).key
        15 -> { AuthScreens.AuthContent(b1.v_2.K(1), first as u_2); Unit }
        16 -> (second as CatalogOrderItem).key
        17 -> (first as n2.q0_2).Y(second as Int)
        18 -> (first as n2.q0_2).z(second as Int)
        19 -> (first as n2.q0_2).e(second as Int)
        20 -> (first as n2.q0_2).x(second as Int)
        21 -> (second as MetaPreview).let { ContentShelf.itemKey(it.id, it.name) }
        22 -> (second as CollectionFolder).id
        // Putting the addon id first keeps keys distinct when two addons expose the same type and
        // catalog id.
        23 -> (second as CollectionCatalogSource).let { "${it.addonId}_${it.type}_${it.catalogId}" }
        24 -> (second as AvailableCatalog).let { "${it.addonId}_${it.type}_${it.catalogId}" }
        25 -> (second as Collection).id
        26 -> {
            val composer = first as u_2
            val changed = second as Int
            // Only the two low bits of changed are read. With changed = 2 the second argument is
            // false, and with changed = 3 it is true and the first is 1. The label is drawn only
            // when this call returns true; otherwise X is called instead.
            if (composer.U(changed and 1, (changed and 3) != 2)) {
                a3_2.b(ThemeKt.stringResource(R.string.collections_editor_save, composer), null, 0L, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, null, composer, 0, 0, 131070)
            } else {
                composer.X()
            }
            Unit
        }
        27 -> {
            val composer = first as u_2
            val changed = second as Int
            if (composer.U(changed and 1, (changed and 3) != 2)) {
                // Places an add icon, described by the cd_add string, ahead of the add-catalog
                // label.
                p5.q0_2.b(OutlinedIcons.add(), ThemeKt.stringResource(R.string.cd_add, composer), null, 0L, composer, 0, 12)
                a0.c_2.g(composer, b2_2.q(p1.o_2.a, 8))
                a3_2.b(ThemeKt.stringResource(R.string.collections_editor_add_catalog, composer), null, 0L, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            } else {
                composer.X()
            }
            Unit
        }
        28 -> {
            val composer = first as u_2
            val changed = second as Int
            if (composer.U(changed and 1, (changed and 3) != 2)) {
                a3_2.b(ThemeKt.stringResource(R.string.collections_editor_done, composer), null, 0L, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, null, composer, 0, 0, 131070)
            } else {
                composer.X()
            }
            Unit
        }
        else -> {
            val composer = first as u_2
            val changed = second as Int
            if (composer.U(changed and 1, (changed and 3) != 2)) {
                a3_2.b(ThemeKt.stringResource(R.string.collections_editor_back, composer), null, 0L, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, null, composer, 0, 0, 131070)
            } else {
                composer.X()
            }
            Unit
        }
    }
}
