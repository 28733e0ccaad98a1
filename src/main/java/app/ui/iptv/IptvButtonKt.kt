/*
 * Draws a D-pad-focusable button whose look follows its focus state. A remembered focus flag
 * drives a scale animation and, for each variant, the container and content colors. iptvButton
 * works out padding, shape, colors and a focus-aware modifier, then wraps a Material Button in
 * GoogleTVFocusableContainer; buttonContent draws the icon-or-spinner and label row inside it. The
 * flag is set from onFocusChanged on the outer modifier and cleared when the container reports
 * losing focus. The size value picks padding, icon size and text style together.
 */
@file:JvmName("IptvButtonKt")

package app.ui.iptv

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.ui.theme.AppColors
import app.ui.theme.FocusAnimationSpecs

import com.selvemex.tv.presentation.components.ButtonSize
import com.selvemex.tv.presentation.components.ButtonVariant

@Composable
public fun buttonContent(text: String, icon: ImageVector?, isLoading: Boolean, size: ButtonSize) {
    // The spinner and the icon share this size, so switching isLoading swaps one for the other
    // without changing the row's width or height.
    val iconSize = when (size) {
        ButtonSize.Small -> 18.dp
        ButtonSize.Medium -> 20.dp
        ButtonSize.Large -> 24.dp
    }
    androidx.compose.foundation.layout.Row( verticalAlignment = androidx.compose.ui.Alignment.CenterVertically, horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp) ) {
        // While loading, the spinner replaces the icon even when icon is null, so a text-only
        // button still shows progress; the label stays visible in both cases.
        if (isLoading) {
            // LocalContentColor makes the spinner take the button's current content color, so it
            // follows the focused and unfocused colors below.
            androidx.compose.material3.CircularProgressIndicator( modifier = androidx.compose.ui.Modifier.size(iconSize), strokeWidth = 2.dp, color = androidx.compose.material3.LocalContentColor.current )
        } else {
            icon?.let {
                // The icon has no content description; the text beside it is the only readable
                // label.
                androidx.compose.material3.Icon( imageVector = it, contentDescription = null, modifier = androidx.compose.ui.Modifier.size(iconSize) )
            }
        }
        androidx.compose.material3.Text( text = text, fontWeight = FontWeight.Medium, style = when (size) {
            ButtonSize.Small -> androidx.compose.material3.MaterialTheme.typography.labelMedium
            ButtonSize.Medium -> androidx.compose.material3.MaterialTheme.typography.labelLarge
            ButtonSize.Large -> androidx.compose.material3.MaterialTheme.typography.titleMedium
        } )
    }
}

@Composable
public fun iptvButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, variant: ButtonVariant, size: ButtonSize = ButtonSize.Medium, icon: ImageVector? = null, isLoading: Boolean = false) {
    // The requester is remembered so the same instance stays attached to the modifier across
    // recompositions.
    val focusRequester = androidx.compose.runtime.remember { androidx.compose.ui.focus.FocusRequester() }
    // The flag is read through .value in scale and colors, so every focus change recomposes both.
    val isFocused = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val padding = when (size) {
        ButtonSize.Small -> androidx.compose.foundation.layout.PaddingValues(horizontal = 16.dp, vertical = 8.dp)
        ButtonSize.Medium -> androidx.compose.foundation.layout.PaddingValues(horizontal = 24.dp, vertical = 12.dp)
        ButtonSize.Large -> androidx.compose.foundation.layout.PaddingValues(horizontal = 32.dp, vertical = 16.dp)
    }
    val shape = androidx.compose.foundation.shape.RoundedCornerShape(8.dp)
    // A focused button grows by 5%, for example from 100dp wide to 105dp drawn. Scale is a draw
    // transform, so layout and neighbouring items do not move.
    val scale = androidx.compose.animation.core.animateFloatAsState( targetValue = if (isFocused.value) 1.05f else 1f, animationSpec = FocusAnimationSpecs.focusScaleSpec, label = "button_scale" )
    val colors = when (variant) {
        // Primary inverts when focused: a white container with black text becomes dark grey with
        // white text.
        ButtonVariant.Primary -> androidx.compose.material3.ButtonDefaults.buttonColors( containerColor = if (isFocused.value) Color(0xFF424242) else Color.White, contentColor = if (isFocused.value) Color.White else Color.Black, disabledContainerColor = AppColors.disabledContainer, disabledContentColor = AppColors.disabledContent )
        ButtonVariant.Secondary -> androidx.compose.material3.ButtonDefaults.buttonColors( containerColor = if (isFocused.value) AppColors.selectedContainer else AppColors.container, contentColor = AppColors.content, disabledContainerColor = AppColors.disabledContainer, disabledContentColor = AppColors.disabledContent )
        // Text uses the outlined defaults and sets no disabled container color, unlike the other
        // two variants.
        ButtonVariant.Text -> androidx.compose.material3.ButtonDefaults.outlinedButtonColors( containerColor = if (isFocused.value) AppColors.outlinedSelectedContainer else AppColors.outlinedContainer, contentColor = if (isFocused.value) Color.White else AppColors.outlinedContent, disabledContentColor = AppColors.disabledContent )
    }
    // Order matters: onFocusChanged sits before focusable so that it observes that node's focus.
    // Scale comes first, so it wraps everything after it in the chain.
    val buttonModifier = modifier.scale(scale.value).focusRequester(focusRequester).onFocusChanged { focusState ->
        isFocused.value = focusState.isFocused
    }.focusable()
    // The inner Button gets a bare Modifier, so scaling and focus tracking live only on the
    // container. The outer focusable() does not depend on enabled, so the button stays reachable
    // by focus even when disabled.
    com.selvemex.tv.presentation.navigation.GoogleTVFocusableContainer( modifier = buttonModifier, onFocusChanged = { if (!it) isFocused.value = false }, content = { androidx.compose.material3.Button( onClick = onClick, enabled = enabled, colors = colors, shape = shape, contentPadding = padding, modifier = androidx.compose.ui.Modifier ) { buttonContent(text, icon, isLoading, size) } } )
}
