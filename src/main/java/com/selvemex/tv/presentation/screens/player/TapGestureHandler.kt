/*
 * Waits for tap gestures in this pointer scope and hands each tap to a StateUpdateLambda wrapping
 * tapState.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.iptv.StateUpdateLambda

internal suspend fun PointerInputScope.tapGestureHandler(tapState: MutableState<*>) { detectTapGestures(onTap = StateUpdateLambda(tapState, 12)) }
