/*
 * Renders one catalog entry as a focusable TV card whose image can widen into a 16:9 backdrop with
 * a logo, a metadata line and a description once the card has held focus for a set delay. Focus
 * and key handlers write shared snapshot state: isFocused and focusEpoch feed a LaunchedEffect
 * that sets isExpanded, and isExpanded in turn picks the card width, the image URL and which text
 * block sits under the card. A second effect asks the caller for a preview URL when focus arrives
 * without one, and that image is layered over the poster once it loads. A held select key becomes
 * a long press, and the click that follows its release is dropped.
 */
package app.catalog3

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.tv.material3.Border
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.PosterShape
import kotlinx.coroutines.delay
import theme.LocalExtendedColors
import theme.TextPrimary
import theme.cardPlaceholderColor
import theme.focusBorderColor

/**
 * Matches a standalone four-digit number starting with 19 or 20; for a releaseInfo of "2019–2021",
 * find returns the first match, "2019".
 */
val YEAR_REGEX = Regex("\\b(19|20)\\d{2}\\b")

@Composable
fun MetaPreviewCard(
    preview: MetaPreview,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester?,
    style: PosterCardStyle,
    showLabel: Boolean = true,
    expandOnFocus: Boolean = false,
    expandDelaySeconds: Int = 3,
    requestPreviewOnFocus: Boolean = false,
    showGradient: Boolean = true,
    previewUrl: String? = null,
    badgeText: String? = null,
    onPreviewRequest: (MetaPreview) -> Unit = {},
    isWatched: Boolean,
    onFocus: (MetaPreview) -> Unit,
    onLongClick: (() -> Unit)? = null,
    onClick: () -> Unit
) {
    // Remembered per corner radius, so the card shape, the image clip and the focus border share
    // one instance across recompositions.
    val shape = remember(style.cornerRadius) { RoundedCornerShape(style.cornerRadius) }
    // Only POSTER takes its size from style; LANDSCAPE and SQUARE always use fixed dimensions.
    val baseWidth = when (preview.posterShape) {
        PosterShape.POSTER -> style.width
        PosterShape.LANDSCAPE -> 260.dp
        PosterShape.SQUARE -> 170.dp
    }
    // Height never changes on expansion; only the width grows, and it is derived from this value,
    // e.g. LANDSCAPE's 148.dp gives an expanded width of about 263.dp.
    val height = when (preview.posterShape) {
        PosterShape.POSTER -> style.height
        PosterShape.LANDSCAPE -> 148.dp
        PosterShape.SQUARE -> 170.dp
    }
    // Width of the card once it has expanded to a 16:9 backdrop.
    val expandedWidth = height * 1.7777778f

    // Written by the focus listener only when trackFocus is true, so with neither feature enabled
    // it stays false.
    var isFocused by remember { mutableStateOf(false) }
    // Set when a held select key fires onLongClick, then cleared by the next click callback, which
    // it suppresses.
    var longPressHandled by remember { mutableStateOf(false) }
    // Bumped on every focus gain and on every non-select key press; because it is a key of the
    // expansion effect, each bump cancels and restarts the pending delay.
    var focusEpoch by remember { mutableIntStateOf(0) }
    // Cleared on focus loss both by the focus listener and by the expansion effect.
    var isExpanded by remember { mutableStateOf(false) }
    // Keyed on previewUrl, so a new URL starts hidden until its image reports success.
    var previewReady by remember(previewUrl) { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Unless one of these features is on, focus changes leave isFocused and isExpanded untouched.
    val trackFocus = expandOnFocus || requestPreviewOnFocus
    // Last focus state seen by the focus listener, kept outside of snapshot state.
    val wasFocused = remember { booleanArrayOf(false) }

    // Any change to the effect's keys cancels the running delay, so expansion needs
    // expandDelaySeconds of unbroken focus with no other key press; e.g. 3 gives a 3000 ms wait.
    if (expandOnFocus) {
        LaunchedEffect(expandDelaySeconds, isFocused, focusEpoch, preview.id) {
            if (expandOnFocus && isFocused) {
                delay(expandDelaySeconds * 1000L)
                // A card that finishes its delay while the lifecycle is below RESUMED stays
                // collapsed until the effect runs again.
                if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    isExpanded = true
                }
            } else {
                // Runs whenever focus is lost, collapsing the card.
                isExpanded = false
            }
        }
    }
    if (requestPreviewOnFocus) {
        // Fires on focus gain while no URL has been supplied; when previewUrl arrives, the key
        // change reruns the effect, but the null check prevents a second request.
        LaunchedEffect(preview.id, isFocused, previewUrl) {
            if (isFocused && previewUrl == null &&
                lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            ) {
                onPreviewRequest(preview)
            }
        }
    }

    // animateDpAsState is called only while the card is focused or expanded; on focus loss both
    // flags drop together, so the width snaps back to baseWidth without animating.
    val cardWidth = if (!expandOnFocus) {
        baseWidth
    } else if (isFocused || isExpanded) {
        animateDpAsState(if (isExpanded) expandedWidth else baseWidth, label = "contentCardWidth").value
    } else {
        baseWidth
    }

    // Type, first genre, year and rating shown under an expanded card.
    val metadata = if (isExpanded) {
        // Recomputed only when one of the listed preview fields changes; missing fields are
        // skipped, so the list can hold just the capitalised type.
        remember(preview.type, preview.genres, preview.releaseInfo, preview.imdbRating) {
            buildList {
                // Capitalises only the first character, e.g. "movie" becomes "Movie".
                add(preview.apiType.replaceFirstChar { it.uppercase() })
                preview.genres.firstOrNull()?.let { add(it) }
                preview.releaseInfo?.let { YEAR_REGEX.find(it)?.value }?.let { add(it) }
                // Formats with one decimal place in the default locale, e.g. 7.46 becomes "7.5",
                // with a comma as separator in some locales.
                preview.imdbRating?.let { add("%.1f".format(it)) }
            }
        }
    } else {
        emptyList()
    }

    Column(modifier = modifier.width(cardWidth)) {
        val context = LocalContext.current
        val density = LocalDensity.current
        // When the card can expand, images are always requested at the larger width, so their size
        // and cache key do not change between the collapsed and expanded states.
        val imageWidth = if (expandOnFocus) maxOf(baseWidth, expandedWidth) else baseWidth
        // e.g. 263.dp at density 2 gives 526 px.
        val imageWidthPx = remember(imageWidth, density) { with(density) { imageWidth.roundToPx() } }
        val imageHeightPx = remember(height, density) { with(density) { height.roundToPx() } }
        // The backdrop is used only while expanded, and the poster stands in when the preview has
        // no backdrop.
        val imageUrl = if (expandOnFocus && isExpanded) {
            preview.backdropUrl ?: preview.poster
        } else {
            preview.poster
        }
        // The cache key includes the pixel size, so one URL decoded at different sizes gets
        // separate memory-cache entries; crossfade 0 turns off the fade-in.
        val imageRequest = remember(imageUrl, imageWidthPx, imageHeightPx) {
            ImageRequest.Builder(context)
                .data(imageUrl)
                .crossfade(0)
                .memoryCacheKey("${imageUrl}_${imageWidthPx}x$imageHeightPx")
                .size(imageWidthPx, imageHeightPx)
                .build()
        }
        // The logo is decoded at the image width and a fixed 48.dp height, which matches the
        // height modifier applied where it is drawn.
        val logoHeightPx = remember(density) { with(density) { 48.dp.roundToPx() } }
        val logoRequest = remember(preview.logo, imageWidthPx, logoHeightPx) {
            // Null when the preview has no logo; showLogo keeps that case from ever being drawn.
            preview.logo?.let { logoUrl ->
                ImageRequest.Builder(context)
                    .data(logoUrl)
                    .crossfade(0)
                    .memoryCacheKey("${logoUrl}_${imageWidthPx}x$logoHeightPx")
                    .size(imageWidthPx, logoHeightPx)
                    .build()
            }
        }
        // Reset whenever the logo URL changes, so a failure hides only the logo that failed.
        var logoFailed by remember(preview.logo) { mutableStateOf(false) }
        val logo = preview.logo
        val showLogo = logo != null && !logo.isBlank() && !logoFailed
        val placeholderColor = cardPlaceholderColor()
        // One painter serves as both placeholder and error image, so an image that is loading,
        // missing or failed shows a flat colour.
        val placeholder = remember(placeholderColor) { ColorPainter(placeholderColor) }

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { state ->
                    val focused = state.isFocused
                    // onFocus fires only on a transition into focus; the transition is tracked in
                    // the plain array, so this works even when trackFocus is off and isFocused
                    // never changes.
                    if (focused && !wasFocused[0]) {
                        onFocus(preview)
                    }
                    wasFocused[0] = focused
                    if (trackFocus) {
                        isFocused = focused
                        // A focus gain always bumps focusEpoch, so the expansion delay restarts
                        // even if isFocused was already true.
                        if (focused) focusEpoch++ else isExpanded = false
                    }
                }
                .onPreviewKeyEvent { event ->
                    val isSelectKey = event.key == Key.DirectionCenter || event.key == Key.Enter
                    // Key-up events pass through unhandled, so the Card still receives them.
                    if (event.type != KeyEventType.KeyDown) {
                        false
                    } else if (isSelectKey && onLongClick != null && event.nativeKeyEvent.repeatCount > 0) {
                        // A held select key counts as a long press; the following click is swallowed.
                        if (!longPressHandled) {
                            // repeatCount stays above zero on every auto-repeat while the key is
                            // held, so the flag limits onLongClick to one call per hold.
                            longPressHandled = true
                            onLongClick()
                        }
                        // Consuming the repeat events keeps them from reaching the Card.
                        true
                    } else {
                        // Any other key press restarts the expansion timer.
                        if (expandOnFocus && isFocused && !isSelectKey) {
                            focusEpoch++
                        }
                        false
                    }
                }
                .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier),
            shape = CardDefaults.shape(shape = shape),
            colors = CardDefaults.colors(
                containerColor = Color.Transparent,
                focusedContainerColor = Color.Transparent
            ),
            border = CardDefaults.border(
                focusedBorder = Border(
                    border = BorderStroke(style.focusedBorderWidth, focusBorderColor()),
                    shape = shape
                )
            ),
            scale = CardDefaults.scale(focusedScale = style.focusedScale),
            onClick = {
                if (longPressHandled) {
                    // A click after a long press only clears the flag, so the next click works
                    // normally.
                    longPressHandled = false
                } else {
                    onClick()
                }
            }
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height)
                    .clip(shape)
            ) {
                AsyncImage(
                    model = imageRequest,
                    contentDescription = preview.name,
                    placeholder = placeholder,
                    error = placeholder,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize()
                )
                // The preview layer exists only while the card is focused; on focus loss it is
                // removed and the poster beneath shows again.
                if (requestPreviewOnFocus && isFocused && previewUrl != null) {
                    // Drawn fully transparent until onSuccess sets previewReady, so the poster
                    // stays visible while the preview loads.
                    AsyncImage(
                        model = previewUrl,
                        contentDescription = null,
                        onSuccess = { previewReady = true },
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxSize()
                            .alpha(if (previewReady) 1f else 0f)
                    )
                }
                // Fades the lower part of the image towards 60% black, under the logo that is
                // drawn at the bottom start.
                if (showGradient && isExpanded) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                Brush.verticalGradient(
                                    listOf(Color.Transparent, Color.Black.copy(alpha = 0.6f))
                                )
                            )
                    )
                }
                // onError sets logoFailed, which removes this image on the next composition.
                if (isExpanded && showLogo) {
                    AsyncImage(
                        model = logoRequest,
                        contentDescription = preview.name,
                        onError = { logoFailed = true },
                        alignment = Alignment.BottomStart,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(12.dp)
                            .height(48.dp)
                    )
                }
                if (badgeText != null) {
                    Text(
                        text = badgeText,
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(8.dp),
                        style = MaterialTheme.typography.labelSmall,
                        color = TextPrimary
                    )
                }
                // Watched state appears only as a 10.dp dot in the focus border colour at the top
                // end.
                if (isWatched) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(8.dp)
                            .size(10.dp)
                            .background(focusBorderColor(), CircleShape)
                    )
                }
            }
        }

        // The expanded block and the label block never show together: expanded cards show metadata
        // and description, and collapsed cards show name and releaseInfo if showLabel is set.
        if (isExpanded) {
            Column(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                if (metadata.isNotEmpty()) {
                    // Joins the parts with a bullet padded by two spaces on each side, e.g. "Movie
                    // •  Drama  •  2019  •  7.5".
                    Text(
                        text = metadata.joinToString("  \u2022  "),
                        style = MaterialTheme.typography.labelMedium,
                        color = LocalExtendedColors.current.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // Blank descriptions count as missing, so neither the spacer nor an empty text is
                // added.
                val description = preview.description?.takeIf { it.isNotBlank() }
                if (description != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = description,
                        style = MaterialTheme.typography.bodySmall,
                        color = TextPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
            }
        }
        if (showLabel && !isExpanded) {
            Column(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                Text(
                    text = preview.name,
                    style = MaterialTheme.typography.titleMedium,
                    color = TextPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Shown unchanged here, unlike the expanded line, which keeps only the year.
                val releaseInfo = preview.releaseInfo
                if (releaseInfo != null) {
                    Text(
                        text = releaseInfo,
                        style = MaterialTheme.typography.labelMedium,
                        color = LocalExtendedColors.current.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
