/*
 * Two overloads of DialogContent build Compose content for a list dialog. The first lays out
 * entries in a lazy list through LiveTvListContent, sharing the LazyListState and the
 * FocusRequester with the items. With variant 0 it is a titled 500 dp side panel; otherwise it is
 * a bare list. The second builds a single selectable item whose focus, key, focus-change and click
 * handling come from its parameters.
 */
package app.player2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.home.CallbackAdapter
import app.handlers.OnClickAdapter
import app.widgets.AppLazyColumn
import com.selvemex.tv.R

internal fun DialogContent(
    contents: LazyListState,
    entries: ArrayList<*>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    callback: FocusRequester,
    variant: Int,
): @Composable Any.() -> Unit = {
    when (variant) {
        0 -> {
            // Side panel aligned inside the player overlay.
            with(this as BoxScope) {
                Column(
                    modifier = Modifier.width(500.dp).align(Alignment.CenterEnd).fillMaxHeight(),
                ) {
                    Text(
                        text = stringResource(R.string.quality_dialog_title),
                        modifier = Modifier.padding(bottom = 12.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    AppLazyColumn(
                        modifier = Modifier.heightIn(max = 620.dp).fillMaxWidth(),
                        state = contents,
                        contentPadding = PaddingValues(top = 8.dp, bottom = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        content = remember(entries, selectedIndex, onSelect) {
                            LiveTvListContent(entries, selectedIndex, onSelect, callback, 0)
                        },
                    )
                }
            }
        }
        else -> {
            // Without the title, the cast or the alignment, this variant works with any receiver.
            // Its height cap is 420 dp instead of 620 dp, and items are spaced 8 dp apart instead
            // of 6 dp.
            AppLazyColumn(
                modifier = Modifier.fillMaxWidth().heightIn(max = 420.dp),
                state = contents,
                contentPadding = PaddingValues(vertical = 4.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = remember(entries, selectedIndex, onSelect) {
                    LiveTvListContent(entries, selectedIndex, onSelect, callback, 1)
                },
            )
        }
    }
}

internal fun DialogContent(
    contents: Map<String, FocusRequester>,
    selectedIndex: Int,
    onDismiss: () -> Unit,
    onSelect: (Int) -> Unit,
    callback: (Int) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    val colors = itemSurfaceColors(false)
    val shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(12.dp))
    val modifier = Modifier
        .focusRequester(contents["reset"] ?: FocusRequester())
        .onKeyEvent(remember(selectedIndex, onDismiss) { PrimaryKeyMatcher(selectedIndex, 4, onDismiss) })
        .onFocusChanged(remember(onSelect) { CallbackAdapter(onSelect, 8) })
    val scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
    Surface(
        onClick = remember(callback) { OnClickAdapter(callback, 2) },
        modifier = modifier,
        shape = shape,
        colors = colors,
        scale = scale,
        content = ResetItemContent,
    )
}
