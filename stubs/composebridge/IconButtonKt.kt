// Stands in for androidx.compose.material3.IconButtonKt.IconButton in its six-argument form
// (onClick, modifier, enabled, colors, interactionSource, content), which the library keeps only
// as a hidden (synthetic) overload that javac can't see: compiled-form Java callers import this
// class instead; the Compose compiler gives this function the same (…, Composer, changed, default)
// tail (the content is any composable lambda, as ComposableLambda is), and it hands on to the
// real material3 IconButton.
@file:JvmName("IconButtonKt")

package composebridge

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton as M3IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors? = null,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Any?,
) {
    M3IconButton(onClick, modifier ?: Modifier, enabled, colors ?: IconButtonDefaults.iconButtonColors(), interactionSource) { content() }
}
