/*
 * Builds the TV player's Compose screens and some plain helpers: a sources side panel with addon
 * filter chips and a stream list, a stream-info overlay, a channel-list editor sheet, and a host
 * that either opens the first channel automatically or shows a channel selector. The small pieces
 * (ToggleChip, AddToListSection, StreamOptionRow, LabeledValueRow) are reused by the larger
 * screens. Those screens keep only transient UI state in remember and send every change to a view
 * model, whose uiState flow then recomposes the screen. StreamOptionRow never moves anything
 * itself: the caller decides which row is moving and applies onMove. The top-level functions after
 * the composables copy assets once, check catch-up and build channel id windows; the progress,
 * timestamp and URL helpers are in SourcesScreenHelpers.kt.
 */
@file:JvmName("SourcesScreenKt")
@file:JvmMultifileClass

package app.player2

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.MaterialTheme as TvMaterialTheme
import androidx.tv.material3.Text as TvText
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.Stream
import `is`.xyz.mpv.Utils
import app.catalog3.AddonOption
import app.catalog3.ConfirmDialog
import app.catalog3.LoadingIndicator
import app.theme.AppColors
import app.theme.LocalThemeColors
import app.theme.localizedString
import app.catalog4.languageDisplayName
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.concurrent.atomic.AtomicLong

/**
 * A full-width action row that shows focus with a light fill and a 2dp border. A disabled chip
 * still takes focus and clicks, but the click is dropped, and its icon and text are drawn in the
 * muted colour.
 */
@Composable
fun ToggleChip(
    text: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Set by onFocusChanged below. The background and border read it, so a focus change recomposes
    // only this chip.
    var isFocused by remember { mutableStateOf(false) }
    // Clip comes before background so the fill follows the rounded corners. Clickable is attached
    // even when disabled, which keeps the chip reachable with the D-pad, and the enabled check
    // sits inside the lambda.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(if (isFocused) Color.White.copy(alpha = 0.12f) else Color.Transparent)
            .border(
                if (isFocused) 2.dp else 0.dp,
                if (isFocused) AppColors.focusBorder() else Color.Transparent,
                RoundedCornerShape(8.dp)
            )
            .onFocusChanged { isFocused = it.isFocused }
            .clickable { if (enabled) onClick() }
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = if (enabled) Color(AppColors.textSecondary.toULong()) else Color(AppColors.textMuted.toULong())
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text,
            color = if (enabled) Color(AppColors.textPrimary.toULong()) else Color(AppColors.textMuted.toULong()),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * A single-line name field with a save button. Both the IME Done action and the button hide the
 * keyboard and then call onSave. The caller validates the text; MyListsSheet trims it and ignores
 * empty names.
 */
@Composable
fun AddToListSection(
    value: String,
    onValueChange: (String) -> Unit,
    onSave: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on Unit, so this runs each time the section enters composition. Every switch into
    // create or rename mode therefore puts focus in the field and raises the keyboard.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White.copy(alpha = 0.1f))
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The field is fully controlled: its text changes only when the caller stores the new
        // string and passes it back as value.
        BasicTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester),
            textStyle = TextStyle(color = Color.White, fontSize = 14.sp),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                onSave()
            }),
            singleLine = true,
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    innerTextField()
                }
            }
        )
        Spacer(Modifier.width(8.dp))
        // Focus state for the save button alone. It is declared inside the Row, so each
        // AddToListSection instance keeps its own.
        var isFocused by remember { mutableStateOf(false) }
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(if (isFocused) AppColors.selectedBackground() else Color.Transparent)
                .onFocusChanged { isFocused = it.isFocused }
                .clickable {
                    keyboardController?.hide()
                    onSave()
                },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                sb.f_2.k(),
                contentDescription = localizedString(R.string.action_save),
                modifier = Modifier.size(16.dp),
                tint = Color(AppColors.textPrimary.toULong())
            )
        }
    }
}

/**
 * Emits nothing at all when value is null. Callers can therefore pass optional fields without
 * checks, and missing ones take no space in a spacedBy row.
 */
@Composable
fun LabeledValueRow(label: String, value: String?, modifier: Modifier = Modifier) {
    if (value == null) return
    Column(modifier = modifier) {
        TvText(label, color = Color(AppColors.textMuted.toULong()), style = TvMaterialTheme.typography.bodySmall)
        TvText(
            value,
            color = Color.White,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = TvMaterialTheme.typography.titleMedium
        )
    }
}

/**
 * A selectable row used for both lists and channels, with an optional remove button. When isMoving
 * is true the row pulls focus to itself, and the Up and Down keys call onMove(from, to) instead of
 * moving focus. The caller reorders its data and passes new index and isMoving values back.
 */
