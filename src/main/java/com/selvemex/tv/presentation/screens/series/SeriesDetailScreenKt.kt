/*
 * Shows a series detail screen on top of SeriesDetailViewModel: SeriesDetailScreen loads the
 * series, picks a resume point and passes the details to SeriesDetailContent, which switches
 * between a hero view and an episodes view held in local mode state. Only episodes with a
 * non-blank streamUrl count as playable, and seasons without any are dropped from the rail and the
 * season count. Down on a hero button opens the episodes view, and Back or Up on the first season
 * or first episode returns to the hero. Resume progress is a fraction from 0 to 1, offered only
 * strictly between 0 and 0.95.
 */
@file:JvmName("SeriesDetailScreenKt")

package com.selvemex.tv.presentation.screens.series

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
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
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.Episode
import com.selvemex.tv.domain.model.Season
import com.selvemex.tv.domain.model.SeriesDetails
import com.selvemex.tv.presentation.components.common.SelveMexImagePreset
import com.selvemex.tv.presentation.theme.GoogleTVFocus.FocusScaleType
import app.ui.iptv.ErrorScreen
import components.SeriesDetailLoadingScreen
import app.ui.channellogo.SelveMexImage
import app.ui.theme.AppColors
import app.ui.theme.googleTVFocusable
import uistate.Error
import uistate.Loading
import uistate.Success

/**
 * Entry composable. The resume parameters describe where playback stopped as known to the caller,
 * and they are used only when the view model has no usable resume item. onPlayEpisode and
 * onRestartEpisode are passed down unchanged to the hero and the episode list.
 */
