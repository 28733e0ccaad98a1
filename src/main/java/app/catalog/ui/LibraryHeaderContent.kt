/*
 * Draws one of two header pieces picked by kind: kind 0 draws a row with the library title on the
 * left and its source label on the right, and any other kind draws a playback time label. The same
 * state field carries a LibraryUiState for kind 0 and a PlayerUiState otherwise. The caller must
 * pair kind with the matching state type, or the cast fails. The visible flag drives the colors in
 * the title row and is passed inverted to the time label.
 */
package app.catalog.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.selvemex.tv.R
import player.PlaybackTimeLabel
import player.PlayerUiState
import theme.ThemeColors

/**
 * Kind 0 shows the library title row with the library's source; any other kind
 * shows the playback time label of the player state it holds.
 */
class LibraryHeaderContent(
    val kind: Int,
    val state: MutableState<*>,
    val visible: Boolean,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> TitleRow()
            else -> PlaybackTime()
        }
    }

    @Composable
    private fun TitleRow() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When visible is false, Color.Unspecified makes the text take its color from the
            // style instead of the theme color.
            Text(
                text = stringResource(R.string.library_title),
                color = if (visible) ThemeColors.textSecondary else Color.Unspecified,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.5.sp,
                style = MaterialTheme.typography.headlineMedium,
            )
            // Accounts with isAlsaRioAccount show a fixed uppercased name, and all others show the
            // localized local-source label.
            val source = if ((state.value as LibraryUiState).isAlsaRioAccount) {
                "Lumora".uppercase()
            } else {
                stringResource(R.string.library_source_local)
            }
            Text(
                text = source,
                color = if (visible) ThemeColors.textPrimary else Color.Unspecified,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 2.sp,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }

    @Composable
    private fun PlaybackTime() {
        // The cast is unchecked, so a wrong state type fails only when value is read below.
        @Suppress("UNCHECKED_CAST")
        val playerState = state as State<PlayerUiState>
        PlaybackTimeLabel(
            playerState.value.currentTimeMs,
            playerState.value.durationMs,
            playerState.value.isBuffering,
            !visible,
        )
    }
}