@Composable
fun StreamOptionRow(
    title: String,
    subtitle: String?,
    selected: Boolean,
    isMoving: Boolean,
    index: Int,
    count: Int,
    onMove: (Int, Int) -> Unit,
    onClick: () -> Unit,
    onRemove: (() -> Unit)? = null
) {
    var isFocused by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    // Keyed on both isMoving and index. After the caller moves an item and marks its new position
    // as moving, the row at that index requests focus, so focus follows the moved item.
    LaunchedEffect(isMoving, index) {
        if (isMoving) focusRequester.requestFocus()
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Precedence is moving, then selected, then focused. A row that is both selected and
        // focused keeps the selected colour, and the focus border alone shows focus.
        val background = when {
            isMoving -> AppColors.accent().copy(alpha = 0.35f)
            selected -> AppColors.selectedBackground()
            isFocused -> Color.White.copy(alpha = 0.1f)
            else -> Color.Transparent
        }
        // A moving row keeps its border even if focus is briefly elsewhere.
        val highlighted = isFocused || isMoving
        Row(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clip(RoundedCornerShape(8.dp))
                .background(background)
                .border(
                    if (highlighted) 2.dp else 0.dp,
                    if (highlighted) AppColors.focusBorder() else Color.Transparent,
                    RoundedCornerShape(8.dp)
                )
                .focusRequester(focusRequester)
                .onFocusChanged { isFocused = it.isFocused }
                .onPreviewKeyEvent { event ->
                    // While moving, up/down shift the row instead of moving focus
                    if (!isMoving || event.type != KeyEventType.KeyDown) {
                        // Returning false hands the event on, so normal focus movement and clicks
                        // work whenever the row is not moving.
                        false
                    } else when (event.key) {
                        Key.DirectionUp -> {
                            // At index 0 the Up key is still consumed without a move, so focus
                            // cannot leave the list while a row is moving.
                            if (index > 0) onMove(index, index - 1)
                            true
                        }
                        Key.DirectionDown -> {
                            // Bounded by count, e.g. with count 5 and index 4, Down calls nothing
                            // but is consumed, keeping focus on the last row.
                            if (index < count - 1) onMove(index, index + 1)
                            true
                        }
                        else -> false
                    }
                }
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isMoving) {
                Icon(
                    Icons.Filled.SwapVert,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = AppColors.accent()
                )
                Spacer(Modifier.width(8.dp))
            }
            Text(
                title,
                modifier = Modifier.weight(1f),
                color = Color(AppColors.textPrimary.toULong()),
                fontWeight = if (!isMoving && !selected) FontWeight.Normal else FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium
            )
            if (subtitle != null) {
                Text(subtitle, color = Color(AppColors.textSecondary.toULong()), style = MaterialTheme.typography.labelMedium)
            }
        }
        // The remove button appears only when the caller supplies onRemove and the row is not
        // moving. A moving row is therefore a single focus target.
        if (onRemove != null && !isMoving) {
            Spacer(Modifier.width(6.dp))
            // Focus state for the remove button, kept apart from the row's own isFocused so each
            // part highlights on its own.
            var removeFocused by remember { mutableStateOf(false) }
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (removeFocused) Color(AppColors.error.toULong()).copy(alpha = 0.35f) else Color.Transparent)
                    .border(
                        if (removeFocused) 2.dp else 0.dp,
                        if (removeFocused) Color(AppColors.error.toULong()) else Color.Transparent,
                        RoundedCornerShape(8.dp)
                    )
                    .onFocusChanged { removeFocused = it.isFocused }
                    .clickable(onClick = onRemove),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    se.c_2.r(),
                    contentDescription = localizedString(R.string.my_lists_remove),
                    modifier = Modifier.size(18.dp),
                    tint = Color(AppColors.textSecondary.toULong())
                )
            }
        }
    }
}

/**
 * Emits its texts and spacer directly into the caller's Column rather than wrapping them. The
 * subtitle line is omitted when null, and an 8dp gap always follows.
 */
@Composable
fun TitleWithSubtitle(title: String, subtitle: String?) {
    Text(title, color = Color(AppColors.textSecondary.toULong()), style = MaterialTheme.typography.labelLarge)
    if (subtitle != null) {
        Text(subtitle, color = Color(AppColors.textMuted.toULong()), style = MaterialTheme.typography.labelMedium)
    }
    Spacer(Modifier.height(8.dp))
}

@Composable
fun SectionHeader(text: String) {
    TvText(
        text,
        color = Color(AppColors.textMuted.toULong()),
        fontWeight = FontWeight.SemiBold,
        style = TvMaterialTheme.typography.labelMedium
    )
}

