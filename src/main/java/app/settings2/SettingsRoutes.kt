/*
 * The settings routes of the route table in compiled form (their arguments, then the composer and
 * its changed and default flags), as ComposableScreens and BrowseScreens call them. SettingsScreen
 * lists the settings pages the route hands callbacks for (profile, playback, Trakt, Simkl, the test
 * player); for the packages route it is the packages screen (PackagesScreen). The visible flag (the
 * sidebar's TV flag, which LibraryScreen takes as a presentation flag) does not hide it.
 * SettingsRoute is the layout settings page under its header; back leaves it.
 */
package app.settings2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import com.selvemex.tv.R

@Suppress("UNCHECKED_CAST")
fun SettingsScreen(
    visible: Boolean,
    showPackages: Boolean,
    onNavigateToTraktAuth: Function0<Unit>,
    onNavigateToSimklAuth: Function0<Unit>,
    onProfileClick: Function0<Unit>,
    onNavigateToPlaybackSettings: Function0<Unit>,
    onNavigateToTestPlayer: Function0<Unit>,
    modifier: Modifier?,
    focusRequester: FocusRequester?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    (@Composable {
        // The packages route (showPackages) is the packages screen with its checkout.
        if (showPackages) PackagesScreen(focusRequester ?: remember { FocusRequester() })
        else SettingsList(
            showPackages, onNavigateToTraktAuth, onNavigateToSimklAuth, onProfileClick, onNavigateToPlaybackSettings,
            onNavigateToTestPlayer, modifier ?: Modifier, focusRequester,
        )
    } as (Composer, Int) -> Unit)(composer, 0)
}

@Suppress("UNCHECKED_CAST")
fun SettingsRoute(modifier: Modifier?, onBack: Function0<Unit>, composer: Composer, changed: Int) {
    (@Composable {
        BackHandler { onBack() }
        SettingsScaffold(stringResource(R.string.settings_layout_title), stringResource(R.string.settings_title)) {}
    } as (Composer, Int) -> Unit)(composer, 0)
}

@Composable
private fun SettingsList(
    showPackages: Boolean,
    onTrakt: () -> Unit,
    onSimkl: () -> Unit,
    onProfile: () -> Unit,
    onPlayback: () -> Unit,
    onTestPlayer: () -> Unit,
    modifier: Modifier,
    focusRequester: FocusRequester?,
) {
    Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        SettingsHeader(
            title = stringResource(if (showPackages) R.string.settings_packages else R.string.settings_title),
            subtitle = stringResource(R.string.nav_settings),
        )
        SettingsContainer(modifier = Modifier.fillMaxWidth()) {
            val first = if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier
            Button(onClick = onProfile, modifier = first) { Text(stringResource(R.string.settings_profile)) }
            Button(onClick = onPlayback) { Text(stringResource(R.string.settings_playback_entry)) }
            Button(onClick = onTrakt) { Text(stringResource(R.string.settings_trakt_entry)) }
            Button(onClick = onSimkl) { Text(stringResource(R.string.settings_simkl_entry)) }
            Button(onClick = onTestPlayer) { Text(stringResource(R.string.settings_test_player_entry)) }
        }
    }
}
