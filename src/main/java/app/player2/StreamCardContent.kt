/*
 * Builds the content lambda for one subtitle cue row: a fixed-width start timestamp followed by
 * the cue text cut down to a single line. The selected state is read inside the lambda, so
 * changing it recomposes the row with the tint on both texts.
 */
package app.player2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Returns a ColumnScope extension lambda rather than emitting UI directly, so the caller must
 * invoke it inside a column-scoped container.
 */
internal fun StreamCardContent(
    streamItem: SubtitleSyncCue,
    tint: Color,
    selected: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(PlaybackTimingTags.LINE_HEIGHT)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 72dp width keeps the text column aligned across rows, whatever the timestamp
        // length.
        Text(
            text = PlayerSyncHelpers.formatTimestamp(streamItem.startTimeMs),
            modifier = Modifier.width(72.dp),
            color = if (selected.value) tint.copy(alpha = 0.9f)
                    else Color.White.copy(alpha = 0.78f),
            style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Medium)
        )
        // Tags are removed first, then literal backslash-N and backslash-n escapes and real
        // newlines become spaces, and runs of whitespace collapse to one. For example, "Hi\\N
        // there" becomes "Hi there".
        val rawText = streamItem.text
        // Strip override tags and line-break escapes, then collapse whitespace
        val cleanText = PlaybackTimingTags.TAG_PATTERN.replace(rawText, "")
            .replace("\\N", " ")
            .replace("\\n", " ")
            .replace("\n", " ")
            .replace(Regex("\\s+"), " ")
            .trim()
        // If cleaning leaves nothing, such as a cue made only of tags, the trimmed raw text is
        // shown so the row is never blank.
        Text(
            text = cleanText.ifBlank { rawText.trim() },
            color = if (selected.value) tint else Color.White,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
