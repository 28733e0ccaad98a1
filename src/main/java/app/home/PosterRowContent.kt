/*
 * Supplies the items of one hero carousel row to a lazy row. An instance is passed wherever a
 * LazyListScope lambda is expected. Each call adds one entry per item in data.items and hands that
 * item, with every setting and callback held by the instance, unchanged to MetaRowContent. The
 * class only stores configuration and keeps no state of its own between calls.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import com.alsario.tvv3.domain.model.FocusedPosterTrailerPlaybackTarget

/**
 * Every constructor value is forwarded as-is, so a new setting needs a field here and a matching
 * argument in invoke.
 */
internal class PosterRowContent(
    private val data: HeroCarouselRow,
    private val itemState: HomeRowStateCache,
    private val itemWidth: Float,
    private val itemSpacing: Float,
    private val showTitle: Boolean,
    private val itemKey: (Any?) -> Any,
    private val contentType: (Any?) -> Any,
    private val placeholder: (Any?) -> Boolean,
    private val isFocused: Boolean,
    private val isLoading: Boolean,
    private val cornerRadius: Float,
    private val elevation: Float,
    private val paddingStart: Float,
    private val paddingEnd: Float,
    private val paddingTop: Float,
    private val autoPlay: Boolean,
    private val muted: Boolean,
    private val loop: Boolean,
    private val playbackTarget: FocusedPosterTrailerPlaybackTarget?,
    private val title: String,
    private val subtitle: String?,
    private val badge: String?,
    private val onClick: (MetaStreamItem) -> Unit,
    private val onLongClick: (MetaStreamItem) -> Unit,
    private val onFocus: (MetaStreamItem) -> Unit,
    private val onItemContent: (Int, MetaStreamItem, Int) -> Unit,
    private val onDismiss: (ErrorDialogSlot, Int) -> Unit,
    private val onKey: () -> Unit,
    private val onPosterClick: (HeroPreview) -> Unit,
    private val onTrailerContent: (HeroPreview, AttributeKey, MetaStreamItem?) -> Unit,
    private val onTrailerEnd: (HeroPreview, Boolean) -> Unit,
    private val visibilityState: State<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // The list is read on each invocation, so the entries reflect data.items at the time the
        // lazy list content is built.
        val items = data.items
        // Compose uses item.key as the stable key, so keys must be unique within the row, and a
        // duplicate key makes the lazy list throw. The itemKey and contentType lambdas are not
        // used here and only reach MetaRowContent.
        lazyRow.items(
            items,
            key = { it.key },
        ) { item ->
            MetaRowContent(
                item = item,
                itemState = itemState,
                data = data,
                itemWidth = itemWidth,
                itemSpacing = itemSpacing,
                showTitle = showTitle,
                itemKey = itemKey,
                contentType = contentType,
                placeholder = placeholder,
                isFocused = isFocused,
                isLoading = isLoading,
                cornerRadius = cornerRadius,
                elevation = elevation,
                paddingStart = paddingStart,
                paddingEnd = paddingEnd,
                paddingTop = paddingTop,
                autoPlay = autoPlay,
                muted = muted,
                loop = loop,
                playbackTarget = playbackTarget,
                title = title,
                subtitle = subtitle,
                badge = badge,
                onClick = onClick,
                onLongClick = onLongClick,
                onFocus = onFocus,
                onItemContent = onItemContent,
                onDismiss = onDismiss,
                onKey = onKey,
                onPosterClick = onPosterClick,
                onTrailerContent = onTrailerContent,
                onTrailerEnd = onTrailerEnd,
                visibilityState = visibilityState,
            )
        }
    }
}
