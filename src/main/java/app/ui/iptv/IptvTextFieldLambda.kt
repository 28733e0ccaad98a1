/*
 * Builds the outlined text field that fills the focusable container, from values captured at
 * construction. A new instance is made on every recomposition of the outer field. invoke turns the
 * captured values into slots and colors for OutlinedTextField: a label, placeholder or icon that
 * is absent becomes a null slot, focus changes go to a remembered TextFieldFocusHandler, and the
 * focus state and animated border color shared by the outer field feed the icons and the focused
 * outline.
 */
package app.ui.iptv

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import callbacks.ClickAction
import callbacks.ComposableContent
import callbacks.ValueCallback
import app.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import com.selvemex.tv.presentation.components.TextFieldFocusHandler

/**
 * Content of the focusable container: the outlined text field itself.
 */
class IptvTextFieldLambda(
    private val enabled: Boolean,
    private val coroutineScope: CoroutineScope,
    private val onFocus: ClickAction,
    private val label: String?,
    private val placeholder: String?,
    private val leadingIcon: ImageVector?,
    private val trailingIcon: ImageVector?,
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val readOnly: Boolean,
    private val isError: Boolean,
    private val visualTransformation: VisualTransformation,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val singleLine: Boolean,
    private val maxLines: Int,
    private val focusedState: MutableState<Boolean>,
    private val onTrailingClick: ClickAction?,
    private val borderColor: State<Color>,
) : @Composable () -> Unit {
    /**
     * Runs in the container's content slot. Values remembered here stay tied to that slot's
     * position, not to this instance, so they outlive the per-recomposition instances.
     */
    @Composable
    override fun invoke() {
        // A change to enabled, the scope or onFocus creates a new handler. Otherwise one handler
        // persists even though this class is rebuilt on each outer recomposition.
        val focusHandler = remember(enabled, coroutineScope, onFocus) {
            TextFieldFocusHandler(enabled, coroutineScope, onFocus)
        }
        // Focus events of the text field itself go to this handler, apart from the container's
        // tracking in the outer field.
        val baseModifier =
            Modifier
                .fillMaxWidth()
                .onFocusChanged(focusHandler)

        // A null label or placeholder gives a null slot, so OutlinedTextField draws nothing there
        // rather than an empty text. Each slot is a lambda calling LabelContent, which as a class
        // implementing a composable function type has no Function2 bridge for the slot's call.
        val labelContent = label?.let { text -> @Composable { LabelContent(text, 0)() } }
        // Uses the same content class as the label, with a different second argument.
        val placeholderContent = placeholder?.let { text -> @Composable { LabelContent(text, 1)() } }
        // Along with the icon, it receives the error flag and the focus state shared with the
        // outer field. A null leadingIcon leaves the slot empty.
        val leadingIconContent =
            leadingIcon?.let {
                ThemedIconContent(
                    it,
                    isError,
                    focusedState,
                    0,
                )
            }
        // With no trailing icon the slot stays null even if a click action was given. A given icon
        // may still carry a null click action.
        val trailingIconContent =
            trailingIcon?.let {
                IconButtonContent(
                    onTrailingClick,
                    it,
                    isError,
                    focusedState,
                )
            }
        // Recreated on each invoke, and used for both the outline and the fill of the field.
        val shape = RoundedCornerShape(16.dp)
        // The focused border follows the animated border color
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = baseModifier,
            enabled = enabled,
            readOnly = readOnly,
            label = labelContent,
            placeholder = placeholderContent,
            leadingIcon = leadingIconContent as (@Composable () -> Unit)?,
            trailingIcon = trailingIconContent as (@Composable () -> Unit)?,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            shape = shape,
            colors =
                OutlinedTextFieldDefaults.colors(
                    focusedTextColor = AppColors.textPrimary,
                    unfocusedTextColor = AppColors.textSecondary,
                    disabledTextColor = AppColors.disabledText,
                    errorTextColor = AppColors.textPrimary,
                    focusedContainerColor = AppColors.componentBackgroundFocused,
                    unfocusedContainerColor = AppColors.componentBackground,
                    disabledContainerColor = AppColors.componentBackground,
                    errorContainerColor = AppColors.componentBackgroundFocused,
                    cursorColor = AppColors.focusBorder,
                    errorCursorColor = AppColors.error,
                    focusedBorderColor = borderColor.value,
                    unfocusedBorderColor = AppColors.borderLight,
                    errorBorderColor = AppColors.error,
                    focusedLabelColor = AppColors.focusBorder,
                    unfocusedLabelColor = AppColors.textGray,
                    errorLabelColor = AppColors.error,
                ),
        )
    }
}
