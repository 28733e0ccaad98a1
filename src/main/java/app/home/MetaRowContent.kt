/*
 * Renders one catalog row cell. It reads the item at the given index, gets that item's state from
 * the row cache, and, by the item's content type, calls either the continue-watching renderer or
 * the general row item renderer. Callbacks passed to those renderers are wrapped once and kept in
 * the composer's remembered slots, then rebuilt only when their inputs change, so recomposition
 * reuses the same lambda instances. Every branch closes the replace groups it opens before
 * returning, which keeps the composer's group structure balanced.
 */
package app.home

import app.detail.MetaPreviewAction
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import cf.MetaDetailsAction
import com.alsario.tvv3.data.local.LocalHelpers
import com.alsario.tvv3.domain.model.FocusedPosterTrailerPlaybackTarget
import com.alsario.tvv3.domain.model.MetaPreview

/**
 * Item content of a catalog row, invoked per index with the lazy item scope and the composer.
 */
internal class MetaRowContent(
    val items: List<RecoveryRetryJob>,
    val state: HomeRowStateCache,
    val row: HeroCarouselRow,
    val posterWidth: Float,
    val posterHeight: Float,
    val showTitle: Boolean,
    val onItemClick: (MetaPreview) -> Unit,
    val onItemLongClick: (MetaPreview) -> Unit,
    val onFocusChange: (MetaPreview) -> Boolean,
    val showLabels: Boolean,
    val showProgress: Boolean,
    val cornerRadius: Float,
    val spacing: Float,
    val padding: Float,
    val elevation: Float,
    val alpha: Float,
    val enabled: Boolean,
    val autoPlay: Boolean,
    val muted: Boolean,
    val trailerTarget: FocusedPosterTrailerPlaybackTarget?,
    val contentId: String,
    val contentType: String,
    val contentName: String,
    val onTrailerEnd: (MetaPreview) -> Unit,
    val onPosterClick: (MetaPreview) -> Unit,
    val onPosterFocus: (MetaPreview) -> Unit,
    val onLongPress: (MetaPreview, String, Int) -> Unit,
    val onSecondaryAction: (MetaPreview, String) -> Unit,
    val onBack: () -> Unit,
    val onSelect: (MetaPreview) -> Unit,
    val onScroll: (MetaPreview, String, Int) -> Unit,
    val onMetaDetails: (MetaPreview, String) -> Unit,
    val focusState: State<Boolean>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        // The bits of p4 describe the two parameters: the low bits cover the item scope and bits
        // 0x30 cover the index. When a slot is zero, the composer is asked, and the result is 4 or
        // 32 for changed and 2 or 16 for unchanged.
        var dirty = p4
        if ((p4 and 6) == 0) {
            dirty = (if (p3.changed(p1)) 4 else 2) or p4
        }
        if ((p4 and 0x30) == 0) {
            dirty = dirty or (if (p3.changed(p2)) 32 else 16)
        }
        // Skipping is offered only when the masked flags equal 0x92. For example, p4 of 0 with
        // both parameters unchanged gives dirty 18, which masks to 18, so the body runs.
        if (!p3.shouldExecute((dirty and 0x93) != 0x92, dirty and 1)) {
            p3.skipToGroupEnd()
            return
        }

        // Throws IndexOutOfBoundsException if the index is outside items.
        val item = items.get(p2)
        p3.startReplaceGroup(1706082149)
        // Per-item state is keyed by both the row key and the item key, so the same item in two
        // rows gets separate state.
        val pos = state.getOrCreateItemState(row.key, item.key)
        val isContinueWatchingRow = row.key == "continue_watching"
        // The scroll callback is remembered per index, row key and row kind.
        val rowKeyChanged = p3.changed(row.key)
        // The index counts as changed when its flag is 32, or when its flag is unknown and the
        // composer reports a change. Using `or` rather than `||` evaluates every changed() call on
        // each pass.
        val scrollCallbackInvalid =
            ((((dirty and 0x70) xor 0x30) > 32 && p3.changed(p2)) || (dirty and 0x30) == 32) or
                    rowKeyChanged or
                    p3.changed(isContinueWatchingRow)
        var rememberedScroll = p3.rememberedValue()
        // Composer.Empty marks a slot that was never written, so the first composition always
        // builds the callback.
        if (scrollCallbackInvalid || rememberedScroll === Composer.Empty) {
            rememberedScroll = ForwardingCallback(onScroll, row, p2, isContinueWatchingRow)
            p3.updateRememberedValue(rememberedScroll)
        }
        val onScroll = rememberedScroll as () -> Unit

        when (val rowItem = item.content) {
            is ContinueWatchingItem -> {
                p3.startReplaceGroup(1706396891)
                CatalogRowComposables.renderContinueWatchingItem(
                    item = rowItem,
                    pos = pos,
                    posterWidth = posterWidth,
                    posterHeight = posterHeight,
                    showTitle = showTitle,
                    onItemFocused = onScroll,
                    onItemClick = onItemClick,
                    onItemLongClick = onItemLongClick,
                    null,
                    p3,
                    0,
                )
                p3.endReplaceGroup()
            }

            is CatalogKey, is CollectionFolder2 -> {
                p3.startReplaceGroup(1707251003)
                // The next item's meta is null for the last cell: for index 4 in a five-item row,
                // getOrNull(5) returns null.
                val nextMeta = row.items.getOrNull(p2 + 1)?.let { it.metaPreview }
                val itemMeta = item.metaPreview
                // True only when the item has meta and onFocusChange returns true for it. This
                // value is passed as isWatched.
                val isFocused = itemMeta?.let { onFocusChange(it) } == true
                // Only a CatalogKey with meta gets a details action, rebuilt when the meta or its
                // id changes. Other items get NoOpLambda, remembered once.
                val onMetaDetails: () -> Unit = if (rowItem is CatalogKey && itemMeta != null) {
                    p3.startReplaceGroup(1707554307)
                    val detailsInvalid = p3.changed(itemMeta) or p3.changed(rowItem.id)
                    var remembered = p3.rememberedValue()
                    if (detailsInvalid || remembered === Composer.Empty) {
                        remembered = MetaDetailsAction(onMetaDetails, itemMeta, rowItem, 1)
                        p3.updateRememberedValue(remembered)
                    }
                    p3.endReplaceGroup()
                    remembered as () -> Unit
                } else {
                    p3.startReplaceGroup(1707882008)
                    var remembered = p3.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = NoOpLambda
                        p3.updateRememberedValue(remembered)
                    }
                    p3.endReplaceGroup()
                    remembered as () -> Unit
                }
                // The else branch cannot be reached here, because the enclosing branch admits only
                // these two types.
                val rowItemFocusKey = when (rowItem) {
                    is CatalogKey -> rowItem.focusKey
                    is CollectionFolder2 -> rowItem.focusKey
                    else -> throw NoWhenBranchMatchedException()
                }
                // Marks the trailer item when autoplay is on, focusState holds false and contentId
                // equals this item's focus key.
                val isFocusedTrailerItem =
                    autoPlay &&
                            !focusState.value &&
                            contentId == rowItemFocusKey
                // The click action is built from the next item's meta and onPosterClick, and is
                // rebuilt when either changes.
                val itemClickInvalid = p3.changed(nextMeta) or p3.changed(onPosterClick)
                var rememberedClick = p3.rememberedValue()
                if (itemClickInvalid || rememberedClick === Composer.Empty) {
                    rememberedClick = MetaPreviewAction(nextMeta, onPosterClick)
                    p3.updateRememberedValue(rememberedClick)
                }
                CatalogRowComposables.renderRowItem(
                    item = item,
                    rowItem = rowItem,
                    pos = pos,
                    showLabels = showLabels,
                    showProgress = showProgress,
                    cornerRadius = cornerRadius,
                    spacing = spacing,
                    padding = padding,
                    elevation = elevation,
                    alpha = alpha,
                    enabled = enabled,
                    autoPlay = autoPlay,
                    muted = muted,
                    trailerTarget = trailerTarget,
                    isHoveredTrailerItem = isFocusedTrailerItem,
                    contentType = contentType,
                    contentName = contentName,
                    isWatched = isFocused,
                    onItemFocused = onScroll,
                    onTrailerEnd = onTrailerEnd,
                    onItemClick = rememberedClick as () -> Unit,
                    onCardFocused = onPosterFocus,
                    onItemLongClick = onLongPress,
                    onSecondaryAction = onSecondaryAction,
                    onMetaDetails = onMetaDetails,
                    onBack = onBack,
                    onSelect = onSelect,
                    null,
                    p3,
                    0,
                )
                p3.endReplaceGroup()
            }

            else -> throw LocalHelpers.beginNamedValue(-2023164255, p3, false)
        }
        // Closes the group opened before the item state lookup; each inner branch closes its own
        // group first.
        p3.endReplaceGroup()
    }
}
