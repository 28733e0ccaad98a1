/*
 * The TV player's reusable panel pieces and plain helpers (part of SourcesScreenKt, which Java
 * callers name): the small pieces (ToggleChip, AddToListSection, StreamOptionRow, LabeledValueRow)
 * and the stream-info details and overlay, with the helpers that copy the mpv assets once, check
 * catch-up and build channel id windows. They build apart from the screens of SourcesScreenKt.kt.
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

/**
 * StreamInfoDetails in its compiled form (info, composer, changed flags), as compiled-form
 * callers (ScreenContentLambda kind 10) call it; it composes the source-form StreamInfoDetails.
 */
@JvmName("StreamInfoDetailsCompiled")
fun StreamInfoDetails(info: StreamInfoData, composer: androidx.compose.runtime.Composer, changed: Int) {
    @Suppress("UNCHECKED_CAST")
    val content = (@Composable { StreamInfoDetails(info) }) as (androidx.compose.runtime.Composer, Int) -> Unit
    content(composer, changed)
}
