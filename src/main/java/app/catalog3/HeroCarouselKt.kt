/*
 * Shows a fixed-height, focusable carousel of hero slides that fades between one MetaPreview at a
 * time and draws a row of position dots. HeroCarousel owns the slide index and a focus flag. While
 * the carousel has focus it advances every eight seconds, moves on left and right keys, and
 * reports each newly shown index to onItemLongClick. HeroSlideContent draws one slide: a backdrop
 * sized to the screen, layered gradients, a logo or title, then rating, year, genres and
 * description.
 */
package app.catalog3

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.MetaPreview
import kotlinx.coroutines.delay
import theme.accentColor
import theme.backgroundColor
import theme.localizedString

/** Matches a standalone four-digit year. */
val YEAR_PATTERN = Regex("\\b\\d{4}\\b")

/**
 * Draws nothing for an empty list. Enter and centre keys call onItemClick with the index of the
 * visible slide, and focus is taken through the optional focusRequester.
 */
@Composable
fun HeroCarousel(
    items: List<MetaPreview>,
    onItemClick: (index: Int) -> Unit,
    onItemLongClick: (Int) -> Unit = {},
    focusRequester: FocusRequester? = null,
    width: Dp = Dp.Unspecified,
    modifier: Modifier = Modifier,
) {
    // Returning before any state is created also keeps the modulo steps below from dividing by
    // zero.
    if (items.isEmpty()) return

    // Not keyed on items, so the index survives list changes and can end up out of range; the
    // effect below handles that.
    var currentIndex by remember { mutableIntStateOf(0) }
    var isResumed by remember { mutableStateOf(false) }
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

    // If the list shrinks, an out-of-range index goes back to the first slide. For example, index
    // 4 with a new size of 3 becomes 0. Until this effect runs, getOrNull in the Crossfade shows
    // an empty slide and no dot is selected.
    LaunchedEffect(items.size) {
        if (currentIndex >= items.size) currentIndex = 0
    }

    // Runs whenever the index changes or focus arrives, but calls the callback only while focused.
    // So gaining focus reports the current index once, and every later change reports the new one.
    LaunchedEffect(currentIndex, isResumed) {
        if (isResumed && currentIndex in items.indices) onItemLongClick(currentIndex)
    }

    // Advances the slides automatically
    LaunchedEffect(isResumed, items.size) {
        // The loop is keyed on focus and size but not on the index, so pressing a key does not
        // restart the eight-second wait. Losing focus cancels the loop. Example with 3 items:
        // index 2 becomes (2+1)%3 = 0.
        if (!isResumed || items.size <= 1) return@LaunchedEffect
        while (true) {
            delay(8_000L)
            currentIndex = (currentIndex + 1) % items.size
        }
    }

    // The 400.dp height matches heroHeight in HeroSlideContent. focusRequester and onFocusChanged
    // are attached ahead of focusable, so the requester points at this focus target and
    // onFocusChanged sees this node's focus. Only KeyDown events are handled, and handled keys
    // return true to consume them.
    Box(
        modifier = modifier
            .then(if (width != Dp.Unspecified) Modifier.width(width) else Modifier.fillMaxWidth())
            .height(400.dp)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .onFocusChanged { isResumed = it.isFocused }
            .focusable()
            .onKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                // In right-to-left layouts the arrow keys swap, so the key pointing toward the
                // start of the reading order always moves forward.
                val forwardKey = if (isRtl) Key.DirectionLeft else Key.DirectionRight
                val backwardKey = if (isRtl) Key.DirectionRight else Key.DirectionLeft
                when (event.key) {
                    forwardKey -> {
                        currentIndex = (currentIndex + 1) % items.size
                        true
                    }
                    backwardKey -> {
                        // Adding items.size before the modulo keeps the result non-negative,
                        // because Kotlin's % keeps the sign of the dividend. With 5 items, index 0
                        // becomes (0-1+5)%5 = 4.
                        currentIndex = (currentIndex - 1 + items.size) % items.size
                        true
                    }
                    Key.DirectionCenter, Key.Enter -> {
                        onItemClick(currentIndex)
                        true
                    }
                    else -> false
                }
            }
    ) {
        // Keyed on the index, so each change fades between whole slides over 300 ms.
        Crossfade(
            targetState = currentIndex,
            animationSpec = tween(durationMillis = 300),
            label = "heroSlide",
        ) { index ->
            items.getOrNull(index)?.let { HeroSlideContent(it) }
        }

        val activeColor = accentColor()
        // Recomputed only when the theme accent changes. Used for the unselected dots while the
        // carousel is focused.
        val focusedDotColor = remember(activeColor) { activeColor.copy(alpha = 0.4f) }
        val inactiveDotColor = remember { Color.White.copy(alpha = 0.3f) }
        val dotShape = remember { RoundedCornerShape(3.dp) }

        Row(
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items.forEachIndexed { index, _ ->
                val selected = index == currentIndex
                // Sizes: focused and selected is 32×6 dp, selected but unfocused is 24×4 dp, and
                // every other dot is 12×4 dp.
                val dotWidth = if (isResumed && selected) 32.dp else if (selected) 24.dp else 12.dp
                val dotHeight = if (isResumed && selected) 6.dp else 4.dp
                // Focused: the selected dot is solid accent and the rest are faded accent.
                // Unfocused: the selected dot is solid accent and the rest are translucent white.
                val dotColor = when {
                    isResumed && selected -> activeColor
                    isResumed -> focusedDotColor
                    !selected -> inactiveDotColor
                    else -> activeColor
                }
                Box(
                    modifier = Modifier
                        .width(dotWidth)
                        .height(dotHeight)
                        .clip(dotShape)
                        .background(dotColor)
                )
            }
        }
    }
}

