/*
 * Draws a 48dp icon button that tracks its own focus and, while focused, clips to 8dp rounded
 * corners with a faint cyan fill. Clicking it calls tryConsumeEscape, and the same focus state is
 * passed to the icon so that it can react to focus too.
 */
package com.selvemex.tv.presentation.screens.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun DeviceStyles(tryConsumeEscape: () -> Unit) {
    // remember keeps the flag across recompositions, and each focus change writes to it, which
    // triggers a recomposition that swaps the styling.
    val focused = remember { mutableStateOf(false) }

    val modifier = Modifier.size(48.dp)
            .onFocusChanged { focused.value = it.isFocused }
            .then(
                if (focused.value) {
                    // The clip and the background use the same 8dp shape, so the highlight follows
                    // the rounded corners.
                    Modifier.clip(RoundedCornerShape(8.dp))
                        .background(
                            Color.Cyan.copy(alpha = 0.18f),
                            RoundedCornerShape(8.dp)
                        )
                } else {
                    Modifier
                }
            )
    IconButton(
        onClick = tryConsumeEscape,
        modifier = modifier,
    ) {
        // The state object is passed rather than its value, so the icon reads focus itself.
        FocusableActionIcon(focused)
    }
}
