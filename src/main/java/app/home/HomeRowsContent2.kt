/*
 * Renders one home-screen row inside a lazy list, chosen by the index Compose passes in. A catalog
 * row or a collection row each gets a string key, and that key finds its CatalogState (and for
 * catalogs a Closeable2) in the shared maps, creating them on first use so they survive
 * recomposition. The saved HomeScreenFocusState seeds each new state's scroll value and decides
 * which item, if any, starts focused. Item focus inside a row is sent back through
 * homeState.onItemFocused with the row index and key, which is how the next focus check finds the
 * row again.
 */
package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.Collection

internal class HomeRowsContent2(
    val rows: List<RowItem>,
    val homeState: RowSlot,
    val focusState: HomeScreenFocusState,
    val isHeroEnabled: Boolean,
    val isLoading: Boolean,
    val rowPolicy: CatalogUiState,
    val catalogStates: MutableMap<String, CatalogState>,
    val catalogCloseables: MutableMap<String, Closeable2>,
    val onCatalogClick: Function3<Any?, Any?, Any?, Unit>,
    val onItemClick: Function3<Any?, Any?, Any?, Unit>,
    val imageTag: String,
    val pagingPolicy: PosterCardStyle,
    val itemStates: Map<String, Any>,
    val catalogRowStates: Map<String, Any>,
    val onLoadMore: Function1<Any?, Unit>,
    val onRetry: Function1<Any?, Unit>,
    val onSelect: Function1<Any?, Unit>,
    val onScroll: Function2<Any?, Any?, Unit>,
    val onItemFocus: Function2<Any?, Any?, Unit>,
    val focusedItemState: MutableState<Boolean>,
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {

    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        context: Composer?,
        changed: Int
    ) {
        val row = this.rows[index]
        if (row is CatalogRowState) {
            val catalogRow: CatalogRow = row.row
            // The five parts give a key of the form addonId_apiType_catalogId, and that key is
            // used for focus matching and for both state maps.
            val key = PathJoiner.join(
                catalogRow.addonId, "_", catalogRow.apiType, "_", catalogRow.catalogId
            )
            // A row counts as focused only while focusedItemState is true and either homeState's
            // key is this row's key or the index equals the saved focusedRowIndex.
            val isFocused =
                this.focusedItemState.value && (this.homeState.key == key || index == this.focusState.focusedRowIndex)
            // With the hero enabled and loading done, the first row (index 0) gets a default focus
            // when rowPolicy has no leadingItems.
            val showFocus =
                this.isHeroEnabled && !this.isLoading && this.rowPolicy.leadingItems.isEmpty() && index == 0
            // A focused row gets the saved focusedItemIndex; otherwise the default case gives 0
            // for index 0 and -1 for every other row.
            val focusedIndex = if (isFocused) this.focusState.focusedItemIndex else if (showFocus) 0 else -1
            // getOrPut makes one CatalogState per key and reuses it afterwards, starting it from
            // the saved catalogRowScrollStates value for the key, or 0 when none was saved.
            val catalogState = this.catalogStates.getOrPut(key) {
                CatalogState(this.focusState.catalogRowScrollStates[key] ?: 0, 0)
            }
            val closeable = this.catalogCloseables.getOrPut(key) { Closeable2() }
            // Passes all three arguments straight to onCatalogClick.
            val onRowLongPress: Function3<Any?, Any?, Any?, Unit> =
                { first, second, third -> this.onCatalogClick(first, second, third) }
            // Reports the row's own addonId, apiType and catalogId, not a single item.
            val onRowItemClick = {
                this.onItemClick(catalogRow.addonId, catalogRow.apiType, catalogRow.catalogId)
            }
            // Focus moves within the row are reported with this row's index and key, so a later
            // recomposition can match them in the isFocused check.
            val onRowSelect: Function1<Any?, Unit> = { itemIndex ->
                this.homeState.onItemFocused(index, key, itemIndex, this.focusedItemState)
            }
            CatalogComposables.CatalogRow(
                catalogRow,
                onRowLongPress,
                onRowItemClick,
                false,
                this.imageTag,
                this.pagingPolicy,
                this.rowPolicy.showPosterTitle,
                this.rowPolicy.showPosterSubtitle,
                this.rowPolicy.showPosterRating,
                this.rowPolicy.showPosterBadge,
                this.rowPolicy.posterCornerRadius,
                this.rowPolicy.showPosterProgress,
                this.rowPolicy.animatePosterFocus,
                this.itemStates,
                this.catalogRowStates,
                this.onLoadMore,
                this.onRetry,
                this.onSelect,
                this.onScroll,
                null as Function1<Any?, Unit>?,
                true,
                focusedIndex,
                onRowSelect,
                closeable,
                null as Function0<Unit>?,
                catalogState,
                context,
                0,
                6,
                36175880
            )
        } else if (row is CollectionRow) {
            val collection: Collection = row.collection
            // Collection keys are "collection_" plus the id, for example id "abc" gives
            // "collection_abc".
            val key = CodecUtils.concatTwo("collection_", collection.id)
            // Collection rows have no hero default and get either the saved focusedItemIndex or
            // -1.
            val focusedIndex = if (this.focusedItemState.value && (this.homeState.key == key || index == this.focusState.focusedRowIndex)) this.focusState.focusedItemIndex else -1
            val catalogState = this.catalogStates.getOrPut(key) {
                CatalogState(this.focusState.catalogRowScrollStates[key] ?: 0, 0)
            }
            val onSelectCollection: Function1<Any?, Unit> = { itemIndex ->
                this.homeState.onItemFocused(index, key, itemIndex, this.focusedItemState)
            }
            CatalogComposables.CollectionRow(
                collection,
                this.onItemFocus,
                null,
                catalogState,
                focusedIndex,
                onSelectCollection,
                null,
                context,
                0
            )
        } else {
            // Rows of any other type end the call with a thrown exception.
            throw LocalHelpers.beginNamedValue(-1939957642, context, false)
        }
    }
}
