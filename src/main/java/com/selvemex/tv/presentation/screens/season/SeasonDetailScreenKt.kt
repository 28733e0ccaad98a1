/*
 * Shows a season's episodes under a header with a back button. The screen reads the view model's
 * ui state as lifecycle-aware Compose state and asks the view model to load whenever the season id
 * changes. The value of episodesState decides what fills the area below the header: a centered
 * spinner, an error message with retry, an empty notice, or a lazy list of EpisodeCard items whose
 * clicks hand the chosen episode to the caller.
 */
package com.selvemex.tv.presentation.screens.season

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.ui.iptv.ErrorMessage
import com.selvemex.tv.presentation.components.LoadingIndicator

import com.selvemex.tv.R
import com.selvemex.tv.domain.model.EpisodeDetails
import com.selvemex.tv.domain.model.Result

/**
 * Every card is the full width and a fixed 120dp tall, so all rows in the list are the same
 * height, and the whole card is the click target.
 */
@Composable fun EpisodeCard(details: EpisodeDetails, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth().height(120.dp)) { EpisodeCardContent(details) }
}

@Composable fun SeasonDetailScreen(seasonId: String, onEpisodeClick: (EpisodeDetails) -> Unit, onNavigateBack: () -> Unit, model: SeasonDetailViewModel = hiltViewModel()) {
    // Recomposes on each new uiState value and collects only while the lifecycle is at least
    // STARTED.
    val state by model.uiState.collectAsStateWithLifecycle()
    // Keyed on seasonId, so this runs once on entry and again only when the id changes, and
    // ordinary recomposition does not reload.
    LaunchedEffect(seasonId) { model.load(seasonId) }
    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            Text(stringResource(R.string.common_episodes_label), style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
        }
        Spacer(modifier = Modifier.height(16.dp))
        // In the Error case, the fixed English fallback text is shown when the exception has no
        // message, and retry calls load again with the same seasonId.
        when (val es = state.episodesState) {
            is Result.Loading -> Box(Modifier.fillMaxSize(), Alignment.Center) { LoadingIndicator() }
            is Result.Error -> ErrorMessage(es.exception.message ?: "Failed to load episodes", { model.load(seasonId) })
            is Result.Success -> {
                val eps = es.data
                // An empty success list gets its own centered notice instead of an empty
                // LazyColumn; otherwise each card's click passes eps[it], the episode at that
                // index.
                if (eps.isEmpty()) { Box(Modifier.fillMaxSize(), Alignment.Center) { Text(stringResource(R.string.common_no_episodes_available), style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onSurfaceVariant) } }
                else LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) { items(eps.size) { EpisodeCard(eps[it]) { onEpisodeClick.invoke(eps[it]) } } }
            }
        }
    }
}
