package com.selvemex.tv.presentation.screens.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvemex.tv.R

/**
 * Device activation with the token of the registration link: the user types the six-digit code,
 * the view model activates the device, and on success [onNavigateBack] leaves for the main screen
 * (the navigation pops the registration route). While the request runs the card shows
 * ActivatingDeviceContent.
 */
@Composable
fun ActivationScreen(
    token: String,
    onNavigateBack: () -> Unit,
    viewModel: ActivationViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    LaunchedEffect(token) { viewModel.setDeviceToken(token) }
    LaunchedEffect(uiState.isActivated) { if (uiState.isActivated) onNavigateBack() }
    Box(
        modifier = Modifier.fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color(0xFF172554), Color(0xFF020617)))),
        contentAlignment = Alignment.Center,
    ) {
        Card(
            modifier = Modifier.width(560.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xCC0F172A)),
        ) {
            if (uiState.isLoading) {
                ActivatingDeviceContent()
            } else {
                Column(Modifier.padding(32.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    Text(stringResource(R.string.auth_activate_device), color = Color.White,
                        fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
                    Text(stringResource(R.string.auth_activate_subtitle), color = Color.White.copy(alpha = 0.7f))
                    // The view model keeps only digits, at most six, whatever is typed.
                    OutlinedTextField(
                        value = uiState.activationCode,
                        onValueChange = viewModel::updateActivationCode,
                        label = { Text(stringResource(R.string.auth_activation_code)) },
                        placeholder = { Text(stringResource(R.string.auth_activation_code_hint)) },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        modifier = Modifier.fillMaxWidth(),
                    )
                    uiState.errorMessage?.let { Text(it, color = Color(0xFFFCA5A5)) }
                    Button(
                        onClick = viewModel::activateDevice,
                        enabled = uiState.activationCode.length == 6,
                        modifier = Modifier.fillMaxWidth(),
                    ) { Text(stringResource(R.string.auth_activate)) }
                }
            }
        }
    }
}
