/*
 * Renders the content detail screen. DetailScreen asks DetailViewModel to load details for an id,
 * collects its UI state and shows a loading view, an error view or the details, and also shows a
 * stream picker dialog whenever that state requests one. DetailContent draws a layered backdrop, a
 * poster, the title, info chips, the description and the action buttons. For series it adds a
 * two-tab switch between the description and a horizontally scrolling SeasonsSection of SeasonCard
 * items. Button presses leave as callbacks built in DetailScreen, so DetailContent keeps only
 * local UI state such as the selected tab and focus flags.
 */
@file:JvmName("DetailScreenKt")

package com.selvemex.tv.presentation.screens.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Hd
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.channellogo.SelveMexImage
import app.ui.iptv.ComposeUtils
import app.ui.iptv.ErrorScreen
import com.selvemex.tv.presentation.components.LoadingIndicator
import app.ui.theme.AppColors
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.ContentDetails
import com.selvemex.tv.domain.model.ContentType
import com.selvemex.tv.domain.model.Season
import com.selvemex.tv.domain.model.UiState
import com.selvemex.tv.presentation.components.common.SelveMexImagePreset
import java.util.Locale

/**
 * Every action goes to a caller callback except the trailer button, which starts a view intent
 * itself. onPlayOrPickClick drives the primary button, onPlayClick drives the outlined button
 * shown only for non-series content, and onSeasonClick drives the season cards.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailContent(
    details: ContentDetails,
    onBackClick: () -> Unit,
    onPlayOrPickClick: () -> Unit,
    onPlayClick: () -> Unit,
    onSeasonClick: (Season) -> Unit
) {
    // The context is read here in composition, because LocalContext can only be read from a
    // composable, and the trailer click handler captures it later.
    val context = LocalContext.current
    // The requester is remembered, so the effect below targets the same instance that the primary
    // button registered across recompositions.
    val requester = remember { FocusRequester() }
    // Move focus to the primary action whenever the shown content changes
    LaunchedEffect(details.id) {
        // The effect runs after the first composition, when the primary button has already
        // attached the requester. Keying on details.id means an ordinary recomposition does not
        // run it again.
        requester.requestFocus()
    }

    // Children of this Box stack in declaration order, with later ones drawn on top: backdrop,
    // scrims, glow circles, then the content column.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // A backdrop image is blurred by 20dp and drawn at 60% opacity so the text above stays
        // readable. Crop fills the screen without letterboxing.
        if (details.backdropUrl != null) {
            SelveMexImage(
                url = details.backdropUrl,
                contentDescription = null,
                preset = SelveMexImagePreset.Hero,
                modifier = Modifier.fillMaxSize().blur(20.dp),
                contentScale = ContentScale.Crop,
                alpha = 0.6f
            )
        }

        // This check is the exact complement of the one above, so only one backdrop layer is
        // drawn: a radial fade from a 30% accent centre through a fixed dark colour to black over
        // a 1000px radius.
        if (details.backdropUrl == null) {
            Box(modifier = Modifier.fillMaxSize().background(
                Brush.radialGradient(
                    listOf(
                        AppColors.accent.copy(alpha = 0.3f),
                        Color(0xFF1A1A2E),
                        Color.Black
                    ),
                    radius = 1000f
                )
            ))
        }

        // The vertical scrim darkens evenly toward the bottom, going from 20% black at the top
        // through 60% and 80% to 90%.
        Box(modifier = Modifier.fillMaxSize().background(
            Brush.verticalGradient(
                listOf(
                    Color.Black.copy(alpha = 0.2f),
                    Color.Black.copy(alpha = 0.6f),
                    Color.Black.copy(alpha = 0.8f),
                    Color.Black.copy(alpha = 0.9f)
                )
            )
        ))
        // The horizontal scrim spans only the first 1400px, with stops of 85%, 30%, 60% and 20%,
        // so the left edge is darkest. Past endX the default clamp tile mode extends the final 20%
        // across the rest of the width.
        Box(modifier = Modifier.fillMaxSize().background(
            Brush.horizontalGradient(
                listOf(
                    Color.Black.copy(alpha = 0.85f),
                    Color.Black.copy(alpha = 0.3f),
                    Color.Black.copy(alpha = 0.6f),
                    Color.Black.copy(alpha = 0.2f)
                ),
                startX = 0f,
                endX = 1400f
            )
        ))

        // This is a decorative glow. The 300dp circle is pushed 100dp right and 100dp up from the
        // top-right corner, so only part of it shows. The gradient radius is in pixels while the
        // size is in dp, so how much of the fade shows depends on screen density.
        Box(
            modifier = Modifier
                .size(300.dp)
                .align(Alignment.TopEnd)
                .offset(x = 100.dp, y = (-100).dp)
                .background(
                    Brush.radialGradient(
                        listOf(
                            AppColors.accent.copy(alpha = 0.15f),
                            Color.Transparent
                        ),
                        radius = 300f
                    ),
                    shape = CircleShape
                )
        )
        // The same kind of glow sits at the bottom-left: a 400dp circle in accentAlt at 10%,
        // shifted 150dp left and 150dp down so that it spills off-screen.
        Box(
            modifier = Modifier
                .size(400.dp)
                .align(Alignment.BottomStart)
                .offset(x = (-150).dp, y = 150.dp)
                .background(
                    Brush.radialGradient(
                        listOf(
                            AppColors.accentAlt.copy(alpha = 0.1f),
                            Color.Transparent
                        ),
                        radius = 400f
                    ),
                    shape = CircleShape
                )
        )
        // The largest and faintest glow, at 8% accent, is moved 200dp right of centre so it sits
        // behind the info column, not the poster.
        Box(
            modifier = Modifier
                .size(600.dp)
                .align(Alignment.Center)
                .offset(x = 200.dp, y = 0.dp)
                .background(
                    Brush.radialGradient(
                        listOf(
                            AppColors.accent.copy(alpha = 0.08f),
                            Color.Transparent
                        ),
                        radius = 600f
                    ),
                    shape = CircleShape
                )
        )

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title slot is empty and the container is transparent, so only the back icon
            // appears over the backdrop.
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // The auto-mirrored arrow flips direction in right-to-left layouts.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )

            // The tab index is remembered without a key, so it keeps its value when details change
            // while this composable stays on screen. Tab 0 shows the description and tab 1 shows
            // the seasons; only series content reads it.
            val selectedTabIndex = remember { mutableIntStateOf(0) }

            // Tabs appear only for a series with at least one season. A series whose seasons are
            // null or empty gets no tabs, so its index stays 0 and its description keeps showing.
            if (details.type == ContentType.SERIES && details.seasons != null && details.seasons.isNotEmpty()) {
                TabRow(
                    selectedTabIndex = selectedTabIndex.intValue,
                    modifier = Modifier.padding(horizontal = 80.dp),
                    containerColor = Color.Transparent,
                    contentColor = Color.White,
                    tabs = {
                        Tab(
                            selected = selectedTabIndex.intValue == 0,
                            onClick = { selectedTabIndex.intValue = 0 },
                            text = { Text(text = "Overview") }
                        )
                        Tab(
                            selected = selectedTabIndex.intValue == 1,
                            onClick = { selectedTabIndex.intValue = 1 },
                            text = { Text(text = stringResource(R.string.content_seasons_label)) }
                        )
                    }
                )

                Spacer(modifier = Modifier.height(8.dp))
            }

            // fillMaxSize comes before verticalScroll, so the scroll viewport takes the remaining
            // screen and taller content scrolls inside it. The 80dp side padding matches the tab
            // row so their edges line up.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 80.dp)
                    .verticalScroll(state = rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(50.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The poster is 250dp wide at a 2:3 ratio, so it is about 375dp tall. clipRounded
                // gives it 12dp corners, and Crop fills the frame without stretching.
                SelveMexImage(
                    url = details.imageUrl,
                    contentDescription = details.title,
                    preset = SelveMexImagePreset.Poster,
                    modifier = ComposeUtils.clipRounded(
                        modifier = Modifier
                            .width(250.dp)
                            .aspectRatio(2f / 3f),
                        cornerRadiusDp = 12f
                    ),
                    contentScale = ContentScale.Crop
                )

                // weight(1f) gives this column all the width left after the poster and the 50dp
                // gap. The 60dp top padding moves the text below the poster's top edge.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 60.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Titles wrap to at most three lines and longer ones end in an ellipsis. The
                    // explicit fontSize and fontWeight override those of displayLarge.
                    Text(
                        text = details.title,
                        style = MaterialTheme.typography.displayLarge,
                        color = Color.White,
                        fontSize = 48.sp,
                        fontWeight = FontWeight.ExtraBold,
                        lineHeight = 56.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )

                    // The chips come in order: rating, HD, year and duration. A missing value
                    // skips its chip, but the HD chip has no condition and always shows.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (details.rating != null) {
                            // The rating goes through toFloat and is formatted to one decimal in
                            // the device locale. For example, 8 becomes "8.0", or "8,0" in a
                            // locale that uses a decimal comma.
                            TvPillChip(
                                label = String.format(
                                    Locale.getDefault(),
                                    "%.1f",
                                    details.rating.toFloat()
                                ),
                                icon = Icons.Default.Star,
                                background = Color(0xFFFFD700).copy(alpha = 0.2f),
                                textColor = Color(0xFFFFD700)
                            )
                        }

                        TvPillChip(
                            label = stringResource(R.string.content_hd_label),
                            icon = Icons.Default.Hd,
                            background = AppColors.accent.copy(alpha = 0.25f),
                            textColor = Color.White
                        )

                        if (details.year != null) {
                            // toInt drops any fractional part, so the year prints as a whole
                            // number.
                            TvPillChip(
                                label = details.year.toInt().toString(),
                                icon = Icons.Default.CalendarToday
                            )
                        }

                        // The duration is treated as seconds. For example, 5400 gives 1 hour and
                        // (5400 % 3600) / 60 = 30 minutes, shown as "1h 30m". 2700 gives 0 hours,
                        // so only "45m" shows. Leftover seconds are dropped, so 59 shows "0m".
                        if (details.duration != null) {
                            val hours = details.duration.toLong() / 3600L
                            val mins = details.duration.toLong() % 3600L / 60L
                            val durationText = if (hours > 0L) "${hours}h ${mins}m" else "${mins}m"
                            TvPillChip(
                                label = durationText,
                                icon = Icons.Default.Schedule
                            )
                        }
                    }

                    // An empty genre list skips the row entirely. Otherwise at most the first four
                    // genres show, in one row that does not wrap.
                    if (details.genres.isNotEmpty()) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            details.genres.take(4).forEach { genre ->
                                TvPillChip(
                                    label = genre,
                                    background = Color.White.copy(alpha = 0.08f)
                                )
                            }
                        }
                    }

                    // The description shows for all non-series content and for series on tab 0. A
                    // null description falls back to a string resource and is capped at eight
                    // lines.
                    if (details.type != ContentType.SERIES || selectedTabIndex.intValue == 0) {
                        Text(
                            text = details.description
                                ?: stringResource(R.string.detail_no_description),
                            color = Color.White.copy(alpha = 0.95f),
                            style = MaterialTheme.typography.bodyLarge,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 26.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 8
                        )
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each button keeps its own remembered focus flag. onFocusChanged writes
                        // the flag and the then() below reads it, so a D-pad focus change
                        // recomposes and adds or removes the cyan border.
                        val playButtonFocused = remember { mutableStateOf(false) }
                        // Only this button carries the focus requester, so it takes focus when the
                        // details first appear or change. Its label content comes from
                        // DetailLambdas.episodeLambda.
                        Button(
                            onClick = onPlayOrPickClick,
                            modifier = Modifier
                                .height(52.dp)
                                .widthIn(min = 140.dp)
                                .focusRequester(focusRequester = requester)
                                .onFocusChanged { playButtonFocused.value = it.isFocused }
                                .then(
                                    if (playButtonFocused.value) Modifier.border(
                                        2.dp,
                                        Color.Cyan,
                                        RoundedCornerShape(8.dp)
                                    ) else Modifier
                                ),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = AppColors.accent,
                                contentColor = Color.White
                            ),
                            elevation = ButtonDefaults.buttonElevation(
                                defaultElevation = 4.dp,
                                pressedElevation = 2.dp
                            ),
                            content = { DetailLambdas.episodeLambda(this, currentComposer, 0) }
                        )

                        // The second button appears only for non-series content and calls
                        // onPlayClick. Focus raises its white fill from 10% to 18% and turns its
                        // border cyan.
                        if (details.type != ContentType.SERIES) {
                            val watchlistButtonFocused = remember { mutableStateOf(false) }
                            OutlinedButton(
                                onClick = onPlayClick,
                                modifier = Modifier
                                    .height(52.dp)
                                    .widthIn(min = 160.dp)
                                    .onFocusChanged { watchlistButtonFocused.value = it.isFocused },
                                shape = RoundedCornerShape(8.dp),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    containerColor = Color.White.copy(
                                        alpha = if (watchlistButtonFocused.value) 0.18f else 0.1f
                                    ),
                                    contentColor = Color.White
                                ),
                                border = BorderStroke(
                                    width = 2.dp,
                                    color = if (watchlistButtonFocused.value) Color.Cyan else Color.White.copy(
                                        alpha = 0.5f
                                    )
                                ),
                                content = { DetailLambdas.castLambda(this, currentComposer, 0) }
                            )
                        }

                        // The trailer button appears only for series, and only when the trailer
                        // string is non-null and not blank. A string of only whitespace counts as
                        // missing.
                        if (details.trailer != null && !details.trailer.isBlank() && details.type == ContentType.SERIES) {
                            val trailerButtonFocused = remember { mutableStateOf(false) }
                            // The handler is rebuilt when details or context change, so it parses
                            // the trailer of the details now shown. It sends an ACTION_VIEW intent
                            // to whichever app handles the parsed URI.
                            val openTrailer = remember(details, context) {
                                {
                                    try {
                                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(details.trailer)))
                                    } catch (e: ActivityNotFoundException) {
                                        // No installed app can open this link, so the press does nothing.
                                    }
                                }
                            }
                            OutlinedButton(
                                onClick = openTrailer,
                                modifier = Modifier
                                    .height(52.dp)
                                    .widthIn(min = 120.dp)
                                    .onFocusChanged { trailerButtonFocused.value = it.isFocused },
                                shape = RoundedCornerShape(8.dp),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    containerColor = Color.White.copy(
                                        alpha = if (trailerButtonFocused.value) 0.18f else 0.1f
                                    ),
                                    contentColor = Color.White
                                ),
                                border = BorderStroke(
                                    width = 2.dp,
                                    color = if (trailerButtonFocused.value) Color.Cyan else Color.White.copy(
                                        alpha = 0.5f
                                    )
                                ),
                                content = { DetailLambdas.trailerLambda(this, currentComposer, 0) }
                            )
                        }
                    }

                    // This repeats the tab row's series-and-seasons check and adds tab 1. The
                    // index is not reset when details change, so the check keeps the section
                    // hidden if new content has no seasons while the index is still 1.
                    if (details.type == ContentType.SERIES && details.seasons != null && details.seasons.isNotEmpty() && selectedTabIndex.intValue == 1) {
                        Spacer(modifier = Modifier.height(24.dp))
                        // The wrapper is remembered on details and onSeasonClick, so it is
                        // replaced only when one of them changes.
                        val handleSeasonClick1 = remember(
                            details,
                            onSeasonClick
                        ) {
                            { season: Season -> onSeasonClick(season) }
                        }
                        SeasonsSection(
                            seasons = details.seasons,
                            onSeasonClick = handleSeasonClick1
                        )
                    }
                }
            }
        }
    }
}

/**
 * This is the stateful entry point. It owns the view model, which defaults to the Hilt instance
 * for the current owner. It also owns the local dialog flag, and it turns the view model's state
 * into one of three views plus an optional picker.
 */
