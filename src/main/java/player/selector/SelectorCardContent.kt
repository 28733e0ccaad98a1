/*
 * Chooses which player selector pane to show from an integer kind and wraps it in a card with 12dp
 * rounded corners and a 1dp border whose colors depend on the kind. Each branch builds a
 * QualitySelectorContent from the same list and callbacks, casts item to that branch's track type,
 * and invokes the result with the card's ColumnScope. The audio and subtitle branches also pass an
 * icon, a title resource and a number, while the quality branch passes none of these. Because of
 * the cast, item must be null or of the branch's type.
 */
package player.selector

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.Subtitles
import com.selvemex.tv.AppResources
import com.selvemex.tv.domain.model.AudioTrack
import com.selvemex.tv.domain.model.SubtitleOption
import com.selvemex.tv.domain.model.VideoTrack
import com.selvemex.tv.presentation.components.player.qualityCardBorder
import com.selvemex.tv.presentation.components.player.subtitleCardBackground
import com.selvemex.tv.presentation.components.player.subtitleCardBorder
import com.selvemex.tv.presentation.components.player.subtleColor
import com.selvemex.tv.presentation.components.player.audioCardBackground as translucentDark
import com.selvemex.tv.presentation.components.player.audioCardBorder as translucentWhite

/**
 * Wraps a player selector pane in a rounded, bordered card: [kind] 0 is the audio track selector,
 * 1 the quality selector and any other value the subtitle selector. [item] is the current choice.
 */
class SelectorCardContent(
    private val modifier: Modifier,
    private val items: List<*>,
    private val item: Any?,
    private val onSelect: () -> Unit,
    private val onItemClick: (Any?) -> Unit,
    private val onDismiss: () -> Unit,
    private val kind: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The caller's modifier comes first in the chain, so its settings apply before the full
        // width and the 16dp outer padding added here.
        val baseModifier = modifier
            .fillMaxWidth()
            .padding(16.dp)

        // Only 0 and 1 are matched, so every other value, negatives included, gets the subtitle
        // card; for example, kind 2 or -1 shows subtitles.
        when (kind) {
            0 -> Card(
                modifier = baseModifier,
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = translucentDark),
                border = BorderStroke(1.dp, translucentWhite)
            ) {
                // item must be null or an AudioTrack, or the cast throws ClassCastException; items
                // itself is passed unchecked as List<*>.
                QualitySelectorContent(items, item as AudioTrack?, onSelect, onItemClick, onDismiss, Icons.Default.Audiotrack, AppResources.string.audio_title, 5)(this)
            }
            1 -> Card(
                modifier = baseModifier,
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = subtleColor),
                border = BorderStroke(1.dp, qualityCardBorder)
            ) {
                // Only the list, the selection and the callbacks are passed here, so no icon,
                // title or trailing number is supplied for the quality pane.
                QualitySelectorContent(items, item as VideoTrack?, onSelect, onItemClick, onDismiss)(this)
            }
            else -> Card(
                modifier = baseModifier,
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = subtitleCardBackground),
                border = BorderStroke(1.dp, subtitleCardBorder)
            ) {
                // A SubtitleOption cast applies here, and calling the result with this hands it
                // the Card's ColumnScope, as the other branches do.
                QualitySelectorContent(items, item as SubtitleOption?, onSelect, onItemClick, onDismiss, Icons.Default.Subtitles, AppResources.string.player_subtitles, 7)(this)
            }
        }
    }
}
