/*
 * Renders the TV home screen. HomeScreen collects the view model's UI state and shows a loading,
 * error or content view, with a full-screen hero image behind a side navigation and the content
 * column. On success, StreamflixVerticalGrid splits the content sections into a rotating featured
 * swiper, an optional continue-watching row and one poster carousel per remaining section. The
 * hero image URL is state held by HomeScreen, and it is written only through the onBackdropChanged
 * callbacks of the swiper and the continue-watching cards. The column's scroll state is shared
 * with the swiper, which pauses rotation and stops pushing backdrops once the column is scrolled
 * away from its top.
 */
@file:JvmName("HomeScreenKt")

package com.selvemex.tv.presentation.screens.home

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvemex.tv.R
import com.selvemex.tv.core.utils.ShowErrorMessage
import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.domain.model.ContentType
import com.selvemex.tv.domain.model.UiState
import com.selvemex.tv.domain.model.WatchHistoryItem
import com.selvemex.tv.presentation.components.ButtonSize
import com.selvemex.tv.presentation.components.ButtonVariant
import com.selvemex.tv.presentation.components.common.SelveMexImagePreset
import com.selvemex.tv.presentation.screens.home.components.SelveMexNavigation
import com.selvemex.tv.presentation.theme.GoogleTVFocus
import app.ui.channellogo.SelveMexImage
import app.ui.iptv.ErrorScreen
import com.selvemex.tv.presentation.components.LoadingIndicator
import app.ui.iptv.iptvButton
import app.ui.theme.AppColors
import app.ui.theme.googleTVFocusable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.Locale

/**
 * The navigation callbacks go to the side navigation or the grid, and category selection is
 * wrapped so the view model hears of it first. The view model defaults to the Hilt-provided
 * instance.
 */