@Composable
fun DetailScreen(
    contentId: String,
    onNavigateBack: () -> Unit,
    onNavigateToPlayer: (String, Long?, Boolean) -> Unit,
    onSeasonClick: (Season) -> Unit,
    viewModel: DetailViewModel = hiltViewModel()
) {
    // By default, collection runs only while the lifecycle is at least STARTED, so updates pause
    // in the background. Each state.value read subscribes the reader to recomposition.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // This flag goes to the click action and the link handler and is cleared on dismiss. Whether
    // the picker shows is decided by showStreamPicker in the view model's state, not by this flag.
    val showLinkDialog = remember { mutableStateOf(false) }

    // A new contentId cancels and relaunches the effect, which loads again. Recomposing with the
    // same id does not reload.
    LaunchedEffect(contentId) {
        viewModel.loadContentDetails(contentId)
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Only one of the three states is drawn inside the Box. The picker below sits outside this
        // when, so it can appear over any of them.
        when (val contentState = state.value.contentState) {
            is UiState.Loading -> {
                LoadingIndicator()
            }

            is UiState.Success -> {
                // A Success here is expected to hold ContentDetails. A payload of another type
                // would make this cast throw ClassCastException.
                val details =
                    contentState.data as ContentDetails
                // Both actions are remembered with the same keys, so they are rebuilt only when
                // the success state, the navigation callbacks or the view model change. They
                // receive the State holder, not its value, so they can reach later values without
                // being rebuilt.
                val playOrPickClick = remember(
                    contentState,
                    onSeasonClick,
                    state,
                    viewModel,
                    onNavigateToPlayer
                ) {
                    PlayOrPickAction(
                        contentState,
                        onSeasonClick,
                        viewModel,
                        onNavigateToPlayer,
                        state,
                        0
                    )
                }
                // Unlike the primary action, this one also receives the local showLinkDialog flag.
                val playClick = remember(
                    contentState,
                    onSeasonClick,
                    state,
                    viewModel,
                    onNavigateToPlayer
                ) {
                    PlayClickAction(
                        contentState,
                        onSeasonClick,
                        viewModel,
                        onNavigateToPlayer,
                        state,
                        showLinkDialog
                    )
                }
                // DetailContent gets only plain callbacks and the details, never the view model.
                DetailContent(
                    details = details,
                    onBackClick = onNavigateBack,
                    onPlayOrPickClick = playOrPickClick as () -> Unit,
                    onPlayClick = playClick as () -> Unit,
                    onSeasonClick = onSeasonClick
                )
            }

            is UiState.Error -> {
                // Retry reloads the same id through the view model and is remembered per view
                // model and id. ErrorScreen receives null for onNavigateBack.
                val onRetry = remember(viewModel, contentId) {
                    { viewModel.loadContentDetails(contentId) }
                }
                ErrorScreen(
                    message = contentState.message,
                    onRetry = onRetry,
                    onNavigateBack = null
                )
            }
        }
    }

    // The picker depends only on the view model's flag, not on contentState. Its links come from
    // the same state value.
    if (state.value.showStreamPicker) {
        val links = state.value.availableStreams
        // The keys leave out showLinkDialog because it is a remembered holder that stays the same
        // object across recompositions.
        val handleLinkSelection = remember(
            viewModel,
            onNavigateToPlayer,
            contentId
        ) {
            DetailScreenLambda(
                viewModel,
                onNavigateToPlayer,
                contentId,
                showLinkDialog,
                0
            )
        }
        // Dismissing clears the view model flag, which removes the dialog on the next
        // recomposition, and the local flag, so the two stay in step.
        val hide = remember(viewModel) {
            {
                viewModel.hideStreamPicker()
                showLinkDialog.value = false
            }
        }
        // The links are typed List<*> and a selection arrives as Any?, so this dialog does not
        // depend on the stream element type.
        StreamLinkPickerDialog(
            streamLinks = links,
            onLinkSelected = handleLinkSelection as (Any?) -> Unit,
            onDismiss = hide
        )
    }
}

