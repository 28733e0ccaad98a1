/*
 * Draws a TV-style text input: a focusable container that wraps an outlined text field, with an
 * optional error line below it. One remembered Boolean state tracks the container's focus. Both
 * the container's focus modifier and its own focus callback write it, and it drives a slight
 * scale-up, the border color animation and, through the content object, the icons. The animated
 * border color goes to the content as a State, so the content's own read follows each animation
 * frame.
 */
package app.ui.iptv

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import callbacks.ClickAction
import callbacks.ValueCallback
import app.ui.theme.AppColors
import app.ui.theme.FocusAnimationSpecs
import com.selvemex.tv.presentation.navigation.GoogleTVFocusableContainer

/**
 * Every parameter except modifier, focusRequester and errorMessage is forwarded to the content
 * object. isError is used both here, for the border and error line, and in the field's own error
 * colors.
 */
@Composable
fun IPTVTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null,
    label: String? = null,
    placeholder: String? = null,
    leadingIcon: ImageVector? = null,
    trailingIcon: ImageVector? = null,
    onTrailingIconClick: ClickAction? = null,
    isError: Boolean = false,
    errorMessage: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // Falls back to a requester remembered here when the caller passes none, so the focusRequester
    // modifier below always gets one.
    val effectiveFocusRequester = focusRequester ?: remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // The state object itself, not just its value, is handed to the content, so its icons
    // recompose on the same focus writes.
    val isFocused = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Rebuilt only when the context or keyboard controller changes, so the handler the content
    // keys on this object survives ordinary recompositions.
    val onFocus: ClickAction =
        remember(context, keyboardController) {
            UiActionHandler(0, context, keyboardController)
        }
    // Grows the field by 2% while focused.
    val scale by animateFloatAsState(
        targetValue = if (isFocused.value) 1.02f else 1.0f,
        animationSpec = FocusAnimationSpecs.focusScaleSpec,
        label = "textfield_scale",
    )

    // Error wins over focus: an erroring field keeps the error color either way, and only a field
    // with no error switches between focus and light border colors.
    val borderColor = animateColorAsState(
        targetValue =
            when {
                isError -> AppColors.error
                isFocused.value -> AppColors.focusBorder
                else -> AppColors.borderLight
            },
        animationSpec = tween(200),
        label = "textfield_border_color",
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The requester comes before onFocusChanged and focusable in the chain, so requestFocus
        // lands on the focusable node, and onFocusChanged then reports that node's changes.
        val baseModifier =
            Modifier
                .fillMaxWidth()
                .scale(scale)
                .focusRequester(effectiveFocusRequester)

        // Remembered so one lambda instance survives recompositions.
        val containerModifier =
            baseModifier
                .onFocusChanged(remember { { focusState: FocusState -> isFocused.value = focusState.isFocused } })
                .focusable()

        // The container's callback writes the same state as the modifier above, so either source
        // can flip the scale and border animations.
        GoogleTVFocusableContainer(
            modifier = containerModifier,
            onFocusChanged = remember { { focused: Boolean -> isFocused.value = focused } },
            // The Compose compiler writes no Function2 bridge for a class implementing a composable
            // function type, so the container's slot is a lambda that calls the field's content.
            content =
                IptvTextFieldLambda(
                    enabled = enabled,
                    coroutineScope = coroutineScope,
                    onFocus = onFocus,
                    label = label,
                    placeholder = placeholder,
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    value = value,
                    onValueChange = onValueChange,
                    readOnly = readOnly,
                    isError = isError,
                    visualTransformation = visualTransformation,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = singleLine,
                    maxLines = maxLines,
                    focusedState = isFocused,
                    onTrailingClick = onTrailingIconClick,
                    borderColor = borderColor,
                ).let { field -> @Composable { field() } },
        )

        // Shown only when both hold: isError with a null message gives just the red border, and a
        // message without isError shows nothing.
        if (isError && errorMessage != null) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = errorMessage,
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