@Composable
fun HomeScreen(
    onNavigateToDetail: (String) -> Unit,
    onNavigateToPlayer: (String) -> Unit,
    onNavigateToCategory: (String) -> Unit,
    onNavigateToSearch: () -> Unit,
    onNavigateToSettings: () -> Unit,
    onNavigateToLiveTv: () -> Unit,
    onNavigateToMovies: () -> Unit,
    onContentClick: (ContentItem) -> Unit,
    onTrailerClick: (ContentItem) -> Unit,
    onItemClickEvent: (ContentItem, Int) -> Unit,
    viewModel: HomeViewModel = androidx.hilt.navigation.compose.hiltViewModel()
) {
    // collectAsState recomposes the screen for every new state the view model emits.
    val uiState by viewModel.uiState.collectAsState()
    // Starts as null, so the hero layer has no URL until the swiper or a continue-watching card
    // reports a backdrop.
    val heroImageUrl = remember { mutableStateOf<String?>(null) }
    // Created here and shared with the grid and the swiper, so the swiper can read how far the
    // column is scrolled and scroll it back to the top.
    val mainListState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    // Handle error side effects
    uiState.error?.let { error ->
        ShowErrorMessage(error)
        // Keyed on the error value, so the retry intent is sent once per distinct error rather
        // than on every recomposition. An equal error that stays in the state does not retry
        // again.
        LaunchedEffect(error) {
            viewModel.processIntent(HomeIntent.RetryLoadContent)
        }
    }

    // Main container with gradient background
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onKeyEvent { false }
    ) {
        // Background image with gradients
        SelveMexImage(
            url = heroImageUrl.value,
            contentDescription = null,
            preset = SelveMexImagePreset.Hero,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Drawn after the image so it covers it, fading from opaque on the left to fully
        // transparent on the right.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.horizontalGradient(
                        listOf(Color(0xFF181818), Color(0x88181818), Color(0x00181818))
                    )
                )
        )
        // Opaque at the top and bottom and clear in the middle, so with the horizontal layer the
        // hero image blends into the background colour on three edges.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(Color(0xFF181818), Color(0x00181818), Color(0xFF181818))
                    )
                )
        )

        // The side navigation takes its own width, and the content column takes the rest through
        // weight.
        Row(modifier = Modifier.fillMaxSize()) {
            // Selecting a category first sends the intent to the view model and then navigates
            // with the same category string.
            SelveMexNavigation(
                selectedCategory = uiState.selectedCategory,
                categories = uiState.categories,
                onCategorySelected = { category ->
                    viewModel.processIntent(HomeIntent.OnCategorySelected(category))
                    onNavigateToCategory(category)
                },
                onSearchClick = onNavigateToSearch,
                onSettingsClick = onNavigateToSettings,
                onLiveClick = onNavigateToLiveTv,
                onMoviesClick = onNavigateToMovies
            )


            // Main Content Area
            Column(modifier = Modifier.fillMaxSize().weight(1f)) {
                
                // --- Section trung tâm (Grid, Loading, Error) ---
                val contentState = uiState.contentState
                when (contentState) {
                    is UiState.Loading -> {
                        // weight gives the loading box all the column height left after its
                        // siblings.
                        Box(modifier = Modifier.fillMaxSize().weight(1f), contentAlignment = Alignment.Center) {
                            LoadingIndicator()
                        }
                    }
                    is UiState.Success -> {
                        // The cast assumes the success payload is HomeData. Any other payload type
                        // throws ClassCastException during composition.
                        val homeData = contentState.data as HomeData
                        StreamflixVerticalGrid(
                            data = homeData,
                            onNavigateToDetail = onNavigateToDetail,
                            onNavigateToPlayer = onNavigateToPlayer,
                            onNavigateToCategory = onNavigateToCategory,
                            onContentClick = onContentClick,
                            onTrailerClick = onTrailerClick,
                            onItemClickEvent = onItemClickEvent,
                            onBackdropChanged = { url -> heroImageUrl.value = url },
                            state = mainListState,
                            scope = coroutineScope,
                            modifier = Modifier.weight(1f)
                        )
                    }
                    is UiState.Error -> {
                        // Retry here calls loadContent directly, instead of sending an intent as
                        // the error effect above does.
                        Box(modifier = Modifier.fillMaxSize().weight(1f), contentAlignment = Alignment.Center) {
                            ErrorScreen(
                                message = contentState.message,
                                onRetry = { viewModel.loadContent() }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Matching is case-insensitive through a root-locale lowercase, so "Movies" and "MOVIES" both map
 * to the movies string. Any other title is returned unchanged.
 */
@Composable
private fun getLocalizedSectionTitle(title: String): String {
    // Map known section keys to string resources
    return when (title.lowercase(Locale.ROOT)) {
        "movies" -> stringResource(R.string.section_movies)
        "series" -> stringResource(R.string.section_series)
        "featured" -> stringResource(R.string.section_featured)
        "kids" -> stringResource(R.string.section_kids)
        else -> title // fallback to the original title
    }
}

@Composable
fun StreamflixVerticalGrid(
    data: HomeData,
    onNavigateToDetail: (String) -> Unit,
    onNavigateToPlayer: (String) -> Unit,
    onNavigateToCategory: (String) -> Unit,
    onContentClick: (ContentItem) -> Unit,
    onTrailerClick: (ContentItem) -> Unit,
    onItemClickEvent: (ContentItem, Int) -> Unit,
    onBackdropChanged: (String?) -> Unit,
    state: ScrollState,
    scope: CoroutineScope,
    modifier: Modifier
) {

    // Featured: lấy từ section đầu tiên
    val featuredItems = remember(data.contentSections) { 
        // Only the first section feeds the swiper. Live TV items are removed before at most five
        // are taken, so a first section of seven movies and one live channel yields the first five
        // movies. The remember key recomputes this only when the section list changes.
        data.contentSections.firstOrNull()?.items
            ?.filterNot { it.type == ContentType.LIVE_TV }
            ?.take(5) ?: emptyList()
    }
    // Movie/Series: lấy từ các section tiếp theo
    val categoryItems = remember(data.contentSections) {
        // Takes the sections after the first and removes their live TV items, dropping any section
        // left empty. For example, sections A, B (two live items) and C (one live item, two
        // series) give only C with its two series, while A feeds the swiper.
        data.contentSections.drop(1).mapNotNull { section ->
            val filtered = section.items.filterNot { it.type == ContentType.LIVE_TV }
            if (filtered.isNotEmpty()) section to filtered else null
        }
    }

    // The whole column scrolls with the shared state, and its offset is what the swiper reads to
    // decide whether to pause.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(state)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Featured - chỉ 1 hàng duy nhất
        if (featuredItems.isNotEmpty()) {
            // Shown only when the first section has at least one non-live item.
            StreamflixCategorySwiper(
                items = featuredItems,
                onItemClick = { item: ContentItem ->
                    if (item.type == ContentType.LIVE_TV) {
                        onNavigateToPlayer(item.id)
                    } else {
                        onContentClick(item)
                    }
                },
                onBackdropChanged = onBackdropChanged,
                state = state,
                scope = scope
            )
        }
        
        // Continue Watching section (nếu có)
        if (data.continueWatching.isNotEmpty()) {
            // Clicking a card passes its wrapped content to onTrailerClick, not to onContentClick.
            ContinueWatchingSection(
                items = data.continueWatching,
                onItemClick = { item -> onTrailerClick(item.content) },
                onBackdropChanged = onBackdropChanged
            )
        }

        // Các hàng tiếp theo cho Movie/Series, mỗi hàng chỉ 1 carousel
        categoryItems.forEach { (section, items) ->
            val title = getLocalizedSectionTitle(section.title)
            // The row shows the localized title, but the category callback receives the raw
            // section title.
            StreamflixCategoryItem(
                title = title,
                items = items,
                onItemClick = { item: ContentItem ->
                    onContentClick(item)
                },
                onCategoryClick = { onNavigateToCategory(section.title) }
            )
        }
    }
}

/**
 * Shows one featured item at a time, with its title, a meta row, a description, a watch button and
 * dot indicators. It advances every five seconds while the shared column sits at its top.
 */
@Composable
fun StreamflixCategorySwiper(
    items: List<ContentItem>,
    onItemClick: (ContentItem) -> Unit,
    onBackdropChanged: (String?) -> Unit,
    state: ScrollState,
    scope: CoroutineScope,
    modifier: Modifier = Modifier
) {
    // Returning early on an empty list also keeps the modulo in the auto-play effect from dividing
    // by zero.
    if (items.isEmpty()) return
    
    // remember has no key, so the index survives a change of list, which is why the reset effect
    // below exists.
    var currentIndex by remember { mutableIntStateOf(0) }
    // Despite the name, this is true whenever the shared column is scrolled below its top, that
    // is, whenever the scroll value is greater than zero.
    val isFocused by remember { derivedStateOf { state.value > 0 } }
    
    // Reset the index when the list changes
    LaunchedEffect(items.size) {
        // Keyed only on the size, so a list replaced by another of equal size keeps its index.
        // Shrinking from five items to three while on index 4 resets the index to 0.
        if (currentIndex >= items.size) {
            currentIndex = 0
        }
    }
    
    // Auto-play logic, paused while focused
    LaunchedEffect(currentIndex, items.size, isFocused) {
        // Each advance changes currentIndex, which restarts this effect, so it loops without an
        // explicit while. Scrolling the column cancels the pending delay, and returning to the top
        // starts a fresh five-second wait. With five items, index 4 advances to (4 + 1) % 5 = 0.
        if (!isFocused) {
            delay(5000L)
            currentIndex = (currentIndex + 1) % items.size
        }
    }
    
    // Covers the frame between a shrink and the reset effect. Index 4 in a three-item list shows
    // item 2, the last, until the index becomes 0.
    val currentItem = items.getOrElse(currentIndex) { items.last() }
    
    // Update backdrop when the current item changes
    LaunchedEffect(currentItem.id, isFocused) {
        // The backdrop is pushed only while the column is at the top and the swiper is visible. It
        // prefers backdropUrl and falls back to imageUrl.
        if (!isFocused) {
            // The effect is keyed on the item id and the scroll flag, so returning to the top
            // sends the current backdrop again even when the item did not change.
            onBackdropChanged(currentItem.backdropUrl ?: currentItem.imageUrl)
        }
    }
    
    // Children are layered inside the 400dp box by their top padding rather than stacked. The
    // title sits at 50dp, the meta row at 110dp and the description at 170dp, with the button and
    // dots at the bottom.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(400.dp)
    ) {
        Text(
            text = currentItem.title,
            color = Color.White,
            fontSize = 40.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .padding(top = 50.dp, end = 50.dp)
                .fillMaxWidth()
        )
        Row(
            modifier = Modifier
                .padding(top = 110.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(25.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The when is exhaustive over ContentType, so adding a type requires a branch here.
            // Every non-live type shows the same label; channels count as live.
            val contentTypeText = when (currentItem.type) {
                ContentType.LIVE_TV -> stringResource(R.string.home_content_type_live)
                ContentType.MOVIE -> stringResource(R.string.home_content_type_hd)
                ContentType.SERIES -> stringResource(R.string.home_content_type_hd)
                ContentType.EPISODE -> stringResource(R.string.home_content_type_hd)
                ContentType.CHANNEL, ContentType.TV -> stringResource(R.string.home_content_type_live)
                ContentType.UNKNOWN -> stringResource(R.string.home_content_type_hd)
            }
            Text(contentTypeText, color = Color.White, fontSize = 14.sp)
            currentItem.year?.let {
                Text(it.toString(), color = Color.White, fontSize = 14.sp)
            }
            // The rating is formatted to one decimal in the device locale before it enters the
            // string resource. For example, 7.46 becomes "7.5", and some locales show a comma
            // separator.
            currentItem.rating?.let { rating ->
                Text(
                    text = stringResource(R.string.content_rating_format, String.format(Locale.getDefault(), "%.1f", rating)),
                    color = Color(0xFFC0C0C0),
                    fontSize = 14.sp
                )
            }
        }
        currentItem.description?.let { description ->
            Text(
                description,
                color = Color.White,
                modifier = Modifier
                    .padding(top = 170.dp)
                    .fillMaxWidth(0.4f),
                maxLines = 4,
                overflow = TextOverflow.Ellipsis
            )
        }
        // Focusing the button animates the shared column back to offset 0, which clears the scroll
        // flag and so resumes rotation and backdrop updates. The animation runs in the scope
        // remembered by HomeScreen.
        iptvButton(
            text = stringResource(R.string.detail_watch_now),
            onClick = { onItemClick(currentItem) },
            variant = ButtonVariant.Primary,
            size = ButtonSize.Small,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(bottom = 50.dp)
                .width(119.dp)
                .onFocusChanged { if (it.isFocused) scope.launch { state.animateScrollTo(0) } }
        )
        
        // Dots indicator
        if (items.size > 1) {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 50.dp, bottom = 50.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Draws one dot per item. The current dot is 12dp and white, and the others are
                // 8dp and gray.
                repeat(items.size) { index ->
                    Box(
                        modifier = Modifier
                            .size(if (index == currentIndex) 12.dp else 8.dp)
                            .background(if (index == currentIndex) Color.White else Color.Gray, CircleShape)
                    )
                }
            }
        }
    }
}

/**
 * Lays out a section title above its poster carousel.
 */
@Composable
fun StreamflixCategoryItem(
    title: String,
    items: List<ContentItem>,
    onItemClick: (ContentItem) -> Unit,
    onCategoryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = title,
            color = Color.White,
            fontSize = 20.sp,
            modifier = Modifier.fillMaxWidth()
        )
        // Each row is capped at its first 15 items before they reach the carousel.
        StreamflixHorizontalCarousel(
            items = items.take(15),  // Limit to first 15 items
            onItemClick = onItemClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp)
        )
    }
} 

@Composable
fun StreamflixHorizontalCarousel(
    items: List<ContentItem>,
    onItemClick: (ContentItem) -> Unit,
    modifier: Modifier
) {
    // Items have no key, so the row identifies them by position. Cards are spaced 20dp apart, with
    // 24dp of padding at both ends.
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        contentPadding = PaddingValues(horizontal = 24.dp)
    ) {
        // Every card is drawn as a fixed 100 by 150 dp poster.
        items(items) { item ->
            GoogleTVPosterContentCard(
                item = item,
                onClick = { onItemClick(item) },
                width = 100.dp,
                height = 150.dp,
                modifier = Modifier
            )
        }
    }
}

/**
 * Shows a row of watch-history cards under a bold heading. Focusing a card reports its backdrop,
 * and clicking it reports the item.
 */
@Composable
fun ContinueWatchingSection(
    items: List<WatchHistoryItem>,
    onItemClick: (WatchHistoryItem) -> Unit,
    onBackdropChanged: (String?) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.content_continue_watching),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            color = Color.White,
            modifier = Modifier.padding(bottom = 12.dp)
        )
        
        // Padding only at the end lets the first card line up with the heading.
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            contentPadding = PaddingValues(end = 16.dp)
        ) {
            // Items are keyed by content id, so ids must be unique within the list. LazyRow throws
            // on a duplicate key.
            items(items, key = { it.contentId }) { item ->
                ContinueWatchingCard(
                    item = item,
                    onClick = { onItemClick(item) },
                    onSecondaryClick = { onBackdropChanged(item.content.backdropUrl ?: item.content.imageUrl) }
                )
            }
        }
    }
}

