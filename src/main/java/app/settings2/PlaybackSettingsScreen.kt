/*
 * The playback_settings route's screen (Settings' Playback and the test player open it) on the
 * graph's settings.PlayerSettingsViewModel: the switch of the player settings store that has a
 * setter, auto-play of the next episode (setNextEpisodeAutoPlayEnabled), which the player follows
 * (PlayerStateTask kind 0 reads streamAutoPlayNextEpisodeEnabled into isAutoPlayNext). Selecting the
 * row turns it over.
 */
@file:JvmName("PlaybackSettingsScreenKt")

package app.settings2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Surface
import app.ui.theme.ThemeColors
import com.selvemex.tv.R
import kotlinx.coroutines.launch
import settings.PlayerSettingsViewModel

@Composable
fun PlaybackSettingsScreen(viewModel: PlayerSettingsViewModel) {
    val store = viewModel.settingsRepository
    val settings by store.settingsFlow.collectAsState(initial = null)
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier.fillMaxSize().background(ThemeColors.background).padding(horizontal = 48.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(stringResource(R.string.settings_playback_entry), color = ThemeColors.textPrimary, style = MaterialTheme.typography.headlineSmall)
        settings?.let { current ->
            val autoPlayNext = current.streamAutoPlayNextEpisodeEnabled
            Surface(onClick = { scope.launch { store.setNextEpisodeAutoPlayEnabled(!autoPlayNext) } }, modifier = Modifier.fillMaxWidth()) {
                Row(modifier = Modifier.padding(horizontal = 20.dp, vertical = 14.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(stringResource(R.string.settings_autoplay), color = ThemeColors.textPrimary)
                        Text(stringResource(R.string.settings_autoplay_subtitle), color = ThemeColors.textSecondary)
                    }
                    Switch(checked = autoPlayNext, onCheckedChange = null)
                }
            }
        }
    }
}
