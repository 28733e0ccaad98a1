package com.selvemex.tv.presentation.screens.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer

/**
 * The back arrow inside DeviceStyles' focusable button: the detail screen's BackIconLambda body,
 * dark while the button is focused.
 */
@Composable
fun FocusableActionIcon(focused: MutableState<Boolean>) {
    BackIconLambda(focused).invoke(currentComposer, 0)
}
