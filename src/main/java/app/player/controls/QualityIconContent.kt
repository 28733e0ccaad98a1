/*
 * Draws a 28dp HighQuality icon whose content description comes from the player_select_quality
 * string resource. The class is itself a composable function type, so an instance can be passed
 * wherever composable content is expected.
 */
package app.player.controls

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HighQuality
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selvemex.tv.AppResources

class QualityIconContent(
    val enabled: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // When enabled is false, the tint stays white with alpha 0.5, so the icon is dimmed rather
        // than hidden.
        Icon(
            imageVector = Icons.Default.HighQuality,
            contentDescription = stringResource(AppResources.string.player_select_quality),
            modifier = Modifier.size(28.dp),
            tint = if (enabled) Color.White else Color.White.copy(alpha = 0.5f),
        )
    }
}
