/*
 * Composes a full-width Material 3 button from options captured at construction, choosing an
 * outlined or filled form by variant. A selected button is disabled even when enabled is true.
 * pressedState is read during composition, so toggling it recomposes the button. It thickens and
 * recolors the outline, or raises the filled button's resting elevation. Clicks are forwarded to
 * the stored ClickAction.
 */
package app.ui.iptv

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import callbacks.ClickAction
import callbacks.ComposableContent
import com.selvemex.tv.presentation.components.ButtonSize
import com.selvemex.tv.presentation.components.ButtonVariant

/**
 * This renders an outlined button for ButtonVariant.Text (the outlined variant) and a filled button for every other
 * variant. Both show the same content.
 */
internal class IptvButtonBody(
    private val variant: ButtonVariant,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val onClick: ClickAction,
    private val shape: RoundedCornerShape,
    private val colors: ButtonColors,
    private val contentPadding: PaddingValues,
    private val pressedState: MutableState<Boolean>,
    private val text: String,
    private val icon: ImageVector?,
    private val size: ButtonSize
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Example: enabled=true with selected=true gives false, so the current selection cannot be
        // clicked again.
        val isEnabled = enabled && !selected

        when (variant) {
            ButtonVariant.Text -> {
                // The ClickAction is wrapped in a lambda because Material buttons take () -> Unit.
                OutlinedButton(
                    onClick = { onClick() },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isEnabled,
                    shape = shape,
                    colors = colors,
                    border = BorderStroke(
                        width = if (pressedState.value) 3.dp else 2.dp,
                        color = if (pressedState.value) AppColors.activeBorder else AppColors.defaultBorder
                    ),
                    contentPadding = contentPadding
                ) {
                    // isLoading is always false here, whatever state the caller holds.
                    buttonContent(text, icon, isLoading = false, size)
                }
            }
            else -> {
                // Applies the same enabled rule as isEnabled. Elevation rests at 8.dp while
                // pressedState is set and 4.dp otherwise, drops to 2.dp during a press, and is
                // 0.dp when disabled.
                Button(
                    onClick = { onClick() },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled && !selected,
                    shape = shape,
                    colors = colors,
                    elevation = ButtonDefaults.buttonElevation(
                        defaultElevation = if (pressedState.value) 8.dp else 4.dp,
                        pressedElevation = 2.dp,
                        disabledElevation = 0.dp
                    ),
                    contentPadding = contentPadding
                ) {
                    buttonContent(text, icon, isLoading = false, size)
                }
            }
        }
    }
}
