/*
 * Compose item lambda that first derives a display type from rawType and a display title, caching
 * both in composer slots that are rebuilt only when their inputs change. It then picks exactly one
 * branch in fixed order: isLoading, then error, then catalogRow, and otherwise an empty group. The
 * loading and error branches build a column holding the padded title and a fixed-height box with
 * LoadingPosterRow or the error text. The row branch takes its list state from the shared
 * loadingStates map, creating and storing one keyed by addonId_apiType_catalogId when none exists.
 */
package app.catalog6

import app.lambda.b2_2
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.slots.x1_2
import app.home.HomeScreenFocusState
import lf.GroupOutlines
import ui.style.a3_2
import ui.style.b3_2
import ui.style.c3_2
import app.codec.SharedOutlines
import app.catalog3.CatalogComposables
import app.catalog3.PosterCardStyleDefaults
import app.theme.ThemeColors2
import x9.PathJoiner
import app.error.ErrorMessages
import java.util.Locale

/**
 * Lazy-list item for one folder tab: a loading placeholder, an error message,
 * or the catalog row itself, each under the tab's title.
 */
class CatalogRowItem(
    @JvmField val item: FolderTab,
    @JvmField val movieLabel: String,
    @JvmField val seriesLabel: String,
    @JvmField val loadingStates: MutableMap<String, c0.x>,
    @JvmField val catalogState: HomeScreenFocusState,
    @JvmField val rowIndex: Int,
    @JvmField val onItemClick: ke.o_2<Any?, Any?, Any?, Any?>,
    @JvmField val onLoadMore: ke.o_2<Any?, Any?, Any?, Any?>,
    @JvmField val rowKey: String,
    @JvmField val onSelect: ke.k_2<Any?, Any?>,
    @JvmField val pageStarts: IntArray,
    @JvmField val pageEnds: IntArray
) : ke.o_2<c0.c_2, b1.u_2, Int, Any?> {
    override fun invoke(scope: c0.c_2, composer: b1.u_2, changed: Int): Any? {
        val topStart = p1.c_2.j
        val start = p1.c_2.r
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val item = this.item
            var rawType = item.rawType
            val catalogRow = item.catalogRow
            val error = item.error
            var title = item.title
            // The checks are joined with or, not ||, so every composer.f call runs on each
            // composition, even after an earlier one reports a change.
            val rawTypeChanged = composer.f(rawType)
            val movieLabel = this.movieLabel
            val movieChanged = rawTypeChanged or composer.f(movieLabel)
            val seriesLabel = this.seriesLabel
            val labelsChanged = movieChanged or composer.f(seriesLabel)
            var typeSlot = composer.R()
            val empty = b1.o_2.a
            // Recomputes when any input changed, or when the slot still holds b1.o_2.a, as it does
            // on first composition.
            if (labelsChanged || typeSlot === empty) {
                // Known types use the localized labels, others are shown capitalized
                val locale = Locale.ROOT
                // Locale.ROOT keeps the matching independent of the device locale. For example,
                // "MOVIE" becomes movieLabel and "anime" becomes "Anime". Only the first character
                // is uppercased, so "tV" becomes "TV", and an empty type stays empty.
                val lowered = rawType.lowercase(locale)
                if (lowered == "movie") {
                    rawType = movieLabel
                } else if (lowered == "series") {
                    rawType = seriesLabel
                } else if (rawType.length > 0) {
                    val firstLetter = rawType[0].toString().uppercase(locale)
                    val rest = rawType.substring(1)
                    rawType = firstLetter + rest
                }
                composer.o0(rawType)
                typeSlot = rawType
            }
            val typeText = typeSlot as String
            val titleChanged = composer.f(title) or composer.f(typeText)
            var titleSlot = composer.R()
            if (titleChanged || titleSlot === empty) {
                // The type suffix is joined with " - " through SharedOutlines.concat, unless the
                // title equals item.typeLabel or typeText is empty.
                if (title != item.typeLabel && typeText.length > 0) {
                    title = SharedOutlines.concat(title, " - ", typeText)
                }
                composer.o0(title)
                titleSlot = title
            }
            val displayTitle = titleSlot as String
            val isLoading = item.isLoading
            val modifierCompanion = p1.o_2.a
            // isLoading wins over error and catalogRow, and error wins over catalogRow. Each
            // branch opens with composer.d0 and its own constant.
            if (isLoading) {
                composer.d0(-760469570)
                val columnModifier = b2_2.e(modifierCompanion, 1.0f)
                val columnPolicy = a0.z_2.a(a0.i_2.c, start, composer, 0)
                val keyHash = java.lang.Long.hashCode(composer.T)
                val locals = composer.l()
                val materialized = p1.a_2.c(composer, columnModifier)
                val constructor = p2.g_2.b
                composer.h0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.r0()
                }
                val setMeasurePolicy = p2.g_2.f
                // Node setters are applied in this order: measure policy, locals, key hash, reuse,
                // modifier. The error branch and the box below repeat the same sequence.
                b1.v_2.H(composer, columnPolicy, setMeasurePolicy)
                val setLocals = p2.g_2.e
                b1.v_2.H(composer, locals, setLocals)
                val setKeyHash = p2.g_2.g
                b1.v_2.y(composer, keyHash, setKeyHash)
                val applyReuse = p2.g_2.h
                b1.v_2.D(composer, applyReuse)
                val setModifier = p2.g_2.d
                b1.v_2.H(composer, materialized, setModifier)
                val titleStyle = (composer.j(c3_2.a) as b3_2).f
                val titleColor = ThemeColors2.textPrimary
                val horizontalPadding = 48f
                // The title is given 48f on both horizontal sides and 12f as its last padding
                // value. This is the same in the error branch.
                a3_2.b(
                    displayTitle, a0.c_2.B(modifierCompanion, horizontalPadding, 0.0f, horizontalPadding, 12f, 2),
                    titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 432, 0, 65528
                )
                // The box fills the width and is PosterCardStyleDefaults.rowHeight tall, the same
                // size in the loading and error branches.
                val boxModifier = b2_2.g(b2_2.e(modifierCompanion, 1.0f), PosterCardStyleDefaults.rowHeight)
                val boxPolicy = a0.q_2.d(topStart, false)
                val boxKeyHash = java.lang.Long.hashCode(composer.T)
                val boxLocals = composer.l()
                val boxMaterialized = p1.a_2.c(composer, boxModifier)
                composer.h0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.r0()
                }
                b1.v_2.H(composer, boxPolicy, setMeasurePolicy)
                b1.v_2.H(composer, boxLocals, setLocals)
                // Performs the key-hash and reuse steps in one call, which the column above does
                // through b1.v_2.y and b1.v_2.D.
                SharedOutlines.updateCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer, applyReuse)
                b1.v_2.H(composer, boxMaterialized, setModifier)
                CatalogComposables.LoadingPosterRow(0, 1, composer, null)
                // Closes the box and column groups opened above.
                GroupOutlines.endColumnGroups(composer, true, true, false)
            } else if (error != null) {
                composer.d0(-759555411)
                val columnModifier = b2_2.e(modifierCompanion, 1.0f)
                val columnPolicy = a0.z_2.a(a0.i_2.c, start, composer, 0)
                val keyHash = java.lang.Long.hashCode(composer.T)
                val locals = composer.l()
                val materialized = p1.a_2.c(composer, columnModifier)
                val constructor = p2.g_2.b
                composer.h0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.r0()
                }
                val setMeasurePolicy = p2.g_2.f
                b1.v_2.H(composer, columnPolicy, setMeasurePolicy)
                val setLocals = p2.g_2.e
                b1.v_2.H(composer, locals, setLocals)
                val setKeyHash = p2.g_2.g
                b1.v_2.y(composer, keyHash, setKeyHash)
                val applyReuse = p2.g_2.h
                b1.v_2.D(composer, applyReuse)
                val setModifier = p2.g_2.d
                b1.v_2.H(composer, materialized, setModifier)
                val titleStyle = (composer.j(c3_2.a) as b3_2).f
                val titleColor = ThemeColors2.textPrimary
                val horizontalPadding = 48f
                a3_2.b(
                    displayTitle, a0.c_2.B(modifierCompanion, horizontalPadding, 0.0f, horizontalPadding, 12f, 2),
                    titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 432, 0, 65528
                )
                val boxModifier = b2_2.g(b2_2.e(modifierCompanion, 1.0f), PosterCardStyleDefaults.rowHeight)
                val boxPolicy = a0.q_2.d(topStart, false)
                val boxKeyHash = java.lang.Long.hashCode(composer.T)
                val boxLocals = composer.l()
                val boxMaterialized = p1.a_2.c(composer, boxModifier)
                composer.h0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.r0()
                }
                b1.v_2.H(composer, boxPolicy, setMeasurePolicy)
                b1.v_2.H(composer, boxLocals, setLocals)
                SharedOutlines.updateCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer, applyReuse)
                b1.v_2.H(composer, boxMaterialized, setModifier)
                // The message comes from ErrorMessages.messageForText using the Context read from
                // the composition local, and is drawn in focusRingColor.
                a3_2.b(
                    ErrorMessages.messageForText(composer.j(AndroidCompositionLocals_androidKt.b) as Context, error),
                    null, ThemeColors2.focusRingColor, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066
                )
                GroupOutlines.endColumnGroups(composer, true, true, false)
            } else if (catalogRow != null) {
                composer.d0(-758526676)
                // Built with the same pattern CatalogJobCancel uses for its key, so identical
                // source fields give identical keys.
                val catalogKey = PathJoiner.join(catalogRow.addonId, "_", catalogRow.apiType, "_", catalogRow.catalogId)
                val listStates = this.loadingStates
                var listState = listStates[catalogKey]
                val focusState = catalogState
                if (listState == null) {
                    // New rows start at the remembered page position, if any
                    listState = c0.x(focusState.catalogPageEntries[catalogKey] ?: 0, 0)
                    listStates[catalogKey] = listState
                }
                // hasMore is passed as false while catalogRow.isLoading is true, even if the row
                // reports more items.
                val hasMore = catalogRow.hasMore && !catalogRow.isLoading
                val hasSavedFocus = focusState.hasSavedFocus
                val row = rowIndex
                // A saved focus applies only to its own row. With focusedRowIndex 2 and
                // focusedItemIndex 7, row 2 receives 7 and row 3 receives -1.
                val focusedItemIndex = if (hasSavedFocus && focusState.focusedRowIndex == row) focusState.focusedItemIndex else -1
                val onLoadMore = this.onLoadMore
                val loadMoreChanged = composer.f(onLoadMore) or composer.f(catalogRow)
                var loadMoreSlot = composer.R()
                // The load-more action is rebuilt only when onLoadMore or catalogRow changes;
                // otherwise the cached one is reused.
                if (loadMoreChanged || loadMoreSlot === empty) {
                    loadMoreSlot = t0.u0(onLoadMore, catalogRow, 14)
                    composer.o0(loadMoreSlot)
                }
                val loadMoreAction = loadMoreSlot as ke.a_2<*>
                val pageStarts = this.pageStarts
                // Arrays are checked with composer.h and the row index with composer.d. The x1_2
                // bounds lambda is rebuilt when any of the three changes.
                val startsChanged = composer.h(pageStarts) or composer.d(row)
                val pageEnds = this.pageEnds
                val boundsChanged = startsChanged or composer.h(pageEnds)
                var boundsSlot = composer.R()
                if (boundsChanged || boundsSlot === empty) {
                    boundsSlot = x1_2(row, 5, pageStarts, pageEnds)
                    composer.o0(boundsSlot)
                }
                val pageBounds = boundsSlot as ke.k_2<*, *>
                // The stored listState, focusedItemIndex and pageBounds go to CatalogRowContent
                // along with onSelect and rowKey.
                CatalogComposables.CatalogRowContent(
                    catalogRow, onItemClick, loadMoreAction, hasMore, rowKey, null, true, false, true, false, 0, false,
                    false, null, null, null, null, onSelect,
                    null, null, false, focusedItemIndex, pageBounds, null, null, listState, composer, 114819072, 0, 54394400
                )
                composer.p(false)
            } else {
                // A tab with no loading flag, error or row still opens and closes a group, but
                // draws nothing.
                composer.d0(-756603157)
                composer.p(false)
            }
        } else {
            composer.X()
        }
        return vd.r_2.a
    }
}
