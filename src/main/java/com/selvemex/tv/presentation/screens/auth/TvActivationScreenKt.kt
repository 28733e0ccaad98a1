/*
 * Shows a full-screen TV activation screen driven by the view model's observed UI state. Approval,
 * expiry and error flags pick the icon, texts and button label. The current state goes to
 * TvActivationContent inside a card. A button asks the view model for a new activation code.
 * Navigation home starts once the state reports approval.
 */
@file:JvmName("TvActivationScreenKt")

package com.selvemex.tv.presentation.screens.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Devices
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Observes uiState through collectAsState, so every new state recomposes the screen. The model is
 * supplied by hiltViewModel unless the caller passes one.
 */
@Composable
fun TvActivationScreen(onNavigateToHome: () -> Unit, modifier: Modifier = Modifier, model: TvActivationViewModel = hiltViewModel()) {
    val state by model.uiState.collectAsState()
    // Keyed on isApproved, the effect restarts only when that flag changes rather than on every
    // recomposition. It therefore calls onNavigateToHome once per change to true and does nothing
    // while the flag is false.
    LaunchedEffect(state.isApproved) { if (state.isApproved) onNavigateToHome() }
    // The padding comes after the background, so the gradient fills the whole screen while the
    // content is inset 96 dp horizontally and 40 dp vertically.
    Box(modifier = modifier.fillMaxSize().background(Brush.radialGradient(listOf(Color(0xFF172554), Color(0xFF0F172A), Color(0xFF020617)), radius = 1400f)).padding(horizontal = 96.dp, vertical = 40.dp), contentAlignment = Alignment.Center) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            // Checks run in order: approval first, then expiry or error, then the pending look.
            // For example, approval with an error still present shows the green check.
            Icon(if (state.isApproved) Icons.Outlined.CheckCircle else if (state.isExpired || state.error != null) Icons.Outlined.ErrorOutline else Icons.Outlined.Devices, null, modifier = Modifier.size(46.dp), tint = if (state.isApproved) Color(0xFF34D399) else if (state.isExpired || state.error != null) Color(0xFFFCA5A5) else Color(0xFF93C5FD))
            Spacer(Modifier.height(16.dp))
            // Only isExpired is checked here, so an error without expiry shows the red icon but
            // keeps the pending title and subtitle.
            Text(if (state.isApproved) "TV vinculada" else if (state.isExpired) "Codigo expirado" else "Vincula esta TV", color = Color.White, fontSize = 32.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            Text(if (state.isApproved) "Preparando el inicio..." else if (state.isExpired) "El codigo ya no esta activo. Genera uno nuevo para continuar." else "Pide al administrador u operador autorizar este codigo desde el panel.", Modifier.padding(top = 8.dp), color = Color(0xFFCBD5E1), fontSize = 18.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.height(28.dp))
            Surface(Modifier.fillMaxWidth(0.72f), shape = RoundedCornerShape(8.dp), color = Color(0xCC0F172A), tonalElevation = 8.dp) { TvActivationContent(uiState = state) }
            Spacer(Modifier.height(18.dp))
            // Both labels call createActivationCode. The button is disabled while a request is
            // loading or after approval, which blocks repeated requests.
            Button(onClick = model::createActivationCode, enabled = !state.isLoading && !state.isApproved, shape = RoundedCornerShape(6.dp), colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2563EB))) { RefreshButtonContent(if (state.isExpired || state.error != null) "Generar nuevo codigo" else "Actualizar codigo") }
        }
    }
}
