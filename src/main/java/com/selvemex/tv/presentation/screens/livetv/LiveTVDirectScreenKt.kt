/*
 * Shows the live TV entry state and forwards straight to the player once channels arrive. It
 * collects the view model's UI state with lifecycle awareness and asks for all channels once. When
 * the channels state becomes a non-empty success, an effect calls onNavigateToPlayer with the
 * remembered channel, or with the first channel if none is remembered. Until then the body renders
 * a loader, an empty message or an error with retry, depending on the channels state.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selvemex.tv.R
import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.domain.model.Result

import app.ui.iptv.ErrorMessage
import com.selvemex.tv.presentation.components.LoadingIndicator

/**
 * Live TV screen that loads all channels and hands them straight to the player,
 * showing a loading, empty or error state meanwhile.
 */
@Composable
fun LiveTVDirectScreen(
    onNavigateToPlayer: (channel: ContentItem) -> Unit,
    onNavigateBack: () -> Unit,
    viewModel: LiveTVViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so the load starts once when the screen enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadAllChannels()
    }

    // Keyed on the channels state, so navigation fires each time a new state value arrives and not
    // on unrelated recompositions.
    LaunchedEffect(uiState.channelsState) {
        if (uiState.channelsState is Result.Success) {
            val channels = (uiState.channelsState as Result.Success).data
            if (channels.isNotEmpty()) {
                // The last played id takes priority over the selected id. For example, with no
                // last played id, selected "b" and channels [a, b, c], index is 1. An id missing
                // from the list gives -1 from indexOfFirst, takeIf turns that into null, and index
                // falls back to 0.
                val selectedId = uiState.lastPlayedChannelId ?: uiState.selectedChannelId
                val index = selectedId?.let { lastId ->
                    channels.indexOfFirst { it.id == lastId }.takeIf { it >= 0 }
                } ?: 0

                onNavigateToPlayer(channels[index])
            }
        }
    }

    when (uiState.channelsState) {
        is Result.Loading -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                LoadingIndicator()
            }
        }
        is Result.Success -> {
            val channels = (uiState.channelsState as Result.Success).data
            if (channels.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.category_no_channels),
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            } else {
                // A non-empty success still shows a loader, because the effect above is already
                // handing the chosen channel to the player.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    LoadingIndicator()
                }
            }
        }
        is Result.Error -> {
            // A null exception message falls back to the network error string. Retry is delegated
            // to the view model, which produces a new channels state.
            ErrorMessage(
                message = (uiState.channelsState as Result.Error).exception.message
                    ?: stringResource(R.string.error_network),
                onRetry = viewModel::retry,
            )
        }
    }
}