/** Slide content: backdrop, logo or title, and metadata. */
@Composable
fun HeroSlideContent(
    preview: MetaPreview,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // Pixel sizes are computed from the screen width and the fixed heights, so the image requests
    // below decode at the size they are drawn. Each value is recomputed only when the density or
    // the configured width changes.
    val screenWidth = remember(configuration.screenWidthDp, density) {
        with(density) { configuration.screenWidthDp.dp.roundToPx() }
    }
    val heroHeight = remember(density) { with(density) { 400.dp.roundToPx() } }
    val logoHeight = remember(density) { with(density) { 80.dp.roundToPx() } }
    val backdropUrl = preview.background

    // Remembered on its inputs so recomposition reuses the same request. Coil's own fade is off,
    // and slide changes fade through the Crossfade in HeroCarousel.
    val backdropRequest = remember(context, backdropUrl, screenWidth, heroHeight) {
        ImageRequest.Builder(context)
            .data(backdropUrl)
            .crossfade(false)
            .size(screenWidth, heroHeight)
            .build()
    }
    // Null when the preview has no logo. It is used only when showLogo is true.
    val logoRequest = remember(context, preview.logo, screenWidth, logoHeight) {
        preview.logo?.let { logoUrl ->
            ImageRequest.Builder(context)
                .data(logoUrl)
                .crossfade(false)
                .size(screenWidth, logoHeight)
                .build()
        }
    }
    // Keyed on the logo URL, so a new logo gets a fresh try. The onError handler sets this flag,
    // which switches the slide to the text title.
    var logoFailed by remember(preview.logo) { mutableStateOf(false) }
    // A null or blank logo also falls back to the title.
    val showLogo = !preview.logo.isNullOrBlank() && !logoFailed

    val background = backgroundColor()
    // The top 30% stays clear, then it darkens to the solid background at the bottom edge so the
    // text sits on a dark base.
    val gradientOverlay = remember(background) {
        Brush.verticalGradient(
            0f to Color.Transparent,
            0.3f to Color.Transparent,
            0.6f to background.copy(alpha = 0.5f),
            0.8f to background.copy(alpha = 0.85f),
            1f to background,
        )
    }
    // Shown only when there is no backdrop URL, in place of the image.
    val fallbackGradient = remember(background) {
        Brush.linearGradient(
            0f to Color.White.copy(alpha = 0.1f),
            0.45f to Color.White.copy(alpha = 0.04f),
            1f to background,
        )
    }
    // Darkens from the left edge and fades out by 72% of the width, behind the text column.
    val sideGradient = remember(background) {
        Brush.horizontalGradient(
            0f to background.copy(alpha = 0.98f),
            0.16f to background.copy(alpha = 0.88f),
            0.34f to background.copy(alpha = 0.56f),
            0.56f to background.copy(alpha = 0.2f),
            0.72f to Color.Transparent,
            1f to Color.Transparent,
        )
    }

    // Children draw in order, so the backdrop is at the bottom, the two gradients are over it, and
    // the text column is on top.
    Box(modifier = Modifier.fillMaxSize()) {
        if (!backdropUrl.isNullOrBlank()) {
            AsyncImage(
                model = backdropRequest,
                contentDescription = preview.name,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )
        } else {
            Box(modifier = Modifier.fillMaxSize().background(fallbackGradient))
        }

        Box(modifier = Modifier.fillMaxSize().background(gradientOverlay))
        Box(modifier = Modifier.fillMaxSize().background(sideGradient))

        // The column sits at the bottom start and takes half of the width left after the 48 dp
        // padding.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 48.dp, end = 48.dp, bottom = 48.dp)
                .fillMaxWidth(0.5f)
        ) {
            if (showLogo) {
                // The logo is scaled to fit an 80 dp tall strip and aligned to the start edge.
                AsyncImage(
                    model = logoRequest,
                    contentDescription = preview.name,
                    modifier = Modifier.height(80.dp).fillMaxWidth(),
                    alignment = Alignment.CenterStart,
                    contentScale = ContentScale.Fit,
                    onError = { logoFailed = true },
                )
            } else {
                // The title is cut to two lines with an ellipsis.
                Text(
                    text = preview.name,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.headlineLarge,
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Copied to a local value so the null check smart-casts it.
                val imdbRating = preview.imdbRating
                if (imdbRating != null) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Star,
                            contentDescription = localizedString(R.string.cd_rating),
                            modifier = Modifier.size(30.dp),
                            tint = Color(0xFFFFC107),
                        )
                        // Formatted once per rating to one decimal place with the default locale,
                        // for example 7.84 becomes "7.8".
                        val formattedString = remember(imdbRating) { "%.1f".format(imdbRating) }
                        Text(
                            text = formattedString,
                            color = Color.White.copy(alpha = 0.8f),
                            style = MaterialTheme.typography.labelLarge,
                        )
                    }
                }
                // Takes the first standalone four-digit year. If there is none, it takes the text
                // before the first hyphen, trimmed, and empty results become null. Examples:
                // "2010-2015" gives "2010", "TBA" gives "TBA", and " -x" gives null.
                val yearStr = remember(preview.releaseInfo) {
                    preview.releaseInfo?.let { s ->
                        (YEAR_PATTERN.find(s)?.value ?: s.split("-").firstOrNull())
                            ?.trim()
                            ?.takeIf { it.isNotEmpty() }
                    }
                }
                if (yearStr != null) {
                    Text(
                        text = yearStr,
                        color = Color.White.copy(alpha = 0.8f),
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }

            // Shows at most the first three genres as small rounded chips.
            if (preview.genres.isNotEmpty()) {
                Spacer(modifier = Modifier.height(6.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    preview.genres.take(3).forEach { genre ->
                        Text(
                            text = genre,
                            modifier = Modifier
                                .clip(RoundedCornerShape(4.dp))
                                .background(Color.White.copy(alpha = 0.1f))
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            color = Color.White.copy(alpha = 0.7f),
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
            }

            // Copied to a local value for the smart cast. The spacer and text are added only when
            // a description exists, cut to two lines.
            val desc = preview.description
            if (desc != null) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = desc,
                    color = Color.White.copy(alpha = 0.7f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
