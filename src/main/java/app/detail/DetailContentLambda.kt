/*
 * Both classes build LazyListScope content that a lazy list invokes. DetailContentLambda always
 * emits the format selector and the action buttons. It then adds a mark-as-watched item and a
 * next-up item only when their inputs allow. DetailRowContentLambda emits one DetailRowItem per
 * row entry and forwards every lookup, focus object, state and callback unchanged. Neither class
 * keeps state beyond its constructor arguments, so a new instance is needed whenever any input
 * changes.
 */
package app.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import app.content.ContentSource
import com.alsario.tvv3.data.local.PlaybackFormat
import com.alsario.tvv3.data.local.ValidationResult

internal class DetailContentLambda(
    private val validationResult: ValidationResult?,
    private val streamUrl: String?,
    private val source: ContentSource,
    private val onVideoFormatClick: (PlaybackFormat) -> Unit,
    private val onExternalPlayClick: () -> Unit,
    private val defaultAction: String,
    private val onDefaultActionClick: () -> Unit,
    private val isDefaultActionFocused: Boolean,
    private val onDefaultActionFocus: () -> Unit,
    private val onDefaultActionBlur: () -> Unit,
    private val onSaveDefaultAction: (String) -> Unit,
    private val nextUpLabel: String,
    private val onMarkWatchedClick: (String) -> Unit,
    private val onNextUpClick: () -> Unit,
) : Function1<LazyListScope, Unit> {
    /**
     * Items are added in call order, so the selector is always first and the action buttons
     * second.
     */
    override fun invoke(p1: LazyListScope) {
        p1.item {
            VideoFormatSelector(source, onVideoFormatClick)
        }
        p1.item {
            DetailActionButtons(
                source,
                streamUrl,
                onExternalPlayClick,
                defaultAction,
                onDefaultActionClick,
                isDefaultActionFocused,
                onDefaultActionFocus,
                onDefaultActionBlur,
                onSaveDefaultAction,
                nextUpLabel,
                onMarkWatchedClick,
            )
        }
        // Comparing with true treats both a null result and an invalid one as "hide this item".
        if (validationResult?.valid == true) {
            p1.item {
                MarkAsWatchedButton(validationResult, onNextUpClick)
            }
        }
        // The next-up item needs a stream URL and is skipped entirely when it is null.
        if (streamUrl != null) {
            p1.item {
                NextUpButton(streamUrl)
            }
        }
    }
}

internal class DetailRowContentLambda(
    private val rowItems: List<Any?>,
    private val primaryLookup: Map<*, *>,
    private val secondaryLookup: Map<*, *>,
    private val markedItems: Set<*>,
    private val selectedKey: String,
    private val onRowAction: () -> Unit,
    private val isRowFocused: Boolean,
    private val rowConfig: DetailRowConfig,
    private val firstFocus: u1.x,
    private val secondFocus: u1.x,
    private val extraLookup: Map<*, *>,
    private val onItemClick: (Any?) -> Unit,
    private val rowState: b1.d1_2<Any?>,
    private val onItemFocus: (Any?) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        // Each item's key comes from its position in the row, and its content type comes from its
        // runtime class. A null item therefore gets a null content type.
        p1.itemsIndexed(
            rowItems,
            key = { index, _ -> index },
            contentType = { _, it -> it?.javaClass },
        ) { _, item ->
            DetailRowItem(
                item,
                primaryLookup,
                secondaryLookup,
                markedItems,
                selectedKey,
                onRowAction,
                isRowFocused,
                rowConfig,
                firstFocus,
                secondFocus,
                extraLookup,
                onItemClick,
                rowState,
                onItemFocus,
            )
        }
    }
}
