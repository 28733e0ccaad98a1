/*
 * The player menus' pieces that the compiled player lambdas reach through LiveTvStreamHelper and
 * StreamSourceHelper: a track's row in the audio and subtitle menus (its label, a detail line and
 * a channel badge, checked when selected), a menu's titled section, and the player's top bar
 * backdrop behind the title. Rows show focus as the overlay's buttons do (a light fill and a 2dp
 * border).
 */
package app.player2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.LocalAppColors

object TrackRows {
    /**
     * A track's row: [title] over the [subtitle] line, a badge of [tag] channels when given, and a
     * check when [selected]. It shows only while [visible]; the centre key runs [action] while
     * [enabled]. [focusRequester] focuses it (it takes focus as it shows when [focused]) and Down
     * goes to [nextFocusRequester] when given.
     */
    @Composable
    fun trackItem(
        trackInfo: TrackInfo2,
        selected: Boolean,
        focused: Boolean,
        visible: Boolean,
        title: String,
        enabled: Boolean,
        subtitle: String?,
        tag: Int?,
        action: () -> Any?,
        focusRequester: u1.x?,
        nextFocusRequester: u1.x?,
        modifier: Modifier,
    ) {
        if (!visible) return
        var isFocused by remember { mutableStateOf(false) }
        val requester = focusRequester?.requester ?: remember(trackInfo) { FocusRequester() }
        val colors = LocalAppColors.current
        val shape = RoundedCornerShape(8.dp)
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(56.dp)
                .focusRequester(requester)
                .focusProperties { nextFocusRequester?.let { down = it.requester } }
                .onFocusChanged { isFocused = it.isFocused }
                .clip(shape)
                .background(if (isFocused) Color.White.copy(alpha = 0.16f) else Color.Transparent)
                .border(if (isFocused) 2.dp else 0.dp, if (isFocused) AppColors.focusBorder() else Color.Transparent, shape)
                .clickable(enabled = enabled) { action() }
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    title,
                    color = if (enabled) colors.textPrimary else colors.textMuted,
                    fontSize = 16.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                if (!subtitle.isNullOrBlank()) {
                    Text(subtitle, color = colors.textSecondary, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
            if (tag != null) {
                Text("$tag ch", color = colors.textSecondary, fontSize = 13.sp)
            }
            Box(modifier = Modifier.size(24.dp)) {
                if (selected) Icon(Icons.Default.Check, contentDescription = null, tint = colors.accent)
            }
        }
        LaunchedEffect(focused) {
            if (focused) runCatching { requester.requestFocus() }
        }
    }

    /** A menu's section: [label] above [content], [width] dp wide. */
    @Composable
    fun labeledSection(width: Float, label: String, content: @Composable () -> Unit) {
        Column(modifier = Modifier.width(width.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(label, color = LocalAppColors.current.textPrimary, fontSize = 20.sp, modifier = Modifier.padding(bottom = 4.dp))
            content()
        }
    }

    /** The backdrop behind the player's title bar: black fading out downwards over the video. */
    @Composable
    fun playerToolbar(modifier: Modifier) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(120.dp)
                .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.75f), Color.Transparent))),
        )
    }
}
