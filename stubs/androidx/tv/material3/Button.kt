// Stands in for androidx.tv.material3.Button and ButtonDefaults (not served); a Button is the
// clickable Surface stand-in (handing on to androidx.compose.material3.Surface) around a Row.
package androidx.tv.material3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

typealias ButtonShape = ClickableSurfaceShape
typealias ButtonColors = ClickableSurfaceColors
typealias ButtonBorder = ClickableSurfaceBorder

object ButtonDefaults {
    fun shape(shape: Shape = CircleShape): ButtonShape = ClickableSurfaceShape(shape)

    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
        contentColor: Color = MaterialTheme.colorScheme.surface,
        focusedContainerColor: Color = MaterialTheme.colorScheme.onSurface,
        focusedContentColor: Color = MaterialTheme.colorScheme.inverseOnSurface,
    ): ButtonColors = ClickableSurfaceColors(
        containerColor, contentColor, focusedContainerColor, focusedContentColor,
        focusedContainerColor, focusedContentColor, containerColor.copy(alpha = 0.4f), contentColor,
    )

    fun border(focusedBorder: Border = Border.None): ButtonBorder =
        ClickableSurfaceBorder(Border.None, focusedBorder, focusedBorder, Border.None, focusedBorder)
}

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: ButtonShape = ButtonDefaults.shape(),
    colors: ButtonColors = ButtonDefaults.colors(),
    border: ButtonBorder = ButtonDefaults.border(),
    content: @Composable RowScope.() -> Unit,
) = Surface(onClick = onClick, modifier = modifier, enabled = enabled, shape = shape, colors = colors, border = border) {
    ProvideTextStyle(MaterialTheme.typography.labelLarge) {
        Row(
            modifier = Modifier.padding(PaddingValues(horizontal = 16.dp, vertical = 10.dp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}
