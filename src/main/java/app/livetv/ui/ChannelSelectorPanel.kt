/*
 * Draws the channel selector as content for an animated-visibility block. A full-size box is
 * dimmed with black at 45% alpha. An 850dp-wide card fills the height and is pinned to the start
 * edge. Its content is whatever ModernChannelSelectorCard builds from the constructor values. The
 * card is clickable with no visual indication, and its interaction source and click action are
 * remembered, so the same instances are kept across recompositions.
 */
package app.livetv.ui

import kotlinx.coroutines.CoroutineScope

import android.content.Context

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import actions.StatelessAction

import com.selvemex.tv.presentation.components.livetv.ModernChannelSelectorCard
import com.selvemex.tv.presentation.screens.livetv.EPGViewModel

/**
 * Apart from panelModifier, every constructor value is forwarded unchanged and in the same order
 * to ModernChannelSelectorCard. panelModifier is applied only to the dimmed backdrop box, ahead of
 * its size and background.
 */
class ChannelSelectorPanel(
    private val panelModifier: Modifier,
    private val viewModel: EPGViewModel,
    private val visible: Boolean,
    private val channelList: List<Any?>,
    private val searchQuery: String,
    private val groupList: List<Any?>,
    private val programList: List<Any?>,
    private val filterState: CoroutineScope,
    private val groupMap: Map<Any?, Any?>,
    private val onChannelSelected: (Any?) -> Unit,
    private val onDismiss: () -> Unit,
    private val context: Context,
    private val selectedGroup: String,
    private val onStreamSelected: (Any?) -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {

    /**
     * Runs inside the animated-visibility content, so everything drawn here enters and leaves
     * together with that block.
     */
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Dimmed backdrop with the selector card pinned to the start edge
        Box(
            modifier = panelModifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.45f))
        ) {
            // Only the end corners are rounded (16dp), so the edge that sits against the start of
            // the screen stays square. The container is transparent and the elevation is 0dp, so
            // only the selector content draws over the dimmed backdrop.
            Card(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(850.dp)
                    .align(Alignment.CenterStart)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = remember { StatelessAction(1) }
                    ),
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 16.dp,
                    bottomEnd = 16.dp,
                    bottomStart = 0.dp
                ),
                colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                content = ModernChannelSelectorCard(
                    viewModel,
                    visible,
                    channelList,
                    searchQuery,
                    groupList,
                    programList,
                    filterState,
                    groupMap,
                    onChannelSelected,
                    onDismiss,
                    context,
                    selectedGroup,
                    onStreamSelected
                )
            )
        }
    }
}
