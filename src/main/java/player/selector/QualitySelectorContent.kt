/*
 * Draws the body of a track-selection dialog as a composable function object that receives a
 * ColumnScope, though that scope is never used. It shows a header row with an icon and a resource
 * title, then one of two things: a progress bar while the list is still empty, or a lazy list
 * capped in height. A right-aligned dismiss button comes last. The lazy list's item builder comes
 * from DetailScreenLambda, which gets the qualities, the selected track, both callbacks and the
 * list kind. The builder is kept in the composer's remembered slot, so recompositions reuse the
 * same object until an input changes.
 */
package player.selector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HighQuality
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvemex.tv.AppResources
import androidx.compose.ui.graphics.vector.ImageVector
import com.selvemex.tv.presentation.components.player.qualityAccentColor
import com.selvemex.tv.presentation.screens.detail.DetailScreenLambda

/**
 * Only selectedTrack and listContent share T; qualities is a star-projected list, so nothing in
 * this signature ties its elements to T.
 */
class QualitySelectorContent<T>(
    val qualities: List<*>,
    val selectedTrack: T?,
    val onTrackSelected: () -> Unit,
    val listContent: (T) -> Unit,
    val onDismiss: () -> Unit,
    // The audio and subtitle panes are the same dialog with their own icon, title and list kind
    val icon: ImageVector = Icons.Default.HighQuality,
    val title: Int = AppResources.string.quality_title,
    val listKind: Int = 6,
) : @Composable (ColumnScope) -> Unit {
    
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = qualityAccentColor,
                )
                Text(
                    text = stringResource(title),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // An empty list is taken as still loading, so a source that really has no tracks keeps
            // showing the progress bar instead of an empty list.
            if (qualities.isEmpty()) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth(),
                    color = qualityAccentColor,
                    trackColor = Color(0xFF1E232A),
                )
            } else {
                // The list content is rebuilt only when one of its inputs changed.
                val composer = currentComposer
                // `or` is used instead of `||` so that all four checks run every time. Each
                // changed call also stores the current value in the composer's slots, and
                // short-circuiting would skip that storing and misalign the slots. changedInstance
                // compares qualities by identity, so a new list with equal contents still counts
                // as a change.
                val inputsChanged =
                    composer.changed(selectedTrack) or
                        composer.changed(onTrackSelected) or
                        composer.changedInstance(qualities) or
                        composer.changed(listContent)
                var listBuilder = composer.rememberedValue()
                // Composer.Empty means nothing has been remembered at this slot yet, so a builder
                // is created even when no input reports a change.
                if (inputsChanged || listBuilder === Composer.Empty) {
                    listBuilder = DetailScreenLambda(
                        qualities,
                        selectedTrack,
                        onTrackSelected,
                        listContent,
                        listKind,
                    )
                    // The rememberedValue read and this write must stay at the same position in
                    // every composition, or later recompositions would read another slot's value.
                    composer.updateRememberedValue(listBuilder)
                }
                // rememberedValue returns an untyped value, so the builder is cast back to a
                // LazyListScope builder; the suppression only silences the compiler warning.
                @Suppress("UNCHECKED_CAST")
                LazyColumn(
                    modifier =
                        Modifier.heightIn(
                            max = 300.dp,
                        ),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = listBuilder as (LazyListScope) -> Unit,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // At 0.78 alpha the dismiss label is dimmer than the full-white title above it.
                val contentColor = Color.White.copy(alpha = 0.78f)
                TextButton(
                    onClick = onDismiss,
                    colors =
                        ButtonDefaults.textButtonColors(
                            contentColor = contentColor,
                        ),
                    content = ComposableLambdaHolder.dismissButtonContent,
                )
            }
        }
    }
}
