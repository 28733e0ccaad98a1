package com.selvemex.tv.presentation.screens.player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Hides the controls five seconds after they were shown.
internal suspend fun controlsAutoHide(controlsVisible: MutableState<Boolean>) { if (controlsVisible.value) { delay(5000L); controlsVisible.value = false } }
