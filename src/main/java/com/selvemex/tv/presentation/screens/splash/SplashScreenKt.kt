/*
 * Shows a branded splash screen and chooses where to go next from the SplashViewModel's state.
 * SplashScreen collects uiState as Compose state, and two effects watch it. The first waits for
 * isReady, pauses 500 ms, then calls one of the home, device-registration or auth callbacks. The
 * second suspends until requiresReauthentication turns true and then calls the auth callback,
 * whether or not the screen is ready. The visible part is a radial-gradient box holding the logo,
 * a spinner and a status line that follows the same ready/authenticated split.
 */
@file:JvmName("SplashScreenKt")

package com.selvemex.tv.presentation.screens.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvemex.tv.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Modern SelveMex logo component with brand styling
 */
@Composable
fun ModernSelveMexLogo(
    modifier: Modifier
) {
    // The caller's modifier applies only to this column; the image and tagline keep their own
    // fixed sizing, so the image is capped at 60% of the column width and 180 dp tall.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Custom SelveMex logo - centered and responsive
        Image(
            painter = painterResource(R.drawable.splash_logo),
            contentDescription = stringResource(R.string.cd_logo),
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .heightIn(max = 180.dp),
            contentScale = ContentScale.Fit
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Subtle tagline under the logo
        Text(
            text = stringResource(R.string.splash_premium_content_platform),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            color = Color(0xFF94A3B8),
            textAlign = TextAlign.Center,
            letterSpacing = 1.2.sp
        )
    }
}

@Composable
fun SplashScreen(
    onNavigateToAuth: () -> Unit,
    onNavigateToHome: () -> Unit,
    onNavigateToDeviceRegistration: () -> Unit,
    viewModel: SplashViewModel = hiltViewModel()
) {
    // The delegated read goes through Compose State, so each new uiState triggers recomposition,
    // and the snapshotFlow below can observe it.
    val uiState by viewModel.uiState.collectAsState()

    // Handle splash screen completion
    LaunchedEffect(uiState.isReady) {
        // The effect is keyed on isReady, so it restarts whenever that flag changes. If isReady
        // drops back to false during the 500 ms delay, the coroutine is cancelled before it
        // navigates.
        if (uiState.isReady) {
            // Navigate based on authentication status
            delay(500) // Small delay to show completion
            // Branches are tried in order and the first match wins. For example, isAuthenticated
            // true with hasRegistrationResponse true goes to home, not to device registration.
            when {
                uiState.isAuthenticated -> onNavigateToHome()
                uiState.hasRegistrationResponse && !uiState.isAuthenticated -> {
                    // Device registration was completed but not authenticated
                    onNavigateToDeviceRegistration()
                }
                else -> onNavigateToAuth()
            }
        }
    }

    // Redirect to authentication once the state asks for it
    LaunchedEffect(Unit) {
        // Because the effect is keyed on Unit, it starts once while the screen stays in
        // composition. first suspends until the flag reads true, so navigation happens at most
        // once per effect run.
        snapshotFlow { uiState.requiresReauthentication }
            .first { it }
        // This can run alongside the readiness effect above, so the auth callback may be reached
        // from either path.
        onNavigateToAuth()
    }

    // Modern background gradient
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.radialGradient(
                    colors = listOf(
                        Color(0xFF0D1117), // Darker base color
                        Color(0xFF161B22),
                        Color(0xFF21262D),
                        Color(0xFF000000)  // Pure black edges
                    ),
                    center = Offset(0.3f, 0.2f),
                    radius = 1500f
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Modern SelveMex logo with premium styling
            ModernSelveMexLogo(
                modifier = Modifier.padding(bottom = 32.dp)
            )

            // This spacer adds to the logo's 32 dp bottom padding, giving a 64 dp gap above the
            // spinner.
            Spacer(modifier = Modifier.height(32.dp))

            // Loading indicator with modern styling
            CircularProgressIndicator(
                modifier = Modifier.size(40.dp),
                color = Color(0xFF58A6FF),
                strokeWidth = 4.dp
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Dynamic status text
            Text(
                text = when {
                    // Until isReady is true, the verifying text shows. Once ready, an
                    // unauthenticated state shows the linking text in both the registration and
                    // auth cases.
                    uiState.isReady && uiState.isAuthenticated -> stringResource(R.string.splash_welcome_back)
                    uiState.isReady && !uiState.isAuthenticated -> stringResource(R.string.splash_redirecting_linking)
                    else -> stringResource(R.string.splash_verifying_auth)
                },
                color = Color(0xFFF0F6FC),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
    }
}
