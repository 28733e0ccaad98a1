/*
 * Draws one playback-speed choice as a full-width column holding its label and, when selected, a
 * check mark below the label.
 */
package app.player2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvemex.tv.R
import app.theme.ThemeColors2
import app.theme.appStringResource

@Composable
fun SpeedOptionCard(speed: Float, selected: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Float formatting gives labels such as "1.5x" and "2.0x"; exactly 1f shows the localized
        // normal-speed string instead.
        val label = if (speed == 1f) stringResource(R.string.player_speed_normal) else "${speed}x"
        // When selected, the label switches from white to the elevated-background color.
        Text(
            text = label,
            color = Color((if (selected) ThemeColors2.backgroundElevatedColor else ThemeColors2.whiteColor).toULong()),
            style = MaterialTheme.typography.bodyLarge
        )
        if (selected) {
            // The icon appears only for the selected speed, and its content description lets
            // accessibility services announce that state.
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = appStringResource(R.string.cd_selected),
                modifier = Modifier.size(24.dp),
                tint = Color(ThemeColors2.getTextSecondary(b1.u_2.of(currentComposer)).toULong())
            )
        }
    }
}
