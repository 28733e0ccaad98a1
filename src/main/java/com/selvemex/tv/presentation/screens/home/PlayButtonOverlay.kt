/*
 * Draws a circular play button: a 64 dp near-opaque white disc with a 2 dp ring in the primary
 * colour and a centred 32 dp play icon tinted the same colour. It is declared as an
 * AnimatedVisibilityScope extension, so callers need that receiver, such as inside an
 * AnimatedVisibility content lambda.
 */
package com.selvemex.tv.presentation.screens.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selvemex.tv.R
import app.ui.theme.AppColors

@Composable
fun AnimatedVisibilityScope.PlayButtonOverlay() {
    // Size comes first, and background and border share the same CircleShape so the fill and the
    // ring line up.
    Box(
        modifier = Modifier
            .size(64.dp)
            .background(
                color = Color.White.copy(alpha = 0.95f),
                shape = CircleShape
            )
            .border(2.dp, AppColors.Primary, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Filled.PlayArrow,
            contentDescription = stringResource(R.string.home_play_description),
            modifier = Modifier.size(32.dp),
            tint = AppColors.Primary
        )
    }
}
