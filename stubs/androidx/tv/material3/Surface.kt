// Stands in for androidx.tv.material3.Surface, SurfaceDefaults, ClickableSurfaceDefaults and the
// ClickableSurface* value classes (not served); hands on to androidx.compose.material3.Surface,
// picking the colour, border and scale for the focused / pressed / disabled state.
package androidx.tv.material3

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer

class ClickableSurfaceShape(val shape: Shape)

class ClickableSurfaceScale(val scale: Float = 1f, val focusedScale: Float = 1.1f, val pressedScale: Float = scale)

class ClickableSurfaceColors(
    val containerColor: Color, val contentColor: Color,
    val focusedContainerColor: Color, val focusedContentColor: Color,
    val pressedContainerColor: Color, val pressedContentColor: Color,
    val disabledContainerColor: Color, val disabledContentColor: Color,
)

class ClickableSurfaceBorder(
    val border: Border, val focusedBorder: Border, val pressedBorder: Border,
    val disabledBorder: Border, val focusedDisabledBorder: Border,
)

class SurfaceColors(val containerColor: Color, val contentColor: Color)

object ClickableSurfaceDefaults {
    fun shape(shape: Shape = RectangleShape) = ClickableSurfaceShape(shape)

    fun scale(focusedScale: Float = 1.1f) = ClickableSurfaceScale(focusedScale = focusedScale)

    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.surface,
        contentColor: Color = contentColorFor(containerColor),
        focusedContainerColor: Color = MaterialTheme.colorScheme.inverseSurface,
        focusedContentColor: Color = contentColorFor(focusedContainerColor),
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
        disabledContainerColor: Color = containerColor.copy(alpha = 0.4f),
        disabledContentColor: Color = contentColor,
    ) = ClickableSurfaceColors(
        containerColor, contentColor, focusedContainerColor, focusedContentColor,
        pressedContainerColor, pressedContentColor, disabledContainerColor, disabledContentColor,
    )

    fun border(
        border: Border = Border.None,
        focusedBorder: Border = border,
        pressedBorder: Border = focusedBorder,
        focusedDisabledBorder: Border = border,
    ) = ClickableSurfaceBorder(border, focusedBorder, pressedBorder, border, focusedDisabledBorder)
}

object SurfaceDefaults {
    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.surface,
        contentColor: Color = contentColorFor(containerColor),
    ) = SurfaceColors(containerColor, contentColor)
}

/** The clickable TV surface: state-dependent colours, border and scale over a material3 Surface. */
@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: ClickableSurfaceShape = ClickableSurfaceDefaults.shape(),
    colors: ClickableSurfaceColors = ClickableSurfaceDefaults.colors(),
    scale: ClickableSurfaceScale = ClickableSurfaceDefaults.scale(),
    border: ClickableSurfaceBorder = ClickableSurfaceDefaults.border(),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val focused by source.collectIsFocusedAsState()
    val pressed by source.collectIsPressedAsState()
    val container = when {
        !enabled -> colors.disabledContainerColor
        pressed -> colors.pressedContainerColor
        focused -> colors.focusedContainerColor
        else -> colors.containerColor
    }
    val contentColor = when {
        !enabled -> colors.disabledContentColor
        pressed -> colors.pressedContentColor
        focused -> colors.focusedContentColor
        else -> colors.contentColor
    }
    val b = when {
        !enabled -> if (focused) border.focusedDisabledBorder else border.disabledBorder
        pressed -> border.pressedBorder
        focused -> border.focusedBorder
        else -> border.border
    }
    val s = when {
        pressed -> scale.pressedScale
        focused -> scale.focusedScale
        else -> scale.scale
    }
    androidx.compose.material3.Surface(
        onClick = onClick,
        modifier = modifier
            .graphicsLayer { scaleX = s; scaleY = s }
            .border(b.border, b.shape),
        enabled = enabled,
        shape = shape.shape,
        color = container,
        contentColor = contentColor,
        interactionSource = source,
    ) {
        Box(propagateMinConstraints = true) { content() }
    }
}

/** The non-clickable TV surface. */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    colors: SurfaceColors = SurfaceDefaults.colors(),
    border: Border = Border.None,
    content: @Composable BoxScope.() -> Unit,
) {
    androidx.compose.material3.Surface(
        modifier = modifier.border(border.border, border.shape),
        shape = shape,
        color = colors.containerColor,
        contentColor = colors.contentColor,
    ) {
        Box(propagateMinConstraints = true) { content() }
    }
}
