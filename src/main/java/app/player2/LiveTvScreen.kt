/*
 * The live_tv route's screen on LiveTvViewModel (the first commit holds its guide, EpgComposablesKt's
 * epgGrid, but no screen around it on this view model's state): the categories of the state, "All"
 * first, each a filter (setFilter), over the guide of the state's channels and their programmes. The
 * guide asks the view model for the EPG of the channels it shows (setPendingChannels); a channel's
 * click is handed to [onChannelClick]. A programme's click does nothing: no caller of the built
 * view model's fetchCatchup is in the tree.
 */
package app.player2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import app.ui.theme.ThemeColors
import com.selvemex.tv.R
import java.time.LocalDateTime

@Composable
fun LiveTvScreen(viewModel: LiveTvViewModel, onChannelClick: (LiveTvChannelUi) -> Unit) {
    val state by viewModel.uiStateFlow.collectAsState()
    LaunchedEffect(state.channels) { viewModel.setPendingChannels(state.channels.map { it.id }) }
    Column(modifier = Modifier.fillMaxSize().background(ThemeColors.background).padding(horizontal = 48.dp, vertical = 24.dp)) {
        Text(stringResource(R.string.live_tv_channels_title), color = ThemeColors.textPrimary, style = MaterialTheme.typography.headlineSmall)
        LazyRow(modifier = Modifier.padding(vertical = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            item { Button(onClick = { viewModel.setFilter(null) }) { Text(stringResource(R.string.live_tv_category_all)) } }
            items(state.categories) { category -> Button(onClick = { viewModel.setFilter(category) }) { Text(category) } }
        }
        epgGrid(state.channels, state.epgData, remember { LocalDateTime.now() }, 24, 190f, 240f, onChannelClick, {}, {}, Modifier.weight(1f))
    }
}
