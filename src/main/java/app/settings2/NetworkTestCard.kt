/*
 * Renders a card of network test results: a title, a row of two equal-width metrics for latency
 * and download speed, an optional error line, and a dimmed attribution caption. Everything shown
 * comes from the four parameters, and the card holds no state, so the caller updates it by passing
 * a new NetworkTestState and new measured values.
 */
package app.settings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Speed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.selvemex.tv.R

@Composable
internal fun NetworkTestCard(
    latencyMs: Long?,
    latencyTestState: NetworkTestState,
    downloadMbps: Double?,
    errorMessage: String?,
) {
    // Colors come from ThemeColors2, while text styles come from the TV Material theme typography.
    val colors = ThemeColors2
    val typography = MaterialTheme.typography
    SettingsGroupCard(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(4.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = stringResource(id = R.string.network_results_title),
                style = typography.titleSmall,
                color = colors.textPrimary,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // A null latency passes a null value, and a measured value of 42 becomes "42 ms".
                // weight(1f) on both items splits the row width evenly between them.
                NetworkMetricVerticalItem(
                    modifier = Modifier.weight(1f),
                    icon = Icons.Filled.Speed,
                    label = stringResource(id = R.string.network_latency_label),
                    value = latencyMs?.let { "$it ms" },
                    isLoading = latencyTestState == NetworkTestState.TestingLatency,
                )
                // The speed is formatted to one decimal with the default locale, so 12.345 becomes
                // "12.3 Mbps". The single latencyTestState parameter drives both items, and this
                // one gets isLoading only during TestingDownload.
                NetworkMetricVerticalItem(
                    modifier = Modifier.weight(1f),
                    icon = Icons.Filled.Download,
                    label = stringResource(id = R.string.network_download_label),
                    value = downloadMbps?.let { "%.1f Mbps".format(it) },
                    isLoading = latencyTestState == NetworkTestState.TestingDownload,
                )
            }
            // Both conditions must hold, so an Error state with a null message adds no line. The
            // message is substituted into the prefix string resource.
            if (latencyTestState == NetworkTestState.Error && errorMessage != null) {
                Text(
                    text = stringResource(id = R.string.network_error_prefix, errorMessage),
                    style = typography.bodySmall,
                    color = colors.error,
                )
            }
            // An alpha of 0.45 on the primary text color makes the caption recede behind the
            // results.
            Text(
                text = stringResource(id = R.string.network_powered_by_fast),
                style = typography.labelSmall,
                color = colors.textPrimary.copy(alpha = 0.45f),
            )
        }
    }
}
