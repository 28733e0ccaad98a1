@file:JvmMultifileClass
@file:JvmName("ProfileScreenKt")

package com.selvemex.tv.presentation.screens.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.iptv.ErrorMessage
import app.ui.theme.AppColors
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.UiState
import com.selvemex.tv.domain.model.UserProfile
import com.selvemex.tv.presentation.components.LoadingIndicator
import kotlinx.coroutines.delay

/**
 * The account page: top bar (back, title, parental controls, settings), then the profile header,
 * the subscription card, account stats, quick actions, the devices list and the logout card.
 * A logout leaves through [onNavigateBack]; a message from the view model shows for three seconds.
 * [viewModel] is taken from Hilt when null.
 */
@Composable
fun ProfileScreen(
    onNavigateBack: () -> Unit,
    onNavigateToSettings: () -> Unit,
    onNavigateToParentalControls: () -> Unit,
    viewModel: ProfileViewModel? = null,
) {
    val model = viewModel ?: hiltViewModel<ProfileViewModel>()
    val state = model.uiState.collectAsState()
    LaunchedEffect(model) { ProfileScreenLoadEffect(model) }
    LaunchedEffect(state.value.isLoggedOut) { ProfileScreenMessageEffect(onNavigateBack, state) }
    state.value.message?.let { message ->
        LaunchedEffect(message) {
            delay(3000)
            ProfileScreenClearMessageEffect(model)
        }
    }
    Column(modifier = Modifier.fillMaxSize().background(AppColors.background).padding(horizontal = 48.dp, vertical = 24.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White) }
            Text(stringResource(R.string.profile_title), modifier = Modifier.weight(1f).padding(start = 12.dp),
                color = Color.White, style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
            IconButton(onClick = onNavigateToParentalControls) { Icon(Icons.Default.Lock, contentDescription = null, tint = Color.White) }
            ProfileScreenSections(onNavigateToSettings, 1).invoke(this)
        }
        state.value.message?.let { Text(it, color = AppColors.textSecondary, modifier = Modifier.padding(vertical = 8.dp)) }
        when (val profileState = state.value.profileState) {
            is UiState.Success<*> -> {
                val profile = profileState.data as UserProfile
                LazyColumn(verticalArrangement = Arrangement.spacedBy(16.dp), modifier = Modifier.fillMaxSize()) {
                    item { ProfileScreenSections(profile, 2).invoke(this) }
                    profile.subscription?.let { subscription -> item { ProfileScreenSections(subscription, 3).invoke(this) } }
                    item { ProfileScreenItems(profile, state, 2).invoke(this) }
                    item { ProfileScreenSections(model, 0).invoke(this) }
                    item { ProfileScreenItems(profile, model, 0).invoke(this) }
                    item { ProfileScreenItems(model, state).invoke(this) }
                }
            }
            is UiState.Error -> ErrorMessage(message = profileState.message, onRetry = ProfileReloadAction(model))
            else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { LoadingIndicator() }
        }
    }
}
