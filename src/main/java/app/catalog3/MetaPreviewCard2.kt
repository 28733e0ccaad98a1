/*
 * Draws one catalog card as a Box whose height equals cardWidth and whose children stack in call
 * order: the poster or a placeholder, then the trailer, then a poster cover faded over it, then
 * the title block and the badges. The trailer appears only when trailerState, progressState and
 * trailerEnabled are all true and trailerUrl is non-null. coverVisible is shared state: trailer
 * callbacks set and clear it, an effect resets it, and it drives the cover's alpha.
 */
package app.catalog3

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.descriptor2.icon
import app.theme.getFormattedString
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.MetaPreview

/**
 * Content of a catalog card: poster, optional trailer preview with a fading poster cover,
 * title overlay and the premium / watched badges.
 */
fun MetaPreviewCard2(
    cardWidth: Dp,
    shape: RoundedCornerShape,
    posterUrl: String?,
    imageLoader: ImageRequest,
    meta: MetaPreview,
    colors: Painter,
    trailerEnabled: Boolean,
    trailerUrl: String?,
    coverVisible: MutableState<Boolean>,
    contentDescription: String,
    showCover: Boolean,
    showEpisodesWatched: Boolean,
    trailerState: MutableState<Boolean>,
    progressState: MutableState<Boolean>,
    compact: Boolean,
    placeholder: ImageRequest,
    selectedState: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth().height(cardWidth).clip(shape)) {
        val posterName = meta.name
        // A null or blank URL skips the image request entirely; colors stands in only while
        // loading, on error, or when the model resolves to nothing.
        if (!posterUrl.isNullOrBlank()) {
            AsyncImage(
                model = imageLoader,
                contentDescription = posterName,
                modifier = Modifier.fillMaxSize(),
                placeholder = colors,
                error = colors,
                fallback = colors,
                contentScale = ContentScale.Crop
            )
        } else {
            posterPlaceholder(null)
        }
        val isTrailerActive = trailerState.value
        // For example, trailerState true, progressState true, trailerEnabled true and a non-null
        // trailerUrl give true; any false flag or a null URL gives false.
        val shouldShowTrailer = isTrailerActive && trailerEnabled && progressState.value && trailerUrl != null

        // Resets the playback flag whenever the trailer is no longer shown
        if (trailerEnabled) {
            // The effect restarts each time shouldShowTrailer changes, so turning the trailer off
            // clears coverVisible and the next trailer starts fully covered again.
            LaunchedEffect(shouldShowTrailer) {
                if (!shouldShowTrailer) coverVisible.value = false
            }
        }

        // Alpha of the poster drawn over the trailer
        var fade = 0.0f
        if (shouldShowTrailer) {
            var invisible = false
            if (!coverVisible.value) invisible = true
            // The cover stays opaque (1) until coverVisible turns true, then targets 0, uncovering
            // the trailer.
            fade = if (invisible) 1.0f else 0.0f
            // Over 250 ms, so when coverVisible flips to true the cover alpha goes from 1 to 0
            // within that time.
            fade = animateFloatAsState(
                targetValue = fade,
                animationSpec = tween(250),
                label = "trailerCoverAlpha"
            ).value
        }

        if (shouldShowTrailer) {
            // The first callback sets coverVisible only while trailerState is still true, so a
            // late callback after the trailer is switched off cannot uncover it; the second
            // callback restores the cover.
            TrailerContent(
                trailerUrl,
                contentDescription,
                true,
                { if (trailerState.value) coverVisible.value = true },
                { coverVisible.value = false },
                showCover,
                modifier = Modifier.fillMaxSize()
            )
        }

        // Placed after the trailer so the Box draws the cover on top of it; with no poster URL
        // there is no cover and the trailer shows at once.
        if (shouldShowTrailer) {
            if (!posterUrl.isNullOrBlank()) {
                AsyncImage(
                    model = imageLoader,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().graphicsLayer { alpha = fade },
                    contentScale = ContentScale.Crop
                )
            }
        }

        val isTrailerActiveFinal = trailerState.value
        // Keyed on trailerState alone, so the scrim and title show even when the trailer itself is
        // not playing.
        if (isTrailerActiveFinal) {
            // Scrim behind the title
            Box(
                Modifier.align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .height(96.dp)
                    .drawWithCache {
                        // drawWithCache builds the gradient once per size change instead of on
                        // every draw.
                        val scrim = Brush.verticalGradient(listOf(Color.Transparent, Color.Black))
                        onDrawBehind { drawRect(scrim) }
                    }
            )
            Column(
                modifier = Modifier.align(Alignment.BottomStart)
                    .padding(start = 12.dp, end = 12.dp, bottom = 12.dp)
                    .fillMaxWidth(0.75f)
            ) {
                // In compact mode an image from placeholder replaces the text title, and a failed
                // load sets selectedState to true.
                if (compact) {
                    AsyncImage(
                        model = placeholder,
                        contentDescription = meta.name,
                        modifier = Modifier.height(48.dp).fillMaxWidth(),
                        onError = { selectedState.value = true },
                        alignment = Alignment.CenterStart,
                        contentScale = ContentScale.Fit
                    )
                } else {
                    // Limited to two lines within 75% of the card width, with an ellipsis for
                    // longer names.
                    Text(
                        text = meta.name,
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }
        }
        if (meta.premiumLocked) {
            // zIndex 2 keeps the badge above the poster, trailer and cover layers.
            val lockModifier = Modifier.align(Alignment.TopStart)
                .padding(start = 8.dp, top = 8.dp)
                .zIndex(2f)
            lock(lockModifier)
        }
        if (showEpisodesWatched) {
            val tickPainter = icon()
            val tickDesc = getFormattedString(R.string.episodes_cd_watched)
            val tickTint = Color.White
            // The black circle is drawn behind the 21 dp icon, so the white tick stays visible on
            // any poster.
            Icon(
                tickPainter,
                tickDesc,
                Modifier.align(Alignment.TopEnd)
                    .padding(top = 8.dp, end = 8.dp)
                    .zIndex(2f)
                    .size(21.dp)
                    .drawBehind { drawCircle(Color.Black) },
                tickTint
            )
        }
    }
}
