/*
 * Shared helpers for the live TV player: a formatter and parser for programme times, a channel
 * logo tile that loads a remote image and falls back to initials, and the category browser
 * overlay. The overlay reads LiveTvViewModel's ui state and refreshes the model each time it
 * opens. It runs an idle countdown that dismisses it after eight seconds, and restores the
 * selected category's index, scroll position and focus. It then hands all of this state to
 * LiveTvPane, so the pane and the effects here share the same list states, focus requesters and
 * countdown.
 */
package app.player2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selvemex.tv.R
import kotlinx.coroutines.delay
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * 24-hour hours and minutes, for example 21:05.
 */
internal val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

/**
 * Returns null for blank or unparseable text. Values carrying a zone marker are parsed as
 * instants, and values without one are read as local date-times in UTC.
 */
internal fun parseInstant(value: String): Instant? {
    if (value.isBlank()) return null
    return try {
        when {
            value.endsWith("Z") -> Instant.parse(value)
            // A plus sign in a value longer than 16 characters is taken as a positive UTC offset.
            value.length > 16 && "+" in value -> Instant.parse(value)
            // Only characters from index 16 on are checked, so the hyphens inside the date part
            // are not mistaken for a negative offset.
            value.length > 16 && "-" in value.substring(16) -> Instant.parse(value)
            // With no offset found, a value containing T is read as a local date-time and pinned
            // to UTC.
            value.length >= 10 && "T" in value -> java.time.LocalDateTime.parse(value)
                .atZone(ZoneOffset.UTC)
                .toInstant()
            else -> null
        }
    } catch (e: Exception) {
        // Any parse failure yields null instead of propagating to the caller.
        null
    }
}

@Composable
internal fun ChannelLogo(logoUrl: String?, name: String, modifier: Modifier) {
    val context = LocalContext.current
    // Keyed on logoUrl, so a new URL gets a fresh attempt after an earlier failure.
    var hasError by remember(logoUrl) { mutableStateOf(false) }
    // Takes the first letter of up to two words, uppercased: "city news one" gives "CN". A blank
    // name gives "TV".
    val initial = remember(name) {
        name.trim()
            .split(Regex("\\s+"))
            .filter { it.isNotBlank() }
            .mapNotNull { token ->
                token.firstOrNull()?.uppercaseChar()
            }
            .take(2)
            .joinToString("")
            .ifBlank { "TV" }
    }
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(6))
            .background(Color(0xFF162638)),
        contentAlignment = Alignment.Center,
    ) {
        // The image is shown only while the URL is non-blank and no load has failed; otherwise the
        // initials are drawn.
        if (!logoUrl.isNullOrBlank() && !hasError) {
            // The request sends fixed User-Agent and Accept headers and crossfades in once loaded.
            val imageRequest = ImageRequest.Builder(context)
                .data(logoUrl)
                .setHeader(
                    "User-Agent",
                    "Mozilla/5.0 (Linux; Android TV; LiveBoxTV/3.0) AppleWebKit/537.36 " +
                        "(KHTML, like Gecko) Chrome/124.0.0.0 Safari/537.36",
                )
                .setHeader("Accept", "image/avif,image/webp,image/apng,image/*,*/*;q=0.8")
                .crossfade(true)
                .build()
            AsyncImage(
                model = imageRequest,
                contentDescription = name,
                modifier = Modifier.fillMaxSize().padding(4.dp),
                // A failed load falls back to the initials
                onError = { hasError = true },
                contentScale = ContentScale.Fit,
            )
        } else {
            Text(
                text = initial,
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )
        }
    }
}

// ─── Category browser overlay ─────────────────────────────────────────────────

