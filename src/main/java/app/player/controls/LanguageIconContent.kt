/*
 * Draws the 28dp language icon with a localized description, full white when enabled and
 * half-transparent white when not. Only the tint reflects the state; clicks are handled elsewhere.
 */
package app.player.controls

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Language
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvemex.tv.R

/**
 * Language icon with enabled state
 */
@Composable
fun LanguageIconContent(enabled: Boolean) {
    // The 0.5 alpha tint marks the disabled state.
    Icon(
        imageVector = Icons.Default.Language,
        contentDescription = stringResource(R.string.player_select_language),
        modifier = Modifier.size(28.dp),
        tint = if (enabled) Color.White else Color.White.copy(alpha = 0.5f)
    )
}
