/*
 * The parts NetworkTestCard draws with: its state is the speed test's phase (SpeedTestPhase), its card
 * the settings container, and each metric an icon over its label over the value ("…" while that
 * phase runs, "–" with no value).
 */
package app.settings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

typealias NetworkTestState = app.catalog.ui.SpeedTestPhase

@Composable
internal fun SettingsGroupCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    SettingsContainer(modifier, content)

@Composable
internal fun NetworkMetricVerticalItem(modifier: Modifier, icon: ImageVector, label: String, value: String?, isLoading: Boolean) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Icon(icon, contentDescription = null, tint = ThemeColors2.textSecondary)
        Text(label, style = MaterialTheme.typography.labelSmall, color = ThemeColors2.textSecondary)
        Text(if (isLoading) "…" else value ?: "–", style = MaterialTheme.typography.titleSmall, color = ThemeColors2.textPrimary)
    }
}