@Composable
internal fun CategoryOverlay(
    visible: Boolean,
    selectedCategory: String?,
    onDismiss: () -> Unit,
    onChannelSelected: (ChannelItem) -> Unit,
    onBack: (() -> Unit)?,
    modifier: Modifier = Modifier,
    viewModel: LiveTvViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    val categories = uiState.categories
    val channels = uiState.channels
    val currentCategory = uiState.currentCategory
    val loading = uiState.loading
    val channelsByCategory = uiState.channelsByCategory
    val allChannelsLabel = stringResource(R.string.live_tv_category_all)
    val categoryListState = rememberLazyListState()
    val channelListState = rememberLazyListState()
    // Index of the highlighted category, starting at 0 and updated by the effects below.
    val selectedCategoryIndex = remember { mutableIntStateOf(0) }
    val favoritesVisible = remember { mutableStateOf(false) }
    val channelFocus = remember { FocusRequester() }
    val categoryFocus = remember { FocusRequester() }
    val scope = rememberCoroutineScope()
    // Seconds left before the overlay closes on its own
    val secondsLeft = remember { mutableIntStateOf(8) }
    // Resets the countdown to 8 before forwarding to onBack, so going back gives the overlay a
    // full interval again.
    val onBackPressed: () -> Unit = remember {
        {
            secondsLeft.intValue = 8
            onBack?.invoke()
        }
    }
    val categoryList = remember(categories) { categories }

    // Keyed on the seconds value, so each decrement restarts this effect, which waits one second
    // and decrements again. From 8, eight ticks reach 0 and the next run calls onDismiss. Hiding
    // the overlay resets the count to 8.
    LaunchedEffect(visible, secondsLeft.intValue) {
        if (!visible) {
            secondsLeft.intValue = 8
            return@LaunchedEffect
        }
        if (secondsLeft.intValue <= 0) {
            onDismiss()
        } else {
            delay(1_000L)
            secondsLeft.intValue -= 1
        }
    }
    LaunchedEffect(visible) {
        // Refreshes the view model every time the overlay becomes visible.
        if (visible) viewModel.refresh()
    }
    // Keyed on whether the list is empty rather than on the list itself, so it runs when
    // categories first arrive while visible. A selectedCategory that is null or not in the list
    // falls back to index 0. runCatching stops a failed focus request from escaping the effect.
    LaunchedEffect(visible, categoryList.isNotEmpty()) {
        if (!visible || categoryList.isEmpty()) return@LaunchedEffect
        val index = categoryList.indexOfFirst { it == selectedCategory }.coerceAtLeast(0)
        selectedCategoryIndex.intValue = index
        categoryListState.scrollToItem(index)
        runCatching { categoryFocus.requestFocus() }
    }
    // After loading ends, the favourites view closes, or the current category changes, this
    // scrolls back to the stored index and refocuses the category list.
    LaunchedEffect(favoritesVisible.value, currentCategory, loading, categoryList) {
        if (!visible || loading || favoritesVisible.value || categoryList.isEmpty()) return@LaunchedEffect
        // The index is clamped to the list bounds: 12 with five categories scrolls to 4.
        categoryListState.scrollToItem(selectedCategoryIndex.intValue.coerceIn(0, categoryList.lastIndex))
        runCatching { categoryFocus.requestFocus() }
    }
    // Runs even while hidden. When selectedCategory is in the list, it syncs the index and scroll
    // and tells the view model to select it; a missing category changes nothing.
    LaunchedEffect(categoryList, selectedCategory) {
        val index = categoryList.indexOfFirst { it == selectedCategory }
        if (index < 0) return@LaunchedEffect
        selectedCategoryIndex.intValue = index
        categoryListState.scrollToItem(index)
        viewModel.selectCategory(selectedCategory)
    }

    val overlayDescription = stringResource(R.string.live_tv_quick_overlay_cd)
    // Enters by sliding in from the left by its full width while fading in; the exit mirrors this.
    AnimatedVisibility(
        visible = visible,
        enter = slideInHorizontally(
            animationSpec = spring(stiffness = 400f, visibilityThreshold = IntOffset(1, 1)),
            initialOffsetX = { -it },
        ) + fadeIn(),
        exit = slideOutHorizontally(
            animationSpec = spring(stiffness = 400f, visibilityThreshold = IntOffset(1, 1)),
            targetOffsetX = { -it },
        ) + fadeOut(),
    ) {
        LiveTvPane(
            modifier = modifier,
            contentDescription = overlayDescription,
            onDismiss = onDismiss,
            secondsLeft = secondsLeft,
            channels = channels,
            channelListState = channelListState,
            currentCategory = currentCategory,
            onBack = onBackPressed,
            scope = scope,
            categoryListState = categoryListState,
            viewModel = viewModel,
            allChannelsLabel = allChannelsLabel,
            channelFocus = channelFocus,
            favoritesVisible = favoritesVisible,
            selectedCategoryIndex = selectedCategoryIndex,
            categoryFocus = categoryFocus,
            categories = categoryList,
            selectedCategory = selectedCategory,
            channelsByCategory = channelsByCategory,
            onChannelSelected = onChannelSelected,
        )
    }
}
