// Stands in for androidx.tv.material3.Card, CardDefaults and CardGlow (not served); a Card is the
// clickable Surface stand-in (handing on to androidx.compose.material3.Surface) around a Column.
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

typealias CardShape = ClickableSurfaceShape
typealias CardColors = ClickableSurfaceColors
typealias CardScale = ClickableSurfaceScale
typealias CardBorder = ClickableSurfaceBorder

/** The glow of a card; drawn as nothing by this stand-in. */
class CardGlow(val glow: Glow, val focusedGlow: Glow, val pressedGlow: Glow)

object CardDefaults {
    fun shape(shape: Shape = RoundedCornerShape(8.dp)): CardShape = ClickableSurfaceShape(shape)

    fun scale(focusedScale: Float = 1.1f): CardScale = ClickableSurfaceScale(focusedScale = focusedScale)

    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.surfaceVariant,
        contentColor: Color = MaterialTheme.colorScheme.onSurface,
        focusedContainerColor: Color = containerColor,
    ): CardColors = ClickableSurfaceColors(
        containerColor, contentColor, focusedContainerColor, contentColor,
        focusedContainerColor, contentColor, containerColor, contentColor,
    )

    @Composable
    fun border(
        border: Border = Border.None,
        focusedBorder: Border = Border(BorderStroke(3.dp, MaterialTheme.colorScheme.outline), shape = RoundedCornerShape(8.dp)),
    ): CardBorder = ClickableSurfaceBorder(border, focusedBorder, focusedBorder, border, focusedBorder)

    fun glow(focusedGlow: Glow = Glow.None): CardGlow = CardGlow(Glow.None, focusedGlow, focusedGlow)
}

@Composable
fun Card(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: CardShape = CardDefaults.shape(),
    colors: CardColors = CardDefaults.colors(),
    scale: CardScale = CardDefaults.scale(),
    border: CardBorder = CardDefaults.border(),
    glow: CardGlow = CardDefaults.glow(),
    content: @Composable ColumnScope.() -> Unit,
) = Surface(onClick = onClick, modifier = modifier, shape = shape, colors = colors, scale = scale, border = border) {
    Column(content = content)
}
