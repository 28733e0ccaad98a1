/*
 * Draws a two-pane TV login screen over a dark radial gradient with two faint glow circles: the
 * logo and tagline sit on the left, and a card holding the login form sits on the right.
 * UserLoginScreen collects the view model's UI state and hands any error to ShowMessage before
 * clearing it. It calls the navigation callback once the state reports a successful login. The
 * form is built by LoginFormContent from the view model, a focus requester, the focus manager, the
 * live state and the password-visibility flag, and its Content is drawn inside the card.
 */
package com.selvemex.tv.presentation.screens.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvemex.tv.R
import com.selvemex.tv.core.utils.ShowMessage

/**
 * Decorative glows pushed partly off screen; the gradient radius is in pixels while the circle
 * size is in dp, so where the fade ends inside each circle depends on screen density.
 */
@Composable
fun ModernBackgroundElements() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Offsetting by -100dp on both axes leaves 200dp of this 300dp circle visible in each
        // direction from the top-left corner.
        Box(
            modifier = Modifier
                .size(300.dp)
                .offset(-100.dp, -100.dp)
                .background(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            Color(0xFF58A6FF).copy(alpha = 0.1f),
                            Color.Transparent
                        ),
                        radius = 150f
                    ),
                    shape = CircleShape
                )
        )
        // Aligned to the bottom-right corner first, then pushed 100dp further out, so only part of
        // the 400dp circle shows.
        Box(
            modifier = Modifier
                .size(400.dp)
                .align(Alignment.BottomEnd)
                .offset(100.dp, 100.dp)
                .background(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            Color(0xFF1F6FEB).copy(alpha = 0.08f),
                            Color.Transparent
                        ),
                        radius = 200f
                    ),
                    shape = CircleShape
                )
        )
    }
}

@Composable
fun ModernSelveMexLogo(modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo takes 80% of the column width but never more than 200dp of height, and Fit
        // keeps its aspect ratio within those bounds.
        Image(
            painter = painterResource(R.drawable.splash_logo),
            contentDescription = stringResource(
                R.string.cd_logo
            ),
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .heightIn(max = 200.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text =
                stringResource(
                    R.string.splash_premium_content_platform
                ),
            color = Color(0xFF94A3B8),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 1.2.sp
        )
    }
}

@Composable
fun UserLoginScreen(
    onNavigateToDeviceRegistration: () -> Unit,
    model: UserLoginViewModel = hiltViewModel()
) {
    // Each new state emitted by the view model triggers a recomposition of this screen.
    val uiState by model.uiState.collectAsState()
    // Kept as a MutableState object rather than a delegated value so the form can both read and
    // toggle it.
    val showPassword = remember {
        mutableStateOf(value = false)
    }
    // Remembered so the form gets the same requester on every recomposition.
    val focusRequester = remember {
        FocusRequester()
    }
    val focusManager =
        LocalFocusManager.current
    // Move on to device registration once login has succeeded
    LaunchedEffect(uiState.isLoginSuccessful) {
        // The explicit == true check treats both false and null as not logged in. Because the
        // effect is keyed on this value, navigation fires once per change to true, not on every
        // recomposition.
        if (uiState.isLoginSuccessful == true) {
            onNavigateToDeviceRegistration()
        }
    }

    // The error is shown and then cleared right away, so a given error should be handled only once
    // as long as clearing removes it from the state.
    uiState.error?.let { err ->
        ShowMessage(err)
        model.clearError()
    }

    // The center Offset(0.3f, 0.2f) is in pixels, so the gradient radiates from the very top-left
    // corner across a 1500px radius.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.radialGradient(
                    colors =
                        listOf(
                            Color(0xFF0D1117),
                            Color(0xFF161B22),
                            Color(0xFF21262D),
                            Color(0xFF000000)
                        ),
                    radius = 1500f,
                    center = Offset(0.3f, 0.2f)
                )
            )
    ) {
        ModernBackgroundElements()
        // Both columns carry weight 1f, so after the 48dp outer padding the width is split evenly,
        // and the left column adds 48dp of space before the form.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(48.dp),
            verticalAlignment =
                Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(end = 48.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment =
                    Alignment.CenterHorizontally
            ) {
                ModernSelveMexLogo()
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment =
                    Alignment.CenterHorizontally
            ) {
                // The card's width is capped at 420dp, and its 85% alpha lets the background glow
                // show through. rememberUpdatedState hands the form a State that always holds the
                // latest uiState, and a new LoginFormContent is built each time this card content
                // recomposes.
                Card(
                    modifier =
                        Modifier.widthIn(max = 420.dp)
                            .padding(16.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors =
                        CardDefaults.cardColors(
                            containerColor =
                                Color(0xFF161B22)
                                    .copy(alpha = 0.85f)
                        ),
                    elevation =
                        CardDefaults.cardElevation(
                            defaultElevation = 16.dp
                        ),
                    border = null,
                    content = {
                        with(LoginFormContent(
                            viewModel =
                                model,
                            focusRequester =
                                focusRequester,
                            focusManager = focusManager,
                            uiState = rememberUpdatedState(uiState),
                            passwordVisible = showPassword
                        )) { Content() }
                    }
                )
            }
        }
    }
}