@Composable
fun SeriesDetailScreen(
    seriesId: String,
    resumeEpisodeId: String,
    resumeProgress: Float,
    resumeSeasonNumber: Int?,
    resumeEpisodeNumber: Int?,
    resumeEpisodeTitle: String,
    onNavigateBack: () -> Unit,
    onPlayEpisode: (Episode) -> Unit,
    onRestartEpisode: (Episode) -> Unit,
    viewModel: SeriesDetailViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, so the
    // screen picks up the current state again when it returns.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Loads on first composition and again whenever seriesId changes.
    LaunchedEffect(seriesId) {
        viewModel.load(seriesId)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Reloads on every ON_RESUME, so the data is fetched again each time the screen comes back to
    // the foreground. addObserver replays events up to the current state, so on an already resumed
    // screen ON_RESUME also arrives at once and load runs right after the LaunchedEffect call.
    DisposableEffect(lifecycleOwner, seriesId) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.load(seriesId)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when the owner or seriesId changes, or when the screen leaves
        // composition, stops a stale seriesId from being reloaded.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Only seriesState chooses what is drawn; resumeItem and selectedSeason are read from uiState
    // inside the Success branch.
    when (val ss = uiState.seriesState) {
        is Loading -> SeriesDetailLoadingScreen()
        is Error -> ErrorScreen(ss.message, { viewModel.retry(seriesId) })
        is Success -> {
            val details = ss.details
            val episodeToResume = uiState.resumeItem

            // Prefer the stored watch history; fall back to the resume data passed in by navigation
            val resumeItem = episodeToResume?.let {
                // Progress is clamped before the window test, so a value such as 1.2 becomes 1 and
                // fails the < 0.95 check. A stored item outside the window yields null, and the
                // elvis then falls through to the navigation data. For example, stored progress
                // 0.97 with navigation progress 0.4 for a non-blank id gives the navigation item
                // at 0.4.
                val progress = it.progress.coerceIn(0f, 1f)
                SeriesResumeInfo(
                    episodeId = it.episodeId ?: "",
                    progress = progress,
                    seasonNumber = it.seasonNumber,
                    episodeNumber = it.episodeNumber,
                    episodeTitle = it.episodeTitle ?: ""
                ).takeIf { progress > 0f && progress < 0.95f }
            } ?: run {
                // The navigation fallback also needs a non-blank episode id. With progress 0 or at
                // least 0.95 there is no resume item, and the hero offers a plain start.
                val progress = resumeProgress.coerceIn(0f, 1f)
                SeriesResumeInfo(
                    episodeId = resumeEpisodeId,
                    progress = progress,
                    seasonNumber = resumeSeasonNumber,
                    episodeNumber = resumeEpisodeNumber,
                    episodeTitle = resumeEpisodeTitle
                ).takeIf { resumeEpisodeId.isNotBlank() && progress > 0f && progress < 0.95f }
            }

            // selectSeason is passed as a method reference, so a season choice goes back to the
            // view model and comes back as uiState.selectedSeason.
            SeriesDetailContent(
                series = details,
                selectedSeason = uiState.selectedSeason,
                resumeItem = resumeItem,
                onNavigateBack = onNavigateBack,
                onSelectSeason = viewModel::selectSeason,
                onPlayEpisode = onPlayEpisode,
                onRestartEpisode = onRestartEpisode
            )
        }
    }
}

/**
 * Chooses the episode the hero features and the episode after it, and switches between the hero
 * and the episode list. Mode and both FocusRequesters live here so that both views share them.
 */
@Composable
fun SeriesDetailContent(
    series: SeriesDetails,
    selectedSeason: Season?,
    resumeItem: SeriesResumeInfo?,
    onNavigateBack: () -> Unit,
    onSelectSeason: (Season) -> Unit,
    onPlayEpisode: (Episode) -> Unit,
    onRestartEpisode: (Episode) -> Unit
) {
    // Attached to the hero play button and requested whenever the hero is shown.
    val episodePlayRequester = remember { FocusRequester() }
    // Attached to the first row of the episode list, not to a season item.
    val seasonRequester = remember { FocusRequester() }

    // Keyed on the series id, so opening another series starts again in Hero mode. The value is
    // held by remember, so it is not saved across configuration changes.
    var mode by remember(series.content.id) { mutableStateOf(SeriesDetailMode.Hero) }

    // Not remembered, so it is recomputed on each composition. It holds only the selected season's
    // playable episodes and is empty when no season is selected.
    val rawEpisodes = selectedSeason?.episodes?.filter { !it.streamUrl.isNullOrBlank() }.orEmpty()
    // Recomputed only when series.seasons is unequal to the previous list, since remember compares
    // its keys with equals.
    val playableSeasons = remember(series.seasons) {
        series.seasons.filter {
            it.episodes.any { ep -> !ep.streamUrl.isNullOrBlank() }
        }
    }
    // Flattens the playable episodes in season order, so the next episode can cross a season
    // boundary.
    val playableEpisodes = remember(playableSeasons) {
        playableSeasons.flatMap { season ->
            season.episodes.filter { episode -> !episode.streamUrl.isNullOrBlank() }
        }
    }
    // Chooses the featured episode: the resume episode if it is among all playable episodes, else
    // the first playable episode of the selected season, else the first playable episode of the
    // series. Ids are compared as strings because the resume info stores episodeId as a String.
    val initialPlayableEpisode = resumeItem?.let { resume ->
        playableEpisodes.firstOrNull { it.id.toString() == resume.episodeId }
    } ?: rawEpisodes.firstOrNull()
        ?: playableEpisodes.firstOrNull()
    // Finds the season that holds the featured episode to get its number. This can differ from the
    // selected season when the resume episode lies in another season.
    val initialSeason = initialPlayableEpisode?.let { playableEpisode ->
        playableSeasons.firstOrNull { season ->
            season.episodes.any { it.id == playableEpisode.id }
        }
    }
    // Takes the element after the featured one in the flattened list. With season 1 = [a, b] and
    // season 2 = [c], featuring b (index 1) gives c, and featuring c (index 2) gives null because
    // getOrNull(3) is out of range.
    val nextPlayableEpisode = initialPlayableEpisode?.let { playableEpisode ->
        val currentIndex = playableEpisodes.indexOfFirst { it.id == playableEpisode.id }
        playableEpisodes.getOrNull(currentIndex + 1)
    }

    // Back from the episode list returns to the hero section
    BackHandler(enabled = mode == SeriesDetailMode.Episodes) {
        mode = SeriesDetailMode.Hero
    }

    // Keyed on the featured episode and the mode, so focus returns to the play button when the
    // hero is shown again or its episode changes. LaunchedEffect runs after the composition is
    // applied, so the button's focusRequester is attached by then.
    LaunchedEffect(series.content.id, initialPlayableEpisode?.id, mode) {
        if (mode == SeriesDetailMode.Hero) {
            episodePlayRequester.requestFocus()
        }
    }

    // Only the first episode row holds seasonRequester, so the isNotEmpty guard skips the request
    // when no row exists to hold it. The effect is keyed on the selected season id, so choosing a
    // season in the rail moves focus to that season's first episode.
    LaunchedEffect(mode, selectedSeason?.id) {
        if (mode == SeriesDetailMode.Episodes && rawEpisodes.isNotEmpty()) {
            seasonRequester.requestFocus()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.Background),
        contentAlignment = Alignment.TopStart
    ) {
        when (mode) {
            SeriesDetailMode.Hero -> {
                // The hero gets the resume info only when it belongs to the featured episode, so
                // the continue label and the progress line never refer to another episode. The
                // season number falls back to the selected season's when the featured episode's
                // season is not found.
                SeriesHeroSection(
                    series = series,
                    episode = initialPlayableEpisode,
                    nextEpisode = nextPlayableEpisode,
                    seasonNumber = initialSeason?.seasonNumber ?: selectedSeason?.seasonNumber,
                    resumeItem = resumeItem?.takeIf { it.episodeId == initialPlayableEpisode?.id?.toString() },
                    playFocusRequester = episodePlayRequester,
                    onNavigateBack = onNavigateBack,
                    onPlay = { initialPlayableEpisode?.let { onPlayEpisode(it) } },
                    onRestart = { initialPlayableEpisode?.let { onRestartEpisode(it) } },
                    onPlayNext = { nextPlayableEpisode?.let { onPlayEpisode(it) } },
                    onNavigateToEpisodes = { mode = SeriesDetailMode.Episodes }
                )
            }

            SeriesDetailMode.Episodes -> {
                // The padding modifier reaches only the inner row of SeriesEpisodesLayout, not its
                // backdrop, so the background still fills the screen.
                SeriesEpisodesLayout(
                    series = series,
                    playableSeasons = playableSeasons,
                    selectedSeason = selectedSeason,
                    episodes = rawEpisodes,
                    resumeItem = resumeItem,
                    focusRequester = seasonRequester,
                    onSelectSeason = onSelectSeason,
                    onPlayEpisode = onPlayEpisode,
                    onNavigateUp = { mode = SeriesDetailMode.Hero },
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 64.dp, top = 56.dp, end = 64.dp, bottom = 36.dp)
                )
            }
        }
    }
}

