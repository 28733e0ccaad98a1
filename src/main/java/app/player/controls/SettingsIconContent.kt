/*
 * Draws the 28dp settings icon with a localized description, full white when enabled and
 * half-transparent white when not. Only the tint reflects the state; clicks are handled elsewhere.
 */
package app.player.controls

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvemex.tv.R

/**
 * Settings icon with enabled state
 */
@Composable
fun SettingsIconContent(enabled: Boolean) {
    // The 0.5 alpha tint marks the disabled state.
    Icon(
        imageVector = Icons.Default.Settings,
        contentDescription = stringResource(R.string.player_settings),
        modifier = Modifier.size(28.dp),
        tint = if (enabled) Color.White else Color.White.copy(alpha = 0.5f)
    )
}
