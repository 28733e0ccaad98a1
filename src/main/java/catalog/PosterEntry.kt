/*
 * A title's poster entry in compiled form (the preview, the click, then the optional modifier,
 * style, flags and focus requester the grids pass, the composer, its changed and default flags):
 * a clickable card with the title's name, taking the focus requester when given.
 */
package catalog

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Surface
import com.alsario.tvv3.domain.model.MetaPreview
import p1.real

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun posterEntry(
    preview: MetaPreview,
    onClick: () -> Unit,
    modifier: Modifier?,
    style: Any?,
    showTitle: Boolean,
    isWatched: Boolean,
    isExpanded: Boolean,
    progress: Any?,
    focusRequester: u1.x?,
    onFocus: Any?,
    onLongClick: Any?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val requester = focusRequester?.requester
    (@Composable {
        val base = modifier.real()
        Surface(onClick = onClick, modifier = if (requester != null) base.focusRequester(requester) else base) {
            if (showTitle) Text(preview.name, modifier = Modifier.padding(12.dp))
        }
    } as (Composer, Int) -> Unit)(composer, 0)
}