/**
 * Full-screen hero for one featured episode. It stacks a backdrop, two scrims, a poster card, the
 * title and metadata, an episode line with progress, the action buttons and a bottom preview
 * panel. It keeps no state, and every action goes through a caller-supplied callback.
 */
@Composable
fun SeriesHeroSection(
    series: SeriesDetails,
    episode: Episode?,
    nextEpisode: Episode?,
    seasonNumber: Int?,
    resumeItem: SeriesResumeInfo?,
    playFocusRequester: FocusRequester,
    onNavigateBack: () -> Unit,
    onPlay: () -> Unit,
    onRestart: () -> Unit,
    onPlayNext: () -> Unit,
    onNavigateToEpisodes: () -> Unit
) {
    // Blank URLs become null so that the elvis fallbacks below skip them.
    val posterUrl = series.content.imageUrl?.takeIf { it.isNotBlank() }
    val backdropUrl = series.backdropUrl?.takeIf { it.isNotBlank() }
    val episodeImageUrl = episode?.imageUrl?.takeIf { it.isNotBlank() }
    // The hero prefers the backdrop, while the poster card prefers the poster. With only an
    // episode image present, the hero gets null and the card shows the episode image.
    val heroImageUrl = backdropUrl ?: posterUrl
    val posterImageUrl = posterUrl ?: episodeImageUrl ?: backdropUrl
    // Uses the same playable test as SeriesDetailContent, so this count equals the number of
    // seasons in the rail.
    val availableSeasonCount = series.seasons.count { season ->
        season.episodes.any { !it.streamUrl.isNullOrBlank() }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        SelveMexImage(
            heroImageUrl,
            null,
            SelveMexImagePreset.Backdrop,
            Modifier.fillMaxSize(),
            ContentScale.FillBounds,
            0.82f
        )
        // Vertical scrim running from light black at the top to the screen background colour 1450
        // px down. Gradient start and end are in pixels, not dp.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Black.copy(alpha = 0.18f),
                            Color.Black.copy(alpha = 0.68f),
                            AppColors.Background
                        ),
                        startY = 0f,
                        endY = 1450f
                    )
                )
        )
        // Horizontal scrim, darkest at the left edge where the text and buttons sit and fading out
        // by 900 px.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            Color.Black.copy(alpha = 0.82f),
                            Color.Black.copy(alpha = 0.5f),
                            Color.Transparent
                        ),
                        startX = 0f,
                        endX = 900f
                    )
                )
        )
        // Back button on a translucent circle so it stays visible over any backdrop. It calls
        // onNavigateBack directly, leaving the screen rather than changing mode.
        IconButton(
            onClick = onNavigateBack,
            modifier = Modifier
                .padding(18.dp)
                .align(Alignment.TopStart)
                .size(52.dp)
                .background(Color.Black.copy(alpha = 0.58f), CircleShape)
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                tint = Color.White
            )
        }

        Row(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 28.dp, top = 74.dp, end = 56.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(22.dp)
        ) {
            // 96 by 144 dp gives a 2:3 portrait poster card.
            Card(
                modifier = Modifier
                    .width(96.dp)
                    .height(144.dp),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.CardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 14.dp)
            ) {
                SelveMexImage(
                    posterImageUrl,
                    null,
                    SelveMexImagePreset.Backdrop,
                    Modifier.fillMaxSize(),
                    ContentScale.Crop,
                    1f
                )
            }

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = 2.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = series.content.title,
                    color = Color.White,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.headlineMedium.copy(
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold
                    )
                )

                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Surface(
                        shape = RoundedCornerShape(4.dp),
                        color = AppColors.BadgeBackground
                    ) {
                        Text(
                            text = "SÉRIE",
                            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                            color = Color.White,
                            style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Bold)
                        )
                    }
                    // Year is optional; without it the row goes straight from the badge to the
                    // bullet.
                    series.content.year?.let { year ->
                        Text(
                            text = year.toString(),
                            color = Color.White.copy(alpha = 0.8f),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    Text(
                        text = "\u2022",
                        color = Color.White.copy(alpha = 0.6f),
                        style = MaterialTheme.typography.bodySmall
                    )
                    // The singular resource is used for exactly one season; every other count,
                    // including 0, uses the format string with the number.
                    val seasonsLabel = if (availableSeasonCount == 1) {
                        stringResource(R.string.series_one_available_season)
                    } else {
                        stringResource(R.string.series_available_seasons_format, availableSeasonCount)
                    }
                    Text(
                        text = seasonsLabel,
                        color = Color.White.copy(alpha = 0.8f),
                        style = MaterialTheme.typography.bodySmall
                    )
                }

                // Description is limited to one line with an ellipsis.
                series.content.description?.let { description ->
                    Text(
                        text = description,
                        color = Color.White.copy(alpha = 0.88f),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall.copy(
                            fontSize = 14.sp,
                            lineHeight = 19.sp
                        )
                    )
                }

                // Season, episode number and title come from the resume info when present, else
                // from the featured episode, and a blank resume title falls back to episode.title.
                // For example, resume season 2, episode 5 renders as T2:E5 followed by the title.
                if (episode != null) {
                    val displaySeason = resumeItem?.seasonNumber ?: seasonNumber
                    val displayEpisode = resumeItem?.episodeNumber ?: episode.episodeNumber
                    val displayTitle = resumeItem?.episodeTitle?.takeIf { it.isNotBlank() } ?: episode.title
                    Text(
                        text = "T$displaySeason:E$displayEpisode \u2022 $displayTitle",
                        color = Color.White.copy(alpha = 0.95f),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                    // Resume info built by SeriesDetailScreen already has progress above 0; the
                    // check also hides the line when there is no resume info.
                    val progress = resumeItem?.progress ?: 0f
                    if (progress > 0f) {
                        ResumeProgressLine(progress)
                    }
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The only button bound to playFocusRequester, so it takes focus whenever the
                    // hero appears. onPreviewKeyEvent sees Down before focus traversal and
                    // consumes it, so Down opens the episode list instead of moving focus, while
                    // other keys pass through.
                    Button(
                        onClick = onPlay,
                        modifier = Modifier
                            .height(44.dp)
                            .focusRequester(playFocusRequester)
                            .onPreviewKeyEvent { event ->
                                if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionDown) {
                                    onNavigateToEpisodes()
                                    true
                                } else {
                                    false
                                }
                            }
                            .googleTVFocusable(FocusScaleType.Small, 8.dp, true, false),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White,
                            contentColor = Color.Black
                        ),
                        contentPadding = PaddingValues(horizontal = 18.dp)
                    ) {
                        // Label switches between continue and start depending on whether resume
                        // info reached the hero.
                        Text(
                            text = if (resumeItem != null) "Continuar" else "Assistir",
                            fontWeight = FontWeight.SemiBold
                        )
                    }

                    // Restart needs both a resume point and an episode; onRestart sends the same
                    // featured episode to onRestartEpisode.
                    if (resumeItem != null && episode != null) {
                        OutlinedButton(
                            onClick = onRestart,
                            modifier = Modifier
                                .height(44.dp)
                                .onPreviewKeyEvent { event ->
                                    if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionDown) {
                                        onNavigateToEpisodes()
                                        true
                                    } else {
                                        false
                                    }
                                }
                                .googleTVFocusable(FocusScaleType.Small, 8.dp, false, false),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.outlinedButtonColors(
                                containerColor = Color.Black.copy(alpha = 0.34f),
                                contentColor = Color.White
                            ),
                            border = BorderStroke(1.dp, Color.White.copy(alpha = 0.34f)),
                            contentPadding = PaddingValues(horizontal = 16.dp)
                        ) {
                            Text(text = "Recomeçar")
                        }
                    }

                    // Shown only when a next episode exists and a season number is known.
                    if (nextEpisode != null && seasonNumber != null) {
                        OutlinedButton(
                            onClick = onPlayNext,
                            modifier = Modifier
                                .height(44.dp)
                                .onPreviewKeyEvent { event ->
                                    if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionDown) {
                                        onNavigateToEpisodes()
                                        true
                                    } else {
                                        false
                                    }
                                }
                                .googleTVFocusable(FocusScaleType.Small, 8.dp, false, false),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.outlinedButtonColors(
                                containerColor = Color.Black.copy(alpha = 0.34f),
                                contentColor = Color.White
                            ),
                            border = BorderStroke(1.dp, Color.White.copy(alpha = 0.34f)),
                            contentPadding = PaddingValues(horizontal = 16.dp)
                        ) {
                            Text(text = "Próximo episódio")
                        }
                    }
                }
            }
        }

        // Pinned bottom-left over the scrims, with the same season count and resume info as the
        // block above.
        HeroEpisodePreview(
            availableSeasonCount = availableSeasonCount,
            resumeItem = resumeItem,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 56.dp, end = 64.dp, bottom = 34.dp)
        )
    }
}