/**
 * Builds a display title and an optional episode line, then draws a poster with a scrim, a play
 * icon and a progress bar above a dark caption.
 */
@Composable
fun ContinueWatchingCard(
    item: WatchHistoryItem,
    onClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The series title is used when present, so an episode shows its show's name rather than its
    // own content title.
    val displayTitle = item.seriesTitle ?: item.content.title
    // Episode text is built only when episodeId is non-blank. Season 1, episode 5 and title
    // "Pilot" give "T1 E5 - Pilot". Only episode 5 gives "E5", and only a title gives that title.
    // With no numbers and no title the result is an empty string.
    val displayEpisodeInfo = if (!item.episodeId.isNullOrBlank()) {
        // Tạo thông tin tập phim dạng "T1 E5 - TênTập"
        val episodeCode = buildString {
            item.seasonNumber?.let {
                append("T")
                append(it)
            }
            item.episodeNumber?.let {
                // The space is added only after a season code, so an episode without a season
                // starts directly with "E".
                if (isNotEmpty()) append(" ")
                append("E")
                append(it)
            }
        }
        val episodeTitle = item.episodeTitle ?: ""
        when {
            episodeCode.isNotBlank() && episodeTitle.isNotBlank() -> "$episodeCode - $episodeTitle"
            episodeTitle.isNotBlank() -> episodeTitle
            else -> episodeCode
        }
    } else {
        ""
    }

    // The width is fixed at 132dp, and the poster and caption fill it.
    Column(
        modifier = modifier
            .width(132.dp)
            .googleTVFocusable(GoogleTVFocus.FocusScaleType.Small, 12.dp, true, false)
            .onFocusChanged { focusState -> 
                if (focusState.isFocused) {
                    // Focus, not click, pushes this item's backdrop into the hero image, so moving
                    // focus along the row changes the background.
                    onSecondaryClick()
                }
            }
            .clickable { onClick() }
            .focusable()
    ) {
        // Khung hình chữ nhật dọc cho poster
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(198.dp)
                .clip(RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp))
        ) {
            // The poster prefers imageUrl and falls back to backdropUrl, which is the reverse of
            // the order used for the hero backdrop.
            SelveMexImage(
                url = (item.content.imageUrl ?: item.content.backdropUrl),
                contentDescription = displayTitle,
                preset = SelveMexImagePreset.Poster,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            
            // Logo giả - icon play ở giữa ảnh
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f))
            )
            // Drawn after the 30% black scrim so the icon sits above it.
            Icon(
                imageVector = Icons.Default.PlayArrow,
                contentDescription = stringResource(R.string.home_play_description),
                tint = Color.White,
                modifier = Modifier
                    .size(34.dp)
                    .align(Alignment.Center)
            )

            // --- Thanh tiến độ sát đáy poster, fill hết width ---
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp) // thanh mỏng
                    .align(Alignment.BottomCenter)
                    .background(Color.Gray.copy(alpha = 0.5f)) // nền mờ toàn khung
            ) {
                // Progress is clamped to the range 0 to 1. A value of 0.35 fills 35% of the width,
                // 1.4 fills all of it, and a negative value draws nothing.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(item.progress.coerceIn(0f, 1f)) // % đã xem
                        .fillMaxHeight()
                        .background(AppColors.background)
                )
            }
        }
        
        // Thông tin phim ở dưới poster
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color.Black.copy(alpha = 0.7f),
                    RoundedCornerShape(0.dp, 0.dp, 12.dp, 12.dp)
                )
                .padding(8.dp)
        ) {
            // Limited to one line with an ellipsis, so long series names are cut at the card
            // width.
            Text(
                text = displayTitle,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                color = Color.White,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            
            // The second line is skipped when the episode text is empty, for example for an item
            // with no episodeId.
            if (displayEpisodeInfo.isNotBlank()) {
                Text(
                    text = displayEpisodeInfo,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    color = Color.White.copy(alpha = 0.75f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
