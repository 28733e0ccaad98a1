/*
 * A stream's row in a sources list: the stream's name (else its title) with its description or
 * title below, a click that plays it, and the highlighted row (the first stream) drawn in the
 * primary container colour. The first row may take the screen's focus requester.
 */
package app.player2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import com.alsario.tvv3.domain.model.Stream

object StreamRows {
    @Composable
    fun streamItem(stream: Stream, focusRequester: FocusRequester?, highlighted: Boolean, onClick: () -> Unit) {
        val modifier = if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier
        Surface(
            onClick = onClick,
            modifier = modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.medium,
            color = if (highlighted) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface,
        ) {
            Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
                Text(text = stream.name ?: stream.title.orEmpty(), style = MaterialTheme.typography.titleMedium)
                val detail = stream.description ?: stream.title?.takeIf { stream.name != null }
                if (detail != null) {
                    Text(text = detail, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
