/*
 * Draws loading placeholders. ShimmerCard paints a poster-shaped rounded box with a moving
 * gradient. ShimmerSearchGrid lays out twelve of these cards in an adaptive grid, passing
 * ItemsBuilder kind 0 as the grid content.
 */
package search.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ShimmerCard(modifier: Modifier = Modifier) {
    val t = rememberInfiniteTransition(label = "shimmer")
    // The offset runs linearly from 0 to 1000 every 1200 ms, then jumps back to 0 instead of
    // reversing.
    val offset by t.animateFloat(
        0f, 1000f,
        infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
        label = "x"
    )
    // The gradient spans a 200-by-200 diagonal that ends at offset. For example, at offset 600 it
    // runs from (400,0) to (600,200), so the lighter middle band sweeps rightward across the card.
    val brush = Brush.linearGradient(listOf(Color(0xFF2A2A2A), Color(0xFF3A3A3A), Color(0xFF2A2A2A)), Offset(offset - 200f, 0f), Offset(offset, 200f))
    // A width of 150 dp at a 2:3 ratio gives a card 225 dp tall.
    Box(modifier.width(150.dp).aspectRatio(2f/3f).clip(RoundedCornerShape(14.dp)).background(brush))
}

@Composable
fun ShimmerSearchGrid() {
    // These are twelve placeholder integers, and only their count affects the grid.
    val list = ArrayList<Int>(12).apply { repeat(12) { add(it) } }
    // A new ArrayList is built on each recomposition, but ArrayList equality compares contents, so
    // this key still matches and the same builder is reused.
    val content = remember(list) { ItemsBuilder(0, list) }
    // Adaptive(160.dp) fits as many columns as a 160 dp minimum cell allows, while each card stays
    // 150 dp wide within its cell.
    LazyVerticalGrid(GridCells.Adaptive(160.dp), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), content = content)
}