/**
 * Renders up to five sections (source, file, video, audio, subtitle). A section appears only if at
 * least one of its fields is non-null, and inside it LabeledValueRow drops any null values. Every
 * section but the last ends with a 16dp gap.
 */
@Composable
fun StreamInfoDetails(info: StreamInfoData) {
    // Reading the fields into locals once lets the null checks below smart-cast them, and all
    // later uses see the same values.
    val sourceName = info.addonName
    val subtitleLanguage = info.subtitleLanguage
    val sampleRate = info.audioSampleRate
    val audioLanguage = info.audioLanguage
    val height = info.videoHeight
    val bitrate = info.videoBitrate
    val frameRate = info.videoFrameRate
    val width = info.videoWidth
    val details = info.streamDescription
    val description = info.streamName
    val size = info.fileSize
    val logoUrl = info.addonLogo
    // Source section
    if (sourceName != null || description != null) {
        SectionHeader(localizedString(R.string.stream_info_section_source))
        Spacer(Modifier.height(4.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The logo is loaded only for a non-blank URL. Without one, the text column starts at
            // the row's left edge.
            if (!logoUrl.isNullOrBlank()) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(logoUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = sourceName,
                    modifier = Modifier
                        .size(36.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Fit
                )
                Spacer(Modifier.width(12.dp))
            }
            Column {
                if (sourceName != null) {
                    TvText(
                        sourceName,
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = TvMaterialTheme.typography.headlineMedium
                    )
                }
                // The description is skipped when it equals the source name, so the same text is
                // not shown twice. Newlines become " · " so that multi-line text fits the
                // single-line layout.
                if (description != null && description != sourceName) {
                    TvText(
                        description.replace("\n", " · "),
                        color = Color(AppColors.textSecondary.toULong()),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = TvMaterialTheme.typography.bodyLarge
                    )
                }
            }
        }
        // The details text gets the same newline-to-separator treatment and is shown only when
        // non-blank.
        if (!details.isNullOrBlank()) {
            TvText(
                details.replace("\n", " · "),
                modifier = Modifier.padding(top = 4.dp),
                color = Color(AppColors.textSecondary.toULong()),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TvMaterialTheme.typography.bodyMedium
            )
        }
        Spacer(Modifier.height(16.dp))
    }
    // File section
    if (info.filename != null || size != null) {
        SectionHeader(localizedString(R.string.stream_info_section_file))
        Spacer(Modifier.height(4.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(36.dp)) {
            LabeledValueRow(localizedString(R.string.stream_info_filename), info.filename, Modifier.weight(1f))
            // Size uses binary units, checked from largest to smallest: 1_610_612_736 bytes gives
            // "1.5 GB", 5_000 gives "4.9 KB", and anything under 1_024 is shown as whole bytes
            // such as "900 B".
            LabeledValueRow(localizedString(R.string.stream_info_size), size?.let {
                when {
                    it >= 1_073_741_824L -> "%.1f GB".format(it / 1_073_741_824.0)
                    it >= 1_048_576L -> "%.1f MB".format(it / 1_048_576.0)
                    it >= 1_024L -> "%.1f KB".format(it / 1_024.0)
                    else -> "$it B"
                }
            })
        }
        Spacer(Modifier.height(16.dp))
    }
    // Video section
    if (info.videoCodec != null || width != null || frameRate != null || bitrate != null) {
        SectionHeader(localizedString(R.string.stream_info_section_video))
        Spacer(Modifier.height(4.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(36.dp)) {
            LabeledValueRow(localizedString(R.string.stream_info_codec), info.videoCodec)
            // The resolution appears only when both width and height are known, as "W × H
            // (label)".
            LabeledValueRow(localizedString(R.string.stream_info_resolution), if (width != null && height != null) {
                val label = when {
                    // Either dimension can reach a tier, so a wide crop such as 1920 × 800 is
                    // labelled 1080p because of its width. Below every tier the raw height is
                    // used, e.g. 640 × 360 gives "360p".
                    height >= 2160 || width >= 3840 -> "4K"
                    height >= 1440 || width >= 2560 -> "1440p"
                    height >= 1080 || width >= 1920 -> "1080p"
                    height >= 720 || width >= 1280 -> "720p"
                    height >= 480 || width >= 854 -> "480p"
                    else -> "${height}p"
                }
                "$width × $height ($label)"
            } else null)
            LabeledValueRow(
                localizedString(R.string.stream_info_frame_rate),
                frameRate?.let { "%.3f fps".format(it.toFloat()) }
            )
            LabeledValueRow(localizedString(R.string.stream_info_bitrate), bitrate?.let {
                when {
                    // Bitrate uses decimal units: 4_500_000 gives "4.5 Mbps", 128_000 gives "128
                    // kbps", and 999 stays "999 bps".
                    it >= 1_000_000 -> "%.1f Mbps".format(it / 1_000_000.0)
                    it >= 1_000 -> "%.0f kbps".format(it / 1_000.0)
                    else -> "$it bps"
                }
            })
        }
        Spacer(Modifier.height(16.dp))
    }
    // Audio section
    if (info.audioCodec != null || info.audioChannels != null || audioLanguage != null || sampleRate != null) {
        SectionHeader(localizedString(R.string.stream_info_section_audio))
        Spacer(Modifier.height(4.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(36.dp)) {
            LabeledValueRow(localizedString(R.string.stream_info_codec), info.audioCodec)
            LabeledValueRow(localizedString(R.string.stream_info_channels), info.audioChannels)
            // The sample rate is divided by 1000 and shown in kHz.
            LabeledValueRow(localizedString(R.string.stream_info_sample_rate), sampleRate?.let { "${it / 1000} kHz" })
            // Language codes are converted to readable names by languageDisplayName before
            // display; the subtitle row does the same.
            LabeledValueRow(localizedString(R.string.stream_info_language), audioLanguage?.let { languageDisplayName(it) })
        }
        Spacer(Modifier.height(16.dp))
    }
    // Subtitle section
    if (info.subtitleName != null || info.subtitleCodec != null || subtitleLanguage != null) {
        SectionHeader(localizedString(R.string.stream_info_section_subtitle))
        Spacer(Modifier.height(4.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(36.dp)) {
            LabeledValueRow(localizedString(R.string.stream_info_name), info.subtitleName)
            LabeledValueRow(localizedString(R.string.stream_info_codec), info.subtitleCodec)
            LabeledValueRow(
                localizedString(R.string.stream_info_language),
                subtitleLanguage?.let { languageDisplayName(it) }
            )
            LabeledValueRow(localizedString(R.string.stream_info_source), info.subtitleSource)
        }
    }
}

/**
 * Shows StreamInfoDetails inside a scrollable OverlayPanel with fixed padding. When info is null
 * the panel still gets visible and onDismiss but draws no details.
 */
@Composable
fun CloseableOverlay(visible: Boolean, onClose: () -> Unit, info: StreamInfoData?, modifier: Modifier) {
    OverlayPanel(
        visible = visible,
        onDismiss = onClose,
        modifier = modifier,
        scrollable = true,
        contentPadding = PaddingValues(start = 48.dp, top = 36.dp, end = 48.dp, bottom = 36.dp)
    ) {
        // This null check keeps StreamInfoDetails, which needs a non-null value, from being called
        // while no info is loaded.
        if (info != null) {
            StreamInfoDetails(info)
        }
    }
}

/**
 * A 520dp side panel rounded on its left edge. Top to bottom it shows a title with reload and
 * close chips, the episode label, addon filter chips, and then exactly one of: loading indicator,
 * error text, empty message or stream list. When loading finishes with streams, focus goes to the
 * last-played stream, or to the first stream if none matches.
 */
@Composable
fun SourcesContent(
    uiState: PlayerUiState,
    streamsFocusRequester: FocusRequester,
    onClose: () -> Unit,
    onReload: () -> Unit,
    onAddonFilterSelected: (String) -> Unit,
    onStreamSelected: (Stream) -> Unit,
    modifier: Modifier,
) {
    val errorMessage = uiState.streamsError
    val episodeTitle = uiState.playingVideoTitle
    val addonOptions: List<AddonOption> = uiState.addonOptions
    val streamAddonNames = uiState.streamAddonNames
    val isLoadingStreams = uiState.streamsLoading
    val streams = uiState.streams

    // Keyed on the loading flag, so this reruns on each change between loading and loaded.
    // requestFocus throws if the requester is not yet attached to a composed node, and runCatching
    // absorbs that.
    LaunchedEffect(isLoadingStreams) {
        if (!uiState.streamsLoading && uiState.streams.isNotEmpty()) {
            runCatching { streamsFocusRequester.requestFocus() }
        }
    }

    // Stream addon names come first in their own order, then option names not already present. For
    // example, streams ["A", "B"] and options [B, C] give [A, B, C]. Only the option names are
    // checked for duplicates.
    val allAddonNames: List<String> = remember(streamAddonNames, addonOptions) {
        buildList {
            addAll(streamAddonNames)
            for (option in addonOptions) {
                if (!contains(option.name)) {
                    add(option.name)
                }
            }
        }
    }

    // Rebuilt only when the number of names changes, not when names change at the same count.
    // Chips use slots from index 1 upward.
    val chipFocusRequesters = remember(allAddonNames.size) {
        List(allAddonNames.size + 1) { FocusRequester() }
    }

    Box(
        modifier = modifier
            .fillMaxHeight()
            .width(520.dp)
            .clip(RoundedCornerShape(topStart = 16.dp, bottomStart = 16.dp))
            .background(AppColors.panelBackground())
    ) {
        Column(modifier = Modifier.padding(24.dp)) {
            // Header
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    localizedString(R.string.sources_title),
                    color = Color(AppColors.textPrimary.toULong()),
                    style = MaterialTheme.typography.headlineSmall
                )

                // Action buttons
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    ChipButton(localizedString(R.string.sources_reload), onReload, null)
                    ChipButton(localizedString(R.string.sources_close), onClose, null)
                }
            }
            Spacer(Modifier.height(16.dp))

            // Episode label
            val episodeLabel = StringBuilder()
            val se = uiState.playingSeason
            val ep = uiState.playingEpisode
            if (se != null && ep != null) {
                episodeLabel.append("S${se} E${ep}")
                if (!episodeTitle.isNullOrBlank()) episodeLabel.append(" • $episodeTitle")
            } else {
                episodeLabel.append(uiState.title)
            }
            Text(
                episodeLabel.toString(),
                color = LocalThemeColors.current.caption,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(Modifier.height(16.dp))

            // && binds tighter than ||. Chips show whenever addon options exist, or once loading
            // has finished and streams reported addon names.
            AnimatedVisibility(
                visible = addonOptions.isNotEmpty() || !isLoadingStreams && streamAddonNames.isNotEmpty(),
                enter = fadeIn(animationSpec = tween(200)),
                exit = fadeOut(animationSpec = tween(120))
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    allAddonNames.forEachIndexed { index, name ->
                        Box(modifier = Modifier.focusRequester(chipFocusRequesters[index + 1])) {
                            ChipButton(name, { onAddonFilterSelected(name) }, null)
                        }
                    }
                }
            }
            Spacer(Modifier.height(16.dp))

            // The branch order sets priority: loading hides any error, and an error hides the
            // empty message even when the stream list is empty.
            when {
                isLoadingStreams -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 24.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        LoadingIndicator()
                    }
                }
                errorMessage != null -> {
                    Text(
                        errorMessage,
                        color = Color.White.copy(alpha = 0.85f),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                streams.isEmpty() -> {
                    Text(
                        localizedString(R.string.sources_no_streams),
                        color = Color.White.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                else -> {
                    val selAddon = uiState.selectedStreamUrl
                    val selName = uiState.streamName
                    // Last played stream: match URL and name first, then URL alone, then name alone
                    val initialIndex = if (streams.isEmpty()) -1 else {
                        val hasUrl = !selAddon.isNullOrBlank()
                        val hasName = !selName.isNullOrBlank()
                        var index = -1
                        if (hasUrl && hasName) {
                            index = streams.indexOfFirst {
                                it.url == selAddon && it.name.equals(selName, ignoreCase = true)
                            }
                        }
                        if (index < 0 && hasUrl) {
                            index = streams.indexOfFirst { it.url == selAddon }
                        }
                        if (index < 0 && hasName) {
                            index = streams.indexOfFirst { it.name.equals(selName, ignoreCase = true) }
                        }
                        index
                    }
                    // With no match, getOrNull(-1) is null and the first stream is used instead.
                    val initialStream: Stream? = streams.getOrNull(initialIndex) ?: streams.firstOrNull()
                    // Kept across recompositions of this branch. The onKeyEvent below stores the
                    // time of each key-down here.
                    val lastClickAt = remember { AtomicLong(0L) }

                    LazyColumn(
                        modifier = Modifier
                            .fillMaxHeight()
                            .onKeyEvent { event ->
                                if (event.type == KeyEventType.KeyDown) {
                                    // The handler always returns false, so recording the time
                                    // never stops the key from reaching the focused item.
                                    lastClickAt.set(System.currentTimeMillis())
                                }
                                false
                            },
                        contentPadding = PaddingValues(start = 8.dp, top = 14.dp, end = 8.dp, bottom = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Only the item that is the same instance as initialStream (=== identity)
                        // gets streamsFocusRequester. An equal copy elsewhere in the list would
                        // not take the initial focus.
                        items(streams.size) { index ->
                            val stream = streams[index]
                            Text(
                                stream.name.orEmpty(),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .then(
                                        if (stream === initialStream) Modifier.focusRequester(streamsFocusRequester)
                                        else Modifier
                                    )
                                    .clickable { onStreamSelected(stream) },
                                color = Color(AppColors.textPrimary.toULong()),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * When the autoOpen flow reports true, this loads channels, opens the first one once, and
 * meanwhile shows a spinner or the error text. Otherwise it shows ChannelSelectorContent with the
 * same callbacks and view models.
 */
@Composable
fun ChannelSelectorHost(
    onBackPress: () -> Unit,
    onOpenChannel: (String) -> Unit,
    onOpenProgram: (String, String, String) -> Unit,
    channelsViewModel: SearchNavigator = hiltViewModel(),
    streamViewModel: StreamViewModel = hiltViewModel(),
) {
    // Until the flow emits, the initial false value makes the first frame compose the selector
    // branch.
    val autoOpen = channelsViewModel.autoOpen.collectAsState(initial = false).value
    if (autoOpen) {
        val state = channelsViewModel.channelsState.collectAsState()
        // Guards navigation so that later updates to the channel list do not open a channel again.
        // The guard resets only if this branch leaves composition.
        val opened = remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            channelsViewModel.loadChannels()
        }
        // Keyed on the channel list, so this fires when channels first arrive after loadChannels.
        // If the list is still empty, nothing opens until the next update.
        LaunchedEffect(state.value.channels) {
            val first = state.value.channels.firstOrNull()
            if (!opened.value && first != null) {
                opened.value = true
                onOpenChannel(first.id)
            }
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
            contentAlignment = Alignment.Center
        ) {
            if (state.value.isLoading) {
                CircularProgressIndicator(color = AppColors.accent())
            } else if (state.value.error != null) {
                Text(state.value.error ?: "Error", color = Color.White)
            }
        }
    } else {
        ChannelSelectorContent(
            onBackPress,
            onOpenChannel,
            null,
            onOpenProgram,
            channelsViewModel,
            streamViewModel,
            null
        )
    }
}

/**
 * Edits the user's channel lists in three columns: the lists themselves, the channels in the
 * selected list, and the channels that can be added. Edit mode, the name text, moving markers and
 * a pending delete live in local state. Every real change goes through hc, and the updated uiState
 * flows back to redraw the columns.
 */
@Composable
fun MyListsSheet(
    availableChannels: List<LiveTvChannelUi>,
    hc: ChannelListViewModel,
    onDismiss: () -> Unit,
    modifier: Modifier
) {
    val uiState by hc.uiState.collectAsState()
    val editMode = remember { mutableStateOf(ListEditMode.NONE) }
    val nameInput = remember { mutableStateOf("") }
    // Holds the position of the moving channel within the selected list, not a channel id. The
    // rows compare it with index.toLong().
    val movingChannelId = remember { mutableStateOf<Long?>(null) }
    val movingListId = remember { mutableStateOf<Long?>(null) }
    // The id of the list awaiting delete confirmation. While it is non-null, the confirm dialog is
    // shown.
    val pendingDelete = remember { mutableStateOf<Long?>(null) }
    val createFocusRequester = remember { FocusRequester() }

    // Back undoes one layer per press: first a channel move, then a list move, then the name
    // editor, and only then does the sheet close. For example, if a channel is moving while the
    // editor is open, it takes three presses to dismiss.
    BackHandler {
        when {
            movingChannelId.value != null -> movingChannelId.value = null
            movingListId.value != null -> movingListId.value = null
            editMode.value != ListEditMode.NONE -> editMode.value = ListEditMode.NONE
            else -> onDismiss()
        }
    }
    // On opening, focus starts on the create chip. runCatching covers the requester not being
    // attached yet.
    LaunchedEffect(Unit) {
        runCatching { createFocusRequester.requestFocus() }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.background())
            .padding(24.dp)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Text(
                localizedString(R.string.my_lists_title),
                color = Color(AppColors.textPrimary.toULong()),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall
            )
            if (uiState.error != null) {
                Spacer(Modifier.height(8.dp))
                Text(
                    localizedString(R.string.my_lists_error),
                    color = Color(AppColors.error.toULong()),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Spacer(Modifier.height(16.dp))
            Row(modifier = Modifier.fillMaxSize()) {
                // Lists
                Column(
                    modifier = Modifier
                        .width(300.dp)
                        .fillMaxHeight()
                ) {
                    TitleWithSubtitle(
                        localizedString(R.string.my_lists_lists_header),
                        if (movingListId.value != null) localizedString(R.string.my_lists_moving_hint) else null
                    )
                    // The name field appears only in CREATE or RENAME mode, above the create chip.
                    if (editMode.value != ListEditMode.NONE) {
                        AddToListSection(
                            value = nameInput.value,
                            onValueChange = { nameInput.value = it },
                            onSave = {
                                val name = nameInput.value.trim()
                                if (name.isNotEmpty()) {
                                    // An empty name after trimming leaves edit mode on, so the
                                    // user can keep typing. RENAME with no selected list falls
                                    // back to creating a list.
                                    val listId = uiState.selectedListId
                                    if (editMode.value == ListEditMode.RENAME && listId != null) {
                                        hc.renameList(listId, name)
                                    } else {
                                        hc.createList(name)
                                    }
                                    editMode.value = ListEditMode.NONE
                                }
                            }
                        )
                        Spacer(Modifier.height(8.dp))
                    }
                    ToggleChip(
                        localizedString(R.string.my_lists_create),
                        se.c_2.p(),
                        {
                            // The text is cleared first so that a name left over from a rename
                            // does not prefill a new list.
                            nameInput.value = ""
                            editMode.value = ListEditMode.CREATE
                        },
                        Modifier.focusRequester(createFocusRequester)
                    )
                    Spacer(Modifier.height(8.dp))
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        val lists = uiState.lists
                        items(lists.size) { index ->
                            val list = lists[index]
                            // List rows track the moving state by list id, so the marker stays on
                            // the same list as moveList changes its position. Clicking any row
                            // while a list is moving ends the move instead of selecting, and every
                            // click also ends a channel move.
                            StreamOptionRow(
                                title = list.name,
                                subtitle = null,
                                selected = list.id == uiState.selectedListId,
                                isMoving = movingListId.value == list.id,
                                index = index,
                                count = lists.size,
                                onMove = { from, to -> hc.moveList(from, to) },
                                onClick = {
                                    if (movingListId.value != null) {
                                        movingListId.value = null
                                    } else {
                                        hc.selectList(list.id)
                                    }
                                    movingChannelId.value = null
                                }
                            )
                        }
                    }
                    // Rename and delete act on the selected list, so they appear only when one is
                    // selected.
                    if (uiState.selectedListId != null) {
                        Spacer(Modifier.height(8.dp))
                        ToggleChip(
                            localizedString(R.string.my_lists_rename),
                            sf.d_2.A(),
                            {
                                // Prefills the field with the selected list's current name, or
                                // empty if that list is no longer in uiState.lists.
                                nameInput.value = uiState.lists
                                    .firstOrNull { it.id == uiState.selectedListId }?.name.orEmpty()
                                editMode.value = ListEditMode.RENAME
                            }
                        )
                        Spacer(Modifier.height(6.dp))
                        ToggleChip(
                            localizedString(R.string.my_lists_delete),
                            sb.f_2.l(),
                            { pendingDelete.value = uiState.selectedListId }
                        )
                    }
                }
                Spacer(Modifier.width(20.dp))
                // Channels of the selected list
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                ) {
                    TitleWithSubtitle(
                        localizedString(R.string.my_lists_channels_header),
                        localizedString(
                            if (movingChannelId.value != null) R.string.my_lists_moving_hint
                            else R.string.my_lists_move_hint
                        )
                    )
                    // Read once here, so every row callback below uses the same non-null list id.
                    val listId = uiState.selectedListId
                    if (listId == null) {
                        Text(
                            localizedString(R.string.my_lists_pick_list),
                            color = Color(AppColors.textSecondary.toULong()),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    } else if (uiState.channels.isNotEmpty()) {
                        LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                            val channels = uiState.channels
                            items(channels.size) { index ->
                                val channel = channels[index]
                                // Clicking a row toggles move mode on it. After a move the marker
                                // is set to the destination index so the highlight and focus
                                // follow the channel. For example, moving row 2 up calls
                                // moveChannel(listId, 2, 1) and marks row 1.
                                StreamOptionRow(
                                    title = channel.name,
                                    subtitle = null,
                                    selected = false,
                                    isMoving = movingChannelId.value == index.toLong(),
                                    index = index,
                                    count = channels.size,
                                    onMove = { from, to ->
                                        hc.moveChannel(listId, from, to)
                                        movingChannelId.value = to.toLong()
                                    },
                                    onClick = {
                                        movingChannelId.value =
                                            if (movingChannelId.value == index.toLong()) null else index.toLong()
                                    },
                                    onRemove = { hc.removeChannel(listId, channel.channelId) }
                                )
                            }
                        }
                    } else {
                        Text(
                            localizedString(R.string.my_lists_list_empty),
                            color = Color(AppColors.textSecondary.toULong()),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
                Spacer(Modifier.width(20.dp))
                // Channels that can be added
                Column(
                    modifier = Modifier
                        .width(320.dp)
                        .fillMaxHeight()
                ) {
                    TitleWithSubtitle(localizedString(R.string.my_lists_add_header), null)
                    // Recomputed only when the selected list's channels change. It gives a
                    // constant-time membership check for each available channel below.
                    val channelIdsInList = remember(uiState.channels) {
                        val set = HashSet<String>()
                        for (channel in uiState.channels) {
                            set.add(channel.channelId)
                        }
                        set
                    }
                    LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        items(availableChannels.size) { index ->
                            val channel = availableChannels[index]
                            val selectedListId = uiState.selectedListId
                            // A channel can be added only while a list is selected and the channel
                            // is not already in it. The null check in onClick repeats that
                            // condition, because ToggleChip skips the callback when disabled.
                            ToggleChip(
                                text = channel.name,
                                icon = se.c_2.p(),
                                onClick = {
                                    if (selectedListId != null) hc.addChannel(selectedListId, channel.id)
                                },
                                enabled = selectedListId != null && channel.id !in channelIdsInList
                            )
                        }
                    }
                }
            }
        }
    }

    // Placed after the sheet's Box so the dialog draws over it. Confirming deletes the list and
    // clears both the pending id and any list move; cancelling clears only the pending id.
    val pendingId = pendingDelete.value
    if (pendingId != null) {
        ConfirmDialog(
            localizedString(R.string.my_lists_delete),
            localizedString(R.string.my_lists_delete_confirm),
            localizedString(R.string.my_lists_delete),
            {
                hc.deleteList(pendingId)
                pendingDelete.value = null
                movingListId.value = null
            },
            { pendingDelete.value = null }
        )
    }
}

/**
 * Copies the mpv assets into app storage at most once per process. The first check skips the lock
 * on the common path. The second check, inside the lock, stops a caller that waited on the lock
 * from copying again.
 */
fun copyAssetsOnce(context: Context) {
    if (MpvAssets.copied) return
    synchronized(MpvAssets.lock) {
        if (MpvAssets.copied) return
        // The application context is used, so the copy does not hold onto the caller's Activity.
        val appContext = context.applicationContext
        Utils.copyAssets(appContext)
        // The flag is set only after copyAssets returns. If copying throws, the flag stays false
        // and a later call tries again.
        MpvAssets.copied = true
    }
}

// A program can be replayed once it has ended and started within the channel's catch-up window.
fun isCatchupAvailable(channel: LiveTvChannelUi, program: ProgramItem): Boolean {
    val now = Instant.now()
    // Zero or negative catch-up days disable replay for the channel.
    if (channel.catchupDays <= 0) return false
    // Both times must parse as OffsetDateTime, so a timestamp without an offset fails to parse and
    // the function returns false.
    val startInstant = runCatching { OffsetDateTime.parse(program.startTime).toInstant() }.getOrNull() ?: return false
    val endInstant = runCatching { OffsetDateTime.parse(program.endTime).toInstant() }.getOrNull() ?: return false
    // A programme that is still airing, or has not started, is never available for catch-up.
    if (endInstant.isAfter(now)) return false
    // The window reaches back from now by whole days; for example, 3 days means 259_200 seconds. A
    // programme that starts exactly at the window's edge still counts.
    val windowStart = now.minusSeconds(channel.catchupDays * 24L * 60L * 60L)
    return !startInstant.isBefore(windowStart)
}

/**
 * Returns the current channel id first, then the ids of all channels between fromIndex and
 * toIndex, widened by margin on both sides. LinkedHashSet keeps that order and drops repeats, such
 * as the current channel appearing again inside the range. With an empty channel list, only the
 * current id, if any, is returned.
 */
fun collectChannelIds(
    channels: List<LiveTvChannelUi>,
    fromIndex: Int,
    toIndex: Int,
    currentId: String?,
    margin: Int
): List<String> {
    val ids = LinkedHashSet<String>()
    if (!currentId.isNullOrBlank()) {
        ids.add(currentId)
    }
    if (channels.isNotEmpty()) {
        // The argument order does not matter, and the ends are clamped to valid indices. For
        // example, with 10 channels, from 5, to 2 and margin 2, indices 0 through 7 are collected.
        // The non-empty check matters because coerceIn needs lastIndex to be at least 0.
        val start = (minOf(fromIndex, toIndex) - margin).coerceIn(0, channels.lastIndex)
        val end = (maxOf(fromIndex, toIndex) + margin).coerceIn(0, channels.lastIndex)
        for (index in start..end) {
            ids.add(channels[index].id)
        }
    }
    return ids.toList()
}
