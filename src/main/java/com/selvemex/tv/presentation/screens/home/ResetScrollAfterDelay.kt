/*
 * Waits 50 ms, then animates the scroll state back to position 0.
 */
package com.selvemex.tv.presentation.screens.home

import androidx.compose.foundation.ScrollState

import kotlinx.coroutines.delay

internal suspend fun resetScrollAfterDelay(scrollState: ScrollState) {
    delay(50L)
    scrollState.animateScrollTo(value = 0)
}