/**
 * Bottom panel that repeats the season count and, when resuming, the episode title and progress.
 * Its width is held between 560 and 860 dp.
 */
@Composable
fun HeroEpisodePreview(
    availableSeasonCount: Int,
    resumeItem: SeriesResumeInfo?,
    modifier: Modifier
) {
    Surface(
        modifier = modifier.widthIn(min = 560.dp, max = 860.dp),
        shape = RoundedCornerShape(10.dp),
        color = Color.Black.copy(alpha = 0.42f),
        border = BorderStroke(1.dp, Color.White.copy(alpha = 0.14f))
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 18.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Same singular or format choice as in the hero metadata row.
            val seasonsLabel = if (availableSeasonCount == 1) {
                stringResource(R.string.series_one_available_season)
            } else {
                stringResource(R.string.series_available_seasons_format, availableSeasonCount)
            }
            Text(
                text = seasonsLabel,
                color = Color.White.copy(alpha = 0.8f),
                style = MaterialTheme.typography.bodySmall
            )
            if (resumeItem != null) {
                // A blank title is skipped, which leaves only the progress line.
                if (resumeItem.episodeTitle.isNotBlank()) {
                    Text(
                        text = resumeItem.episodeTitle,
                        color = Color.White,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // Unlike the hero episode line, this one draws progress for any resume info
                // without a > 0 check, and very small values still read as 1% through
                // ResumeProgressLine.
                ResumeProgressLine(resumeItem.progress)
            }
        }
    }
}

/**
 * Draws a percentage label above a 4 dp track whose filled part is the progress fraction of the
 * width, at most 360 dp wide.
 */
@Composable
fun ResumeProgressLine(
    progress: Float,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.widthIn(max = 360.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        // Show at least 1% once playback has started
        val percent = (100 * progress).toInt()
        // The percentage is truncated and raised to at least 1, with no upper cap. For example,
        // 0.004 gives 0 and shows 1%, and 0.678 gives 67%.
        Text(
            text = "${percent.coerceAtLeast(1)}% visto",
            color = Color.White.copy(alpha = 0.78f),
            style = MaterialTheme.typography.bodySmall.copy(fontSize = 11.sp)
        )
        // The track is clipped to rounded corners, so the fill drawn inside it is rounded too.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(Color.White.copy(alpha = 0.25f))
        ) {
            // Fill width is the progress, clamped to 0..1, times the track width. For example, 0.5
            // fills half, and out-of-range values draw an empty or a full bar.
            Box(
                modifier = Modifier
                    .fillMaxWidth(progress.coerceIn(0f, 1f))
                    .fillMaxHeight()
                    .background(AppColors.Accent)
            )
        }
    }
}

