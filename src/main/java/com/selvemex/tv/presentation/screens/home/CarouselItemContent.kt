/*
 * Draws one poster card of a lazy row for the item at the given index. The card is a 150 dp wide
 * column holding a 225 dp poster box with the image, an overlay that animates in while the card
 * has focus, and a gradient title strip along the bottom. Focus is kept in local remembered state,
 * which onFocusChanged sets and AnimatedVisibility reads. A click calls onItemClick with this
 * card's item.
 */
package com.selvemex.tv.presentation.screens.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.ui.channellogo.SelveMexImage
import app.ui.iptv.backgroundRounded
import app.ui.iptv.clipRounded
import app.ui.theme.googleTVFocusable

import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.presentation.components.common.SelveMexImagePreset
import com.selvemex.tv.presentation.theme.GoogleTVFocus.FocusScaleType

class CarouselItemContent(
    val items: List<ContentItem>,
    val onItemClick: (ContentItem) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val intrinsicIndex = index
        // The index must lie within items, or this lookup throws.
        val item = items[intrinsicIndex]
        // Remembered for this slot so focus survives recomposition; it starts as unfocused.
        val isFocused = remember { mutableStateOf(false) }
        Column(
            modifier = Modifier.width(150.dp)
        ) {
            // The focus listener writes isFocused, and the click lambda is remembered against
            // onItemClick and item, so it is rebuilt only when either of them changes.
            val posterModifier = Modifier.fillMaxWidth()
                .height(225.dp)
                .googleTVFocusable(
                    scaleType = FocusScaleType.Small,
                    cornerRadius = 12.dp,
                    showGlow = true,
                    scaleOnFocus = true
                )
                .backgroundRounded(12.0f, Color.Gray)
                .onFocusChanged(remember { { isFocused.value = it.isFocused } })
                .clickable(onClick = remember(onItemClick, item) { { onItemClick(item) } })
                .focusable()
            Box(modifier = posterModifier) {
                // Uses the poster image and falls back to the backdrop when imageUrl is null,
                // cropped to fill the rounded box.
                SelveMexImage(
                    url = item.imageUrl ?: item.backdropUrl,
                    contentDescription = item.title,
                    preset = SelveMexImagePreset.Poster,
                    modifier = Modifier.fillMaxSize().clipRounded(12.0f),
                    contentScale = ContentScale.Crop
                )
                // Reading the state here makes this part recompose whenever focus changes.
                val focused = isFocused.value
                // The overlay fades and scales in together on entry, and the exit mirrors this
                // with a fade and scale out.
                val fadeIn = fadeIn()
                val scaleIn = scaleIn()
                val enterTransition = fadeIn.plus(scaleIn)
                val fadeOut = fadeOut()
                val scaleOut = scaleOut()
                val slideScaleTransition = fadeOut.plus(scaleOut)
                // The shared focused overlay is centered on the poster and shown only while the
                // card is focused.
                AnimatedVisibility(
                    visible = focused,
                    modifier = Modifier.align(Alignment.Center),
                    enter = enterTransition,
                    exit = slideScaleTransition,
                    content = HomeComposables.focusedOverlay
                )
                // The gradient runs from transparent to 80 percent black at the bottom, which
                // keeps the white title readable over any poster.
                val titleModifier = Modifier.fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                Color.Black.copy(alpha = 0.8f)
                            )
                        )
                    )
                    .padding(12.dp)
                Box(modifier = titleModifier) {
                    // Titles longer than two lines are cut off with an ellipsis.
                    Text(
                        text = item.title,
                        style = MaterialTheme.typography.bodyMedium,
                        color = Color.White,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}
