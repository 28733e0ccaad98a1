/*
 * The cells of a compact grid (ComposableScreenLambda kind 4 hands it to the lazy grid): one
 * focusable tile per item, named by the item (an episode by its number and title, anything else
 * by its text), marked while its key equals selectedId, with a bar for the item's watched share
 * from progress (by key, 0..1 or a percentage). A click hands the item to onItemClick, a long
 * click to onItemLongClick; focusRequester goes to the selected tile (the first one when none is
 * selected). columns is how many fit in a row; the grid's cells place them.
 */
package app.grid

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.alsario.tvv3.domain.model.Video

@Suppress("UNUSED_PARAMETER")
class GridItemsContent(
    val items: List<*>,
    val selectedId: String,
    val progress: Map<*, *>,
    val columns: Int,
    val focusRequester: u1.x,
    val onItemClick: ke.k_2,
    val onItemLongClick: ke.k_2,
) : ke.k_2 {
    override fun invoke(scope: Any?): Any? {
        val grid = scope as LazyGridScope
        val focusIndex = items.indexOfFirst { keyOf(it) == selectedId }.coerceAtLeast(0)
        grid.items(items.size, key = { index -> keyOf(items[index]) + "#" + index }) { index ->
            val item = items[index]
            GridTile(
                item,
                keyOf(item) == selectedId,
                fractionOf(progress[keyOf(item)]),
                if (index == focusIndex) focusRequester else null,
                { onItemClick.invoke(item) },
                { onItemLongClick.invoke(item) },
            )
        }
        return Unit
    }

    private fun keyOf(item: Any?): String = if (item is Video) item.id else item.toString()

    private fun fractionOf(value: Any?): Float? {
        val number = (value as? Number)?.toFloat() ?: return null
        return (if (number > 1f) number / 100f else number).coerceIn(0f, 1f)
    }
}

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
private fun GridTile(
    item: Any?,
    selected: Boolean,
    fraction: Float?,
    focusRequester: u1.x?,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    val label = if (item is Video) listOfNotNull(item.episode?.toString(), item.title).joinToString(" · ") else item.toString()
    val scheme = MaterialTheme.colorScheme
    var focused by remember { mutableStateOf(false) }
    val base = if (focusRequester != null) Modifier.focusRequester(focusRequester.requester) else Modifier
    Column(
        base
            .onFocusChanged { focused = it.isFocused }
            .background(
                if (focused) scheme.inverseSurface else if (selected) scheme.primary else scheme.surfaceVariant,
                RoundedCornerShape(8.dp),
            )
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(8.dp),
    ) {
        Text(
            label, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelMedium,
            color = if (focused) scheme.inverseOnSurface else if (selected) scheme.onPrimary else scheme.onSurface,
        )
        if (fraction != null) {
            Box(Modifier.padding(top = 4.dp).fillMaxWidth().height(3.dp).background(scheme.surface)) {
                Box(Modifier.fillMaxHeight().fillMaxWidth(fraction).background(scheme.primary))
            }
        }
    }
}