/**
 * Episodes view: a dimmed backdrop and scrim behind a row holding the season rail and the selected
 * season's episode list. The given modifier applies only to that row.
 */
@Composable
fun SeriesEpisodesLayout(
    series: SeriesDetails,
    playableSeasons: List<Season>,
    selectedSeason: Season?,
    episodes: List<Episode>,
    resumeItem: SeriesResumeInfo?,
    focusRequester: FocusRequester,
    onSelectSeason: (Season) -> Unit,
    onPlayEpisode: (Episode) -> Unit,
    onNavigateUp: () -> Unit,
    modifier: Modifier
) {
    // Only the backdrop is used here, with no poster fallback as in the hero, so a series without
    // one passes null to the image.
    val backdropUrl = series.backdropUrl?.takeIf { it.isNotBlank() }

    Box(modifier = Modifier.fillMaxSize()) {
        SelveMexImage(
            backdropUrl,
            null,
            SelveMexImagePreset.Backdrop,
            Modifier.fillMaxSize(),
            ContentScale.FillBounds,
            0.42f
        )
        // Scrim in the screen background colour, heaviest on the left where the rail sits.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            AppColors.Background.copy(alpha = 0.94f),
                            AppColors.Background.copy(alpha = 0.82f),
                            AppColors.Background.copy(alpha = 0.7f)
                        ),
                        startX = 0f,
                        endX = 1200f
                    )
                )
        )

        Row(
            modifier = modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.spacedBy(28.dp)
        ) {
            // The rail gets only playable seasons, so a selected season with no playable episodes
            // has no highlighted item.
            SeasonRail(
                seasons = playableSeasons,
                selectedSeason = selectedSeason,
                onSelectSeason = onSelectSeason,
                onNavigateUp = onNavigateUp,
                modifier = Modifier.width(200.dp)
            )

            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                Text(
                    text = stringResource(R.string.episodes_title).uppercase(),
                    color = AppColors.TextMuted,
                    style = MaterialTheme.typography.labelLarge.copy(
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color.White.copy(alpha = 0.55f))
                )
                // The 80 dp bottom content padding lets the last row scroll clear of the screen
                // edge.
                LazyColumn(
                    modifier = Modifier.fillMaxHeight(),
                    contentPadding = PaddingValues(bottom = 80.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Progress comes from the resume info only for the episode whose id string
                    // matches. Every other row gets 0 and shows neither a bar nor a label.
                    itemsIndexed(episodes) { index, episode ->
                        val progress = resumeItem
                            ?.takeIf { it.episodeId == episode.id.toString() }
                            ?.progress ?: 0f
                        // Season number falls back to 0 when no season is selected, which gives T0
                        // in the row label.
                        EpisodeRow(
                            episode = episode,
                            seasonNumber = selectedSeason?.seasonNumber ?: 0,
                            progress = progress,
                            onClick = { onPlayEpisode(episode) },
                            modifier = Modifier
                                .then(if (index == 0) Modifier.focusRequester(focusRequester) else Modifier)
                                .onPreviewKeyEvent { event ->
                                    if (index == 0 &&
                                        event.type == KeyEventType.KeyDown &&
                                        event.key == Key.DirectionUp
                                    ) {
                                        // Only the first row handles Up this way. On other rows
                                        // the event is not consumed, and normal focus movement
                                        // within the list applies.
                                        onNavigateUp()
                                        true
                                    } else {
                                        false
                                    }
                                }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Titled list of season items. The selected item is matched by id, and clicking an item calls
 * onSelectSeason.
 */
@Composable
fun SeasonRail(
    seasons: List<Season>,
    selectedSeason: Season?,
    onSelectSeason: (Season) -> Unit,
    onNavigateUp: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = stringResource(R.string.seasons_title),
            color = AppColors.TextMuted,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        )
        LazyColumn(
            modifier = Modifier.fillMaxHeight(),
            contentPadding = PaddingValues(bottom = 80.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // Up on the first season returns to the hero, like the first episode row. All other
            // keys, including Left and Right, are left to normal focus search between the rail and
            // the list.
            itemsIndexed(seasons) { index, season ->
                SeasonRailItem(
                    season = season,
                    isSelected = season.id == selectedSeason?.id,
                    onClick = { onSelectSeason(season) },
                    modifier = Modifier.onPreviewKeyEvent { event ->
                        if (index == 0 &&
                            event.type == KeyEventType.KeyDown &&
                            event.key == Key.DirectionUp
                        ) {
                            onNavigateUp()
                            true
                        } else {
                            false
                        }
                    }
                )
            }
        }
    }
}

/**
 * Clickable season label with a 3 dp accent bar for the selected season, and bold white text when
 * it is focused or selected.
 */
@Composable
fun SeasonRailItem(
    season: Season,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Focus state is local to the item, updated by onFocusChanged, and drives only the text style.
    var isFocused by remember { mutableStateOf(false) }
    // Season number 0 is labelled as specials; every other number uses the numbered format.
    val label = if (season.seasonNumber == 0) {
        stringResource(R.string.series_specials)
    } else {
        stringResource(R.string.series_season_full, season.seasonNumber)
    }

    // The surface is transparent, so focus and selection show only through the bar and the text.
    Surface(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged { isFocused = it.isFocused },
        shape = RoundedCornerShape(4.dp),
        color = Color.Transparent
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .width(3.dp)
                    .height(18.dp)
                    .background(if (isSelected) AppColors.Accent else Color.Transparent)
            )
            Text(
                text = label,
                color = if (isFocused || isSelected) Color.White else Color.White.copy(alpha = 0.6f),
                fontWeight = if (isFocused || isSelected) FontWeight.Bold else FontWeight.Normal,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * One 100 dp episode card: a thumbnail, a T<season>:E<number> title line, and then a watched
 * label, a progress line or nothing.
 */
@Composable
fun EpisodeRow(
    episode: Episode,
    seasonNumber: Int,
    progress: Float,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // From 0.95 the row shows the watched label instead of a bar, the same bound at which
    // resumeItem stops offering to continue an episode.
    val isWatched = progress >= 0.95f

    Card(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(100.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent)
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The episode image URL is passed as is, without the blank check applied to the hero
            // images.
            SelveMexImage(
                episode.imageUrl,
                null,
                SelveMexImagePreset.Backdrop,
                Modifier
                    .width(150.dp)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(6.dp)),
                ContentScale.Crop,
                1f
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = "T$seasonNumber:E${episode.episodeNumber} \u2022 ${episode.title}",
                    color = Color.White,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
                )
                // Progress of 0.95 or more shows Visto, progress between 0 and 0.95 shows the bar,
                // and 0 shows nothing. For example, 0.3 shows 30% visto.
                if (isWatched) {
                    Text(
                        text = "Visto",
                        color = Color.White.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.bodySmall
                    )
                } else if (progress > 0f) {
                    ResumeProgressLine(progress)
                }
            }
        }
    }
}
