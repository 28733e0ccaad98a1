// Stands in for the mangled JVM name androidx.compose.material3.TabKt."Tab-wqdebIU" (colours as raw
// longs), for compiled-form Java callers that import this class instead; hands on to the real
// material3 Tab with the same (…, Composer, changed, default) tail.
@file:JvmName("TabKt")

package composebridge

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun Tab_wqdebIU(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    text: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    selectedContentColor: Long = LocalContentColor.current.value.toLong(),
    unselectedContentColor: Long = selectedContentColor,
    interactionSource: MutableInteractionSource? = null,
) {
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = modifier ?: Modifier,
        enabled = enabled,
        text = text,
        icon = icon,
        selectedContentColor = Color(selectedContentColor.toULong()),
        unselectedContentColor = Color(unselectedContentColor.toULong()),
        interactionSource = interactionSource,
    )
}
