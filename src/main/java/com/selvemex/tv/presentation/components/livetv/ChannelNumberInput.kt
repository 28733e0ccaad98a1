/*
 * Shows an animated overlay with the channel digits typed so far, and reports the number for
 * selection once typing pauses.
 */
package com.selvemex.tv.presentation.components.livetv

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

/**
 * Channel number quick input component
 */
@Composable
fun ChannelNumberInput(
    visible: Boolean,
    currentNumber: String,
    onNumberChange: (String) -> Unit,
    onChannelSelected: (String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Select the typed channel after 3 seconds without further input
    LaunchedEffect(currentNumber) {
        // The effect is keyed on currentNumber, so each new digit cancels the pending wait and
        // restarts it. Typing 1 and then 2 within three seconds selects 12 three seconds after the
        // 2, never 1 alone. An empty number starts no timer.
        if (currentNumber.isNotEmpty()) {
            delay(3000)
            if (currentNumber.isNotEmpty()) {
                onChannelSelected(currentNumber)
            }
        }
    }

    // Appearing takes 300 ms with a fade and a decelerating scale, and hiding takes 200 ms with an
    // accelerating scale. The timer above runs whether or not the overlay is visible.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter =
            fadeIn(animationSpec = tween(300)) +
                scaleIn(
                    animationSpec = tween(300, easing = FastOutSlowInEasing),
                ),
        exit =
            fadeOut(animationSpec = tween(200)) +
                scaleOut(
                    animationSpec = tween(200, easing = FastOutLinearInEasing),
                ),
    ) {
        ChannelNumberInputOverlay(
            number = currentNumber,
        )
    }
}