/**
 * Shows one season as a 200dp-wide tappable card: a thumbnail or number label, then a title line
 * and an episode count.
 */
@Composable
fun SeasonCard(season: Season, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Padding is chained after the modifier returned by backgroundRounded, which already holds the
    // width and click handler, so the 12dp inset sits inside the tappable card.
    Column(
        modifier = ComposeUtils.backgroundRounded(
            12f,
            Modifier
                .width(200.dp)
                .clickable(onClick = { onClick() }),
            Color.White.copy(alpha = 0.1f)
        ).padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The thumbnail area is twice as wide as it is tall. Its gray tint shows behind the image,
        // or behind the fallback label when there is no image.
        Box(
            modifier = ComposeUtils.backgroundRounded(
                8f,
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(2f),
                Color.Gray.copy(alpha = 0.3f)
            ),
            contentAlignment = Alignment.Center
        ) {
            // The first episode's image serves as the season thumbnail. An empty episode list, or
            // a first episode with no image, falls back to the text label.
            val episode = season.episodes.firstOrNull()
            val episodeImageUrl = episode?.imageUrl

            if (episodeImageUrl != null) {
                SelveMexImage(
                    url = episodeImageUrl,
                    contentDescription = stringResource(
                        R.string.detail_season_content_description,
                        season.seasonNumber
                    ),
                    preset = SelveMexImagePreset.Episode,
                    modifier = ComposeUtils.clipRounded(
                        modifier = Modifier.fillMaxSize(),
                        cornerRadiusDp = 8f
                    ),
                    contentScale = ContentScale.Crop
                )
            } else {
                // The prefix and the number are joined with no separator. For season 2, the label
                // is the prefix string followed directly by "2".
                Text(
                    text = stringResource(R.string.detail_season_prefix) + season.seasonNumber,
                    style = MaterialTheme.typography.headlineMedium,
                    color = Color.White.copy(alpha = 0.7f),
                    fontWeight = FontWeight.Bold
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The title joins the seasons label, a space, the prefix and the number, kept to one line
        // with an ellipsis.
        Text(
            text = stringResource(R.string.content_seasons_label) + " " +
                    stringResource(R.string.detail_season_prefix) + season.seasonNumber,
            style = MaterialTheme.typography.bodyLarge,
            color = Color.White,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // The count comes from the episode list's size, so an empty season shows 0.
        // Integer.valueOf boxes the size for the format arguments.
        Text(
            text = stringResource(
                R.string.content_episodes_count,
                Integer.valueOf(season.episodes.size)
            ),
            style = MaterialTheme.typography.bodySmall,
            color = Color.White.copy(alpha = 0.7f)
        )
    }
}

/**
 * Shows a seasons heading above a horizontally scrolling row of SeasonCard items.
 */
@Composable
fun SeasonsSection(
    seasons: List<Season>,
    onSeasonClick: (Season) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.content_seasons_label),
            style = MaterialTheme.typography.headlineSmall,
            color = Color.White,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(bottom = 16.dp)
        )

        // The 16dp end padding leaves a gap after the last card when the row is scrolled to the
        // end. Cards are also 16dp apart.
        val contentPadding = PaddingValues(end = 16.dp)
        val horizontalArrangement = Arrangement.spacedBy(16.dp)
        LazyRow(
            contentPadding = contentPadding,
            reverseLayout = false,
            horizontalArrangement = horizontalArrangement
        ) {
            // The lazy row composes only the cards in view, and each card's click passes its own
            // season to onSeasonClick.
            items(seasons) { season ->
                SeasonCard(
                    season = season,
                    onClick = { onSeasonClick(season) }
                )
            }
        }
    }
}

/**
 * Wraps the picker content in a full-width dialog that the caller controls through onDismiss and
 * onLinkSelected.
 */
@Composable
fun StreamLinkPickerDialog(
    streamLinks: List<*>,
    onLinkSelected: (Any?) -> Unit,
    onDismiss: () -> Unit
) {
    // With usePlatformDefaultWidth false, the platform's default width limit no longer applies and
    // the content sets its own width. The default properties call onDismissRequest on back press
    // or on a tap outside the dialog.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
        content = StreamLinkPickerDialogContent(streamLinks, onDismiss, onLinkSelected) as @Composable () -> Unit
    )
}

/**
 * A flat rounded label with an optional leading icon, used for the rating, quality, year, duration
 * and genres. By default it is 8% white with white text.
 */
@Composable
@JvmName("TvPillChip")
fun TvPillChip(
    label: String,
    icon: ImageVector? = null,
    background: Color = Color.White.copy(alpha = 0.08f),
    textColor: Color = Color.White
) {
    // Both elevations are zero, so the pill has no tonal tint or shadow. contentColor matches
    // textColor, so content that inherits the colour uses the same shade.
    Surface(
        shape = RoundedCornerShape(20.dp),
        color = background,
        contentColor = textColor,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        content = {
            Row(
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is 16dp and uses the same tint as the text. spacedBy adds the 6dp gap
                // only between children, so a chip without an icon has no leading space.
                if (icon != null) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        tint = textColor,
                        modifier = Modifier.size(16.dp)
                    )
                }
                Text(
                    text = label,
                    color = textColor,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
    )
}
